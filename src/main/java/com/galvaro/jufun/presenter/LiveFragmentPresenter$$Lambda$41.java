/*
 * Success callback that sends a result with no data to the presenter's _lambda$postLike$46, using
 * the presenter held at creation.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

final class LiveFragmentPresenter$$Lambda$41 implements DataSuccessCallback {
    /**
     * Set once in the constructor; every success reaches this presenter.
     */
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$41(LiveFragmentPresenter presenter) {
        this.arg$1 = presenter;
    }

    private static DataSuccessCallback get$Lambda(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$41(liveFragmentPresenter);
    }

    public static DataSuccessCallback lambdaFactory$(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$41(liveFragmentPresenter);
    }

    @Override
    public void success(Object obj) {
        // The result is cast to Void, so a null result passes and a non-null value of another type
        // throws ClassCastException.
        this.arg$1._lambda$postLike$46((Void) obj);
    }
}
