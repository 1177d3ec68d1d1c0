/*
 * Routes each failure to the captured presenter's instance method _lambda$showPhoto$28, casting
 * the payload to String.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;

final class AvatarFragmentPresenter$$Lambda$27 implements DataFailureCallback {
    /**
     * Unlike the stateless failure adapters, this one keeps a presenter reference, because the
     * handler it calls is an instance method.
     */
    private final AvatarFragmentPresenter arg$1;

    private AvatarFragmentPresenter$$Lambda$27(AvatarFragmentPresenter avatarFragmentPresenter) {
        this.arg$1 = avatarFragmentPresenter;
    }

    private static DataFailureCallback get$Lambda(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$27(avatarFragmentPresenter);
    }

    /**
     * Each call returns a new instance rather than a shared one.
     */
    public static DataFailureCallback lambdaFactory$(AvatarFragmentPresenter avatarFragmentPresenter) {
        return new AvatarFragmentPresenter$$Lambda$27(avatarFragmentPresenter);
    }

    @Override
    public void failure(DataClient.Code code, String str, Object obj) {
        // The code and message are passed through as they are, and a payload that is not a String
        // throws ClassCastException.
        this.arg$1._lambda$showPhoto$28(code, str, (String) obj);
    }
}
