/*
 * Stateless success callback that casts the result to List and passes it to the static
 * _lambda$getPropsContinuousConfig$6. A single instance is shared by all callers.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

import java.util.List;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$7 implements DataSuccessCallback {
    /**
     * Built once at class load, and lambdaFactory$ returns it unchanged on every call.
     */
    private static final LiveFragmentPresenter$$Lambda$7 instance = new LiveFragmentPresenter$$Lambda$7();

    private LiveFragmentPresenter$$Lambda$7() {
    }

    public static DataSuccessCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void success(Object obj) {
        LiveFragmentPresenter._lambda$getPropsContinuousConfig$6((List) obj);
    }
}
