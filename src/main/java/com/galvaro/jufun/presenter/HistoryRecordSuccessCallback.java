/*
 * Success callback for a request that returns a raw List; unlike HistoryRecordFailureCallback it
 * calls an instance method, so lambdaFactory$ builds a new object per call and success forwards
 * the unchecked list to _lambda$showHistoryRecord$22.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

import java.util.List;

final class HistoryRecordSuccessCallback implements DataSuccessCallback<List> {
    private final LiveFragmentPresenter presenter;

    private HistoryRecordSuccessCallback(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    private static DataSuccessCallback<List> of(LiveFragmentPresenter presenter) {
        return new HistoryRecordSuccessCallback(presenter);
    }

    public static DataSuccessCallback<List> lambdaFactory$(LiveFragmentPresenter presenter) {
        return of(presenter);
    }

    @Override
    public void success(List data) {
        presenter._lambda$showHistoryRecord$22(data);
    }
}
