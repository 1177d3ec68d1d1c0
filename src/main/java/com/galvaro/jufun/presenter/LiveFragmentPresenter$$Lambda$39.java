/*
 * Failure callback with no state that passes the error code, the message and the payload to the
 * static _lambda$onEventMainThread$44.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.socket.response.ShareLiveGetCoinResponse;

final class LiveFragmentPresenter$$Lambda$39 implements DataFailureCallback {
    /**
     * A single instance is reused because the callback holds no state.
     */
    private static final LiveFragmentPresenter$$Lambda$39 instance = new LiveFragmentPresenter$$Lambda$39();

    private LiveFragmentPresenter$$Lambda$39() {
    }

    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String str, Object obj) {
        // The code and message pass through as they are; the payload is cast to
        // ShareLiveGetCoinResponse, which throws ClassCastException for a non-null value of
        // another type.
        LiveFragmentPresenter._lambda$onEventMainThread$44(code, str, (ShareLiveGetCoinResponse) obj);
    }
}
