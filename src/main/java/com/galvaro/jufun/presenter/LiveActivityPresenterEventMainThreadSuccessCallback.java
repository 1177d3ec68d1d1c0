/*
 * Success callback that fixes one boolean when it is built and later passes it, with the result
 * cast to Void, to the static LiveActivityPresenter._lambda$onEventMainThread$5.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

final class LiveActivityPresenterEventMainThreadSuccessCallback implements DataSuccessCallback {

    private final boolean flag;

    private LiveActivityPresenterEventMainThreadSuccessCallback(boolean flag) {
        this.flag = flag;
    }

    /**
     * Creates a new instance per call because the flag can differ between callers; no presenter
     * reference is kept.
     */
    public static DataSuccessCallback lambdaFactory$(boolean flag) {
        return new LiveActivityPresenterEventMainThreadSuccessCallback(flag);
    }

    @Override
    public void success(Object note) {
        LiveActivityPresenter._lambda$onEventMainThread$5(flag, (Void) note);
    }
}
