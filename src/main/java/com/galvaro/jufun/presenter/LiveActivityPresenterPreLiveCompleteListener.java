/*
 * Completion listener for PreLiveProgressBar that calls presenter._lambda$createLiveRoom$9 with
 * the room id captured when the listener was built.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.view.customview.PreLiveProgressBar;

final class LiveActivityPresenterPreLiveCompleteListener implements PreLiveProgressBar.OnPreLiveProgressCompleteListener {

    private final LiveActivityPresenter presenter;
    /**
     * Captured once as a final reference, so later changes to any other room id value never reach
     * this listener.
     */
    private final String roomId;

    private LiveActivityPresenterPreLiveCompleteListener(LiveActivityPresenter presenter, String roomId) {
        this.presenter = presenter;
        this.roomId = roomId;
    }

    public static PreLiveProgressBar.OnPreLiveProgressCompleteListener lambdaFactory$(LiveActivityPresenter presenter, String roomId) {
        return new LiveActivityPresenterPreLiveCompleteListener(presenter, roomId);
    }

    @Override
    public void onPreLiveProgressComplete() {
        presenter._lambda$createLiveRoom$9(roomId);
    }
}
