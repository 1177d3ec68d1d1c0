/*
 * Success callback with no state that passes a List result to the static _lambda$showGifts$55.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

import java.util.List;

final class LiveFragmentPresenter$$Lambda$49 implements DataSuccessCallback {
    /**
     * One instance serves all callers because no state is captured.
     */
    private static final LiveFragmentPresenter$$Lambda$49 instance = new LiveFragmentPresenter$$Lambda$49();

    private LiveFragmentPresenter$$Lambda$49() {
    }

    public static DataSuccessCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void success(Object obj) {
        // The result is cast to a raw List, so element types are not checked here.
        LiveFragmentPresenter._lambda$showGifts$55((List) obj);
    }
}
