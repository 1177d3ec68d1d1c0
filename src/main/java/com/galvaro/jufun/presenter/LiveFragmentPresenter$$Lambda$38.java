/*
 * Success callback with no state that passes a ShareLiveGetCoinResponse to the static
 * _lambda$onEventMainThread$43.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.socket.response.ShareLiveGetCoinResponse;

final class LiveFragmentPresenter$$Lambda$38 implements DataSuccessCallback {
    /**
     * Shared by all callers because nothing is captured.
     */
    private static final LiveFragmentPresenter$$Lambda$38 instance = new LiveFragmentPresenter$$Lambda$38();

    private LiveFragmentPresenter$$Lambda$38() {
    }

    public static DataSuccessCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void success(Object obj) {
        // The untyped result is cast to ShareLiveGetCoinResponse, so a result of another type
        // throws ClassCastException.
        LiveFragmentPresenter._lambda$onEventMainThread$43((ShareLiveGetCoinResponse) obj);
    }
}
