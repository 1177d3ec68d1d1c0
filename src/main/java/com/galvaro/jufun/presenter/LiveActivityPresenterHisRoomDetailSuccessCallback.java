/*
 * Success callback that keeps a presenter and an int index, then passes that index and the result,
 * cast to HisRoomDetailResponse, to presenter._lambda$null$16.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.HisRoomDetailResponse;

final class LiveActivityPresenterHisRoomDetailSuccessCallback implements DataSuccessCallback {

    private final LiveActivityPresenter presenter;
    /**
     * Fixed at creation, so each request keeps the index it was made with, even if other requests
     * made later use different ones.
     */
    private final int index;

    private LiveActivityPresenterHisRoomDetailSuccessCallback(LiveActivityPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    public static DataSuccessCallback lambdaFactory$(LiveActivityPresenter presenter, int index) {
        return new LiveActivityPresenterHisRoomDetailSuccessCallback(presenter, index);
    }

    @Override
    public void success(Object note) {
        presenter._lambda$null$16(index, (HisRoomDetailResponse) note);
    }
}
