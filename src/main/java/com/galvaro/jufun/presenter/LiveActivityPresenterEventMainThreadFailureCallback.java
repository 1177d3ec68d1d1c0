/*
 * Stateless failure callback that passes the code, message and payload to the static
 * LiveActivityPresenter._lambda$onEventMainThread$6.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;

final class LiveActivityPresenterEventMainThreadFailureCallback implements DataFailureCallback {

    /**
     * A single shared instance is enough because there is no per-call state.
     */
    private static final LiveActivityPresenterEventMainThreadFailureCallback instance = new LiveActivityPresenterEventMainThreadFailureCallback();

    private LiveActivityPresenterEventMainThreadFailureCallback() {}

    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String message, Object o) {
        // The payload must be a Void or null, or this cast throws ClassCastException.
        LiveActivityPresenter._lambda$onEventMainThread$6(code, message, (Void) o);
    }
}
