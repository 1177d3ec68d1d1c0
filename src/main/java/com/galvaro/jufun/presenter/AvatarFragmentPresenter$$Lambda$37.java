/*
 * Success callback that holds a presenter. On success it casts the result to Void and calls the
 * presenter's _lambda$reportUser$40.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

final class AvatarFragmentPresenter$$Lambda$37 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$37(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$37(avatarFragmentPresenter);
    }

    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$37(avatarFragmentPresenter);
    }

    @Override
    public void success(Object result) {
        // Void has no ordinary instances, so the result is expected to be null. Any other object
        // makes this cast throw ClassCastException.
        this.arg$1._lambda$reportUser$40((Void) result);
    }
}
