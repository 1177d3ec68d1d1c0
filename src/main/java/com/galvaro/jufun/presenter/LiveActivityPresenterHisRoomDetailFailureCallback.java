/*
 * Stateless failure callback that hands the code, the message and a HisRoomDetailResponse payload
 * to the static LiveActivityPresenter._lambda$null$17.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.HisRoomDetailResponse;

final class LiveActivityPresenterHisRoomDetailFailureCallback implements DataFailureCallback {

    private static final LiveActivityPresenterHisRoomDetailFailureCallback instance = new LiveActivityPresenterHisRoomDetailFailureCallback();

    private LiveActivityPresenterHisRoomDetailFailureCallback() {}

    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }
    
    @Override
    public void failure(DataClient.Code code, String message, Object o) {
        // Null passes this cast, but a payload of any other type throws ClassCastException.
        LiveActivityPresenter._lambda$null$17(code, message, (HisRoomDetailResponse) o);
    }
}
