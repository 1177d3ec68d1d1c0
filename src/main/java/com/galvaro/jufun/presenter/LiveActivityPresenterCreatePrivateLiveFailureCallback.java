/*
 * Stateless failure callback that passes the error code, message and payload to the static
 * LiveActivityPresenter._lambda$null$3.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;

final class LiveActivityPresenterCreatePrivateLiveFailureCallback implements DataFailureCallback {

    /**
     * One shared instance serves every caller because the class holds no fields.
     */
    private static final LiveActivityPresenterCreatePrivateLiveFailureCallback instance = new LiveActivityPresenterCreatePrivateLiveFailureCallback();

    private LiveActivityPresenterCreatePrivateLiveFailureCallback() {}

    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }
    
    @Override
    public void failure(DataClient.Code code, String message, Object o) {
        // A payload that is not a Void makes this cast throw ClassCastException.
        LiveActivityPresenter._lambda$null$3(code, message, (Void) o);
    }
}
