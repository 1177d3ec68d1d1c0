/*
 * Failure callback for a request that returns a raw List: it holds no state, so lambdaFactory$
 * always returns the one shared instance, and failure passes the code, message and data to the
 * static _lambda$showHistoryRecord$23.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;

import java.util.List;

final class HistoryRecordFailureCallback implements DataFailureCallback<List> {
    private static final HistoryRecordFailureCallback instance = new HistoryRecordFailureCallback();
    private HistoryRecordFailureCallback() {}

    public static DataFailureCallback<List> lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String message, List data) {
        LiveFragmentPresenter._lambda$showHistoryRecord$23(code, message, data);
    }
}
