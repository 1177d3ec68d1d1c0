/*
 * Stateless DataSuccessCallback that casts its result to List and forwards it to the static
 * _lambda$onLiveResume$66. It captures nothing, so one shared instance serves every caller.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

import java.util.List;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$55 implements DataSuccessCallback {
    /**
     * Created once when the class loads, and lambdaFactory$ returns it on each call.
     */
    private static final LiveFragmentPresenter$$Lambda$55 instance = new LiveFragmentPresenter$$Lambda$55();

    private LiveFragmentPresenter$$Lambda$55() {
    }

    public static DataSuccessCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void success(Object obj) {
        LiveFragmentPresenter._lambda$onLiveResume$66((List) obj);
    }
}
