/*
 * Adapts a DataFailureCallback to the presenter. Each instance holds one LiveFragmentPresenter,
 * and when failure fires it passes the code, the message and the payload, cast to List, to
 * _lambda$getPropsBannerList$57.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;

import java.util.List;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$51 implements DataFailureCallback {
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$51(LiveFragmentPresenter $this) {
        this.arg$1 = $this;
    }

    private static DataFailureCallback get$Lambda(LiveFragmentPresenter $this) {
        return new LiveFragmentPresenter$$Lambda$51($this);
    }

    /**
     * Returns a new adapter on every call, so two calls give distinct objects even for the same
     * presenter.
     */
    public static DataFailureCallback lambdaFactory$(LiveFragmentPresenter $this) {
        return new LiveFragmentPresenter$$Lambda$51($this);
    }

    @Override
    public void failure(DataClient.Code code, String str, Object obj) {
        // The raw List cast lets a null payload through as null, but any non-List payload throws
        // ClassCastException here.
        this.arg$1._lambda$getPropsBannerList$57(code, str, (List) obj);
    }
}
