/*
 * Fold-click listener for PlayerDrawGuessPopup. Each fold click calls
 * _lambda$showDrawGuessGameState$46 on the wrapped fragment, and the callback carries no
 * arguments.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.view.customview.customDialog.PlayerDrawGuessPopup;

final class LiveFragment$$Lambda$47 implements PlayerDrawGuessPopup.OnFoldClickListener {
    /**
     * The fragment stays reachable for as long as the popup keeps this listener.
     */
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$47(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static PlayerDrawGuessPopup.OnFoldClickListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$47(liveFragment);
    }

    public static PlayerDrawGuessPopup.OnFoldClickListener lambdaFactory$(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$47(liveFragment);
    }

    @Override
    public void onFoldClick() {
        this.arg$1._lambda$showDrawGuessGameState$46();
    }
}
