/*
 * Success callback that passes a List result to the presenter's _lambda$getPropsBannerList$56,
 * keeping the presenter given at creation.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

import java.util.List;

final class LiveFragmentPresenter$$Lambda$50 implements DataSuccessCallback {
    /**
     * The target presenter, fixed at construction.
     */
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$50(LiveFragmentPresenter presenter) {
        this.arg$1 = presenter;
    }

    private static DataSuccessCallback get$Lambda(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$50(liveFragmentPresenter);
    }

    /**
     * Each call builds a separate callback bound to the given presenter.
     */
    public static DataSuccessCallback lambdaFactory$(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$50(liveFragmentPresenter);
    }

    @Override
    public void success(Object obj) {
        // A raw List cast, so the types of the elements are not checked at this point.
        this.arg$1._lambda$getPropsBannerList$56((List) obj);
    }
}
