/*
 * Failure callback bound to one presenter that passes the code, the message and the payload, cast
 * to UserPreCreateLiveRoomResponse, to presenter._lambda$preCreateLive$11.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.UserPreCreateLiveRoomResponse;

final class LiveActivityPresenterPreCreateLiveFailureCallback implements DataFailureCallback {

    private final LiveActivityPresenter presenter;

    private LiveActivityPresenterPreCreateLiveFailureCallback(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Unlike the stateless failure callbacks, this one needs a presenter, so a new object is
     * created per call.
     */
    public static DataFailureCallback lambdaFactory$(LiveActivityPresenter presenter) {
        return new LiveActivityPresenterPreCreateLiveFailureCallback(presenter);
    }

    @Override
    public void failure(DataClient.Code code, String message, Object o) {
        presenter._lambda$preCreateLive$11(code, message, (UserPreCreateLiveRoomResponse) o);
    }
}
