/*
 * Forwards each successful result to the captured presenter's _lambda$getUserCanSign$23, cast to
 * UserCanSign.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserCanSign;

final class AvatarFragmentPresenter$$Lambda$22 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$22(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$22(avatarFragmentPresenter);
    }

    /**
     * Each call builds a new adapter holding the presenter it is given.
     */
    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$22(avatarFragmentPresenter);
    }

    @Override
    public void success(Object obj) {
        // A result that is not a UserCanSign fails the cast before the presenter runs, and null is
        // passed along unchanged.
        this.arg$1._lambda$getUserCanSign$23((UserCanSign) obj);
    }
}
