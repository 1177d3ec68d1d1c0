/*
 * Status listener for the ksy streamer library that forwards each report's status code, two int
 * counts and string, unchanged, to presenter._lambda$createKsyLive$14.
 */
package com.galvaro.jufun.presenter;

import com.ksy.recordlib.service.streamer.OnStatusListener;

final class LiveActivityPresenterKsyStatusListener implements OnStatusListener {

    private final LiveActivityPresenter presenter;

    private LiveActivityPresenterKsyStatusListener(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds a new listener bound to the given presenter on each call.
     */
    public static OnStatusListener lambdaFactory$(LiveActivityPresenter presenter) {
        return new LiveActivityPresenterKsyStatusListener(presenter);
    }

    @Override
    public void onStatus(int statusCode, int videoNum, int audioNum, String e) {
        presenter._lambda$createKsyLive$14(statusCode, videoNum, audioNum, e);
    }
}
