/*
 * Forwards each successful result to the captured presenter's _lambda$onEventMainThread$29, cast
 * to UserDetailInfo.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class AvatarFragmentPresenter$$Lambda$28 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$28(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$28(avatarFragmentPresenter);
    }

    /**
     * Each call creates a new adapter bound to the given presenter.
     */
    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$28(avatarFragmentPresenter);
    }

    @Override
    public void success(Object obj) {
        // A result of any other type fails the cast before the presenter is reached, and a null
        // result is passed on as null.
        this.arg$1._lambda$onEventMainThread$29((UserDetailInfo) obj);
    }
}
