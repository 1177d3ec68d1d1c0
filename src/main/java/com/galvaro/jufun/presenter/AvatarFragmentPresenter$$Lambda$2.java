/*
 * Sends each failure to the static AvatarFragmentPresenter._lambda$updateFuncList$1, keeping the
 * code and message and casting the payload to a raw List.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;

import java.util.List;

final class AvatarFragmentPresenter$$Lambda$2 implements DataFailureCallback {
    /**
     * The adapter is stateless, so one instance is shared.
     */
    private static final AvatarFragmentPresenter$$Lambda$2 instance = new AvatarFragmentPresenter$$Lambda$2();

    private AvatarFragmentPresenter$$Lambda$2() {
    }

    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String str, Object obj) {
        // A payload that is not a List fails the cast, and null passes through.
        AvatarFragmentPresenter._lambda$updateFuncList$1(code, str, (List) obj);
    }
}
