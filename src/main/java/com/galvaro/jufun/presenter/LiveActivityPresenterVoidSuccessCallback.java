/*
 * Success callback bound to one presenter that casts the result to Void and passes it to
 * presenter._lambda$null$7.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

final class LiveActivityPresenterVoidSuccessCallback implements DataSuccessCallback {

    private final LiveActivityPresenter presenter;

    private LiveActivityPresenterVoidSuccessCallback(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A new object per call, since each one is tied to the presenter it is given.
     */
    public static DataSuccessCallback lambdaFactory$(LiveActivityPresenter presenter) {
        return new LiveActivityPresenterVoidSuccessCallback(presenter);
    }

    @Override
    public void success(Object note) {
        presenter._lambda$null$7((Void) note);
    }
}
