/*
 * Adapts a data-layer success callback to the presenter. It holds a presenter and a UserDetailInfo
 * captured when created. On success it hands both, with the result cast to List, to the
 * presenter's _lambda$initOtherUserInfo$31.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

import java.util.List;

final class AvatarFragmentPresenter$$Lambda$30 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;
    private final UserDetailInfo arg$2;

    private AvatarFragmentPresenter$$Lambda$30(AvatarFragmentPresenter avatarFragmentPresenter, UserDetailInfo userDetailInfo) {
        this.arg$1 = avatarFragmentPresenter;
        this.arg$2 = userDetailInfo;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter, UserDetailInfo userDetailInfo) {
        return new AvatarFragmentPresenter$$Lambda$30(avatarFragmentPresenter, userDetailInfo);
    }

    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter, UserDetailInfo userDetailInfo) {
        return new AvatarFragmentPresenter$$Lambda$30(avatarFragmentPresenter, userDetailInfo);
    }

    @Override
    public void success(Object result) {
        // The raw List cast checks only that the result is a List, not its element type. Any other
        // object throws ClassCastException here, and null passes through as null.
        this.arg$1._lambda$initOtherUserInfo$31(this.arg$2, (List) result);
    }
}
