/*
 * Success callback bound to one presenter that casts the result to UserPreCreateLiveRoomResponse
 * and passes it to presenter._lambda$preCreateLive$10.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserPreCreateLiveRoomResponse;

final class LiveActivityPresenterPreCreateLiveSuccessCallback implements DataSuccessCallback {

    private final LiveActivityPresenter presenter;

    private LiveActivityPresenterPreCreateLiveSuccessCallback(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static DataSuccessCallback lambdaFactory$(LiveActivityPresenter presenter) {
        return new LiveActivityPresenterPreCreateLiveSuccessCallback(presenter);
    }

    @Override
    public void success(Object note) {
        // A result that is not a UserPreCreateLiveRoomResponse makes this cast throw
        // ClassCastException; null passes through.
        presenter._lambda$preCreateLive$10((UserPreCreateLiveRoomResponse) note);
    }
}
