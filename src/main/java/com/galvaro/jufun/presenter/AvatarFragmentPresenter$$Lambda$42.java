/*
 * Success callback that pairs a presenter with a UserDetailInfo captured when created. On success
 * it calls _lambda$null$2 with that user info first and the result cast to List second.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

import java.util.List;

final class AvatarFragmentPresenter$$Lambda$42 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;
    private final UserDetailInfo arg$2;

    private AvatarFragmentPresenter$$Lambda$42(AvatarFragmentPresenter avatarFragmentPresenter, UserDetailInfo userDetailInfo) {
        this.arg$1 = avatarFragmentPresenter;
        this.arg$2 = userDetailInfo;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter, UserDetailInfo userDetailInfo) {
        return new AvatarFragmentPresenter$$Lambda$42(avatarFragmentPresenter, userDetailInfo);
    }

    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter, UserDetailInfo userDetailInfo) {
        return new AvatarFragmentPresenter$$Lambda$42(avatarFragmentPresenter, userDetailInfo);
    }

    @Override
    public void success(Object result) {
        // The raw List cast checks only that the result is a List, not its element type. A null
        // result is passed through unchanged.
        this.arg$1._lambda$null$2(this.arg$2, (List) result);
    }
}
