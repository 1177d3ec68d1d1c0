/*
 * Success callback for requests that return no payload. It casts the result to Void, which only
 * null can satisfy, and calls _lambda$null$41 on the captured presenter.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$69 implements DataSuccessCallback {
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$69(LiveFragmentPresenter $this) {
        this.arg$1 = $this;
    }

    private static DataSuccessCallback get$Lambda(LiveFragmentPresenter $this) {
        return new LiveFragmentPresenter$$Lambda$69($this);
    }

    public static DataSuccessCallback lambdaFactory$(LiveFragmentPresenter $this) {
        return new LiveFragmentPresenter$$Lambda$69($this);
    }

    /**
     * A non-null result would fail the Void cast, so the data layer is expected to report success
     * with null here.
     */
    @Override
    public void success(Object obj) {
        this.arg$1._lambda$null$41((Void) obj);
    }
}
