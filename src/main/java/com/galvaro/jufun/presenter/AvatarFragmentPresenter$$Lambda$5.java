/*
 * Success callback that holds a presenter. It casts the result to List and hands it to the
 * presenter's _lambda$updateList$7.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

import java.util.List;

final class AvatarFragmentPresenter$$Lambda$5 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$5(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$5(avatarFragmentPresenter);
    }

    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$5(avatarFragmentPresenter);
    }

    @Override
    public void success(Object result) {
        // The raw cast does not check element types, so a mismatch shows up only where the
        // presenter reads the elements.
        this.arg$1._lambda$updateList$7((List) result);
    }
}
