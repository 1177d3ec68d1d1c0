/*
 * Stateless success callback that casts the result to List and hands it to the static
 * _lambda$onLiveResume$68. It holds no presenter, so a single instance is reused.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

import java.util.List;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$56 implements DataSuccessCallback {
    /**
     * The only instance is built at class load, and lambdaFactory$ returns it every time rather
     * than allocating.
     */
    private static final LiveFragmentPresenter$$Lambda$56 instance = new LiveFragmentPresenter$$Lambda$56();

    private LiveFragmentPresenter$$Lambda$56() {
    }

    public static DataSuccessCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void success(Object obj) {
        LiveFragmentPresenter._lambda$onLiveResume$68((List) obj);
    }
}
