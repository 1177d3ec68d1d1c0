/*
 * Replay listener for PlayerDrawGuessPopup. Each replay callback is forwarded, without arguments,
 * to _lambda$showDrawGuessGameState$47 on the captured LiveFragment.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.view.customview.customDialog.PlayerDrawGuessPopup;

final class LiveFragment$$Lambda$48 implements PlayerDrawGuessPopup.OnReplayListener {
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$48(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static PlayerDrawGuessPopup.OnReplayListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$48(liveFragment);
    }

    public static PlayerDrawGuessPopup.OnReplayListener lambdaFactory$(LiveFragment liveFragment) {
        // This returns a new object on every call, so the listener's identity differs each time.
        return new LiveFragment$$Lambda$48(liveFragment);
    }

    @Override
    public void onReplay() {
        this.arg$1._lambda$showDrawGuessGameState$47();
    }
}
