/*
 * Holds one AvatarFragmentPresenter and passes each successful result to its
 * _lambda$updateFuncList$0 method, cast to a raw List.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

import java.util.List;

final class AvatarFragmentPresenter$$Lambda$1 implements DataSuccessCallback {
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$1(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static DataSuccessCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$1(avatarFragmentPresenter);
    }

    /**
     * Each call builds a new adapter bound to the given presenter.
     */
    public static DataSuccessCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$1(avatarFragmentPresenter);
    }

    @Override
    public void success(Object obj) {
        // A result that is not a List makes the cast throw ClassCastException, and a null result
        // is passed on as null.
        this.arg$1._lambda$updateFuncList$0((List) obj);
    }
}
