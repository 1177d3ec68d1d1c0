/*
 * Forwards each successful result to the captured presenter's _lambda$getConfig$19, cast to
 * MyPageConfig.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.MyPageConfig;

final class AvatarFragmentPresenter$$Lambda$18 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$18(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$18(avatarFragmentPresenter);
    }

    /**
     * Each call creates a new adapter bound to the given presenter.
     */
    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$18(avatarFragmentPresenter);
    }

    @Override
    public void success(Object obj) {
        // A result that is not a MyPageConfig throws ClassCastException here, and a null result is
        // passed on as null.
        this.arg$1._lambda$getConfig$19((MyPageConfig) obj);
    }
}
