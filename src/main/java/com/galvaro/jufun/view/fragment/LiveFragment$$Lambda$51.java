/*
 * Click listener bound to a LiveFragment that forwards the clicked view to
 * _lambda$showDrawGuessGameState$50.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

final class LiveFragment$$Lambda$51 implements View.OnClickListener {
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$51(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static View.OnClickListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$51(liveFragment);
    }

    public static View.OnClickListener lambdaFactory$(LiveFragment liveFragment) {
        // This builds a new instance on every call, with nothing cached or shared.
        return new LiveFragment$$Lambda$51(liveFragment);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showDrawGuessGameState$50(view);
    }
}
