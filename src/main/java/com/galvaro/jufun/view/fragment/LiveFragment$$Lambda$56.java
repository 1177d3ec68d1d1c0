/*
 * Fold-click listener for PlayerDrawGuessPopup. Each fold click is forwarded, without arguments,
 * to _lambda$viewerShowDrawGuessImage$55 on the captured fragment.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.view.customview.customDialog.PlayerDrawGuessPopup;

final class LiveFragment$$Lambda$56 implements PlayerDrawGuessPopup.OnFoldClickListener {
    /**
     * The fragment stays reachable for as long as the popup holds this listener.
     */
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$56(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static PlayerDrawGuessPopup.OnFoldClickListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$56(liveFragment);
    }

    public static PlayerDrawGuessPopup.OnFoldClickListener lambdaFactory$(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$56(liveFragment);
    }

    @Override
    public void onFoldClick() {
        this.arg$1._lambda$viewerShowDrawGuessImage$55();
    }
}
