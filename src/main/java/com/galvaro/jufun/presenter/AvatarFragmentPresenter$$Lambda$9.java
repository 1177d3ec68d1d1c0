/*
 * Success callback that holds a presenter. The result is cast to UserDetailInfo and passed to the
 * presenter's _lambda$onEventMainThread$11.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class AvatarFragmentPresenter$$Lambda$9 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$9(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$9(avatarFragmentPresenter);
    }

    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$9(avatarFragmentPresenter);
    }

    @Override
    public void success(Object result) {
        // A result that is not a UserDetailInfo throws ClassCastException, while null reaches the
        // handler as null.
        this.arg$1._lambda$onEventMainThread$11((UserDetailInfo) result);
    }
}
