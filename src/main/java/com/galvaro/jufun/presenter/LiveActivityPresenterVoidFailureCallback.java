/*
 * Stateless failure callback that hands the code, the message and the payload, cast to Void, to
 * the static LiveActivityPresenter._lambda$null$8.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;

final class LiveActivityPresenterVoidFailureCallback implements DataFailureCallback {

    /**
     * Shared by every caller because the class holds no fields.
     */
    private static final LiveActivityPresenterVoidFailureCallback instance = new LiveActivityPresenterVoidFailureCallback();

    private LiveActivityPresenterVoidFailureCallback() {}

    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String message, Object o) {
        LiveActivityPresenter._lambda$null$8(code, message, (Void) o);
    }
}
