/*
 * Draw-finish listener for PlayerDrawGuessPopup that hands each finished drawing's bitmap to
 * _lambda$showDrawGuessGameState$48 on the captured LiveFragment.
 */
package com.galvaro.jufun.view.fragment;

import android.graphics.Bitmap;

import com.galvaro.jufun.view.customview.customDialog.PlayerDrawGuessPopup;

final class LiveFragment$$Lambda$49 implements PlayerDrawGuessPopup.OnDrawFinisListener {
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$49(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static PlayerDrawGuessPopup.OnDrawFinisListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$49(liveFragment);
    }

    public static PlayerDrawGuessPopup.OnDrawFinisListener lambdaFactory$(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$49(liveFragment);
    }

    @Override
    public void onDrawFinish(Bitmap bitmap) {
        // The bitmap is passed through as received, with no null check and no copy.
        this.arg$1._lambda$showDrawGuessGameState$48(bitmap);
    }
}
