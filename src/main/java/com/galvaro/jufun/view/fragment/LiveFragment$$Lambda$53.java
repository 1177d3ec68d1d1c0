/*
 * Buy-clue listener for ViewerShowDrawGuessImagePopup. Each click forwards, with no arguments, to
 * _lambda$viewerStartDrawGuessGame$52 on the captured LiveFragment.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.view.customview.customDialog.ViewerShowDrawGuessImagePopup;

final class LiveFragment$$Lambda$53 implements ViewerShowDrawGuessImagePopup.OnBuyClueClickListener {
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$53(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static ViewerShowDrawGuessImagePopup.OnBuyClueClickListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$53(liveFragment);
    }

    public static ViewerShowDrawGuessImagePopup.OnBuyClueClickListener lambdaFactory$(LiveFragment liveFragment) {
        // This returns a new object on every call, so no two listeners share identity.
        return new LiveFragment$$Lambda$53(liveFragment);
    }

    @Override
    public void onBuyClueClick() {
        this.arg$1._lambda$viewerStartDrawGuessGame$52();
    }
}
