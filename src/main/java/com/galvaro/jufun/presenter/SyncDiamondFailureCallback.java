/*
 * Failure callback with no state. It forwards code and message unchanged, along with the result
 * cast to UserDetailInfo, to a static ChatDetailPresenter method.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class SyncDiamondFailureCallback implements DataFailureCallback {

    /**
     * Because the callback holds no fields, every factory call can share this one instance.
     */
    private static final SyncDiamondFailureCallback instance = new SyncDiamondFailureCallback();

    private SyncDiamondFailureCallback() {
    }

    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String message, Object result) {
        ChatDetailPresenter._lambda$syncServerDiamond$31(code, message, (UserDetailInfo) result);
    }

}
