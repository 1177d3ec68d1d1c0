/*
 * Touch listener bound to a LiveFragment and to a boolean fixed when the listener is built. Each
 * touch goes to _lambda$addScrollCloseGameUI$41 with that boolean, the view and the event.
 */
package com.galvaro.jufun.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class LiveFragment$$Lambda$42 implements View.OnTouchListener {
    private final LiveFragment arg$1;
    private final boolean arg$2;

    private LiveFragment$$Lambda$42(LiveFragment liveFragment, boolean flag) {
        this.arg$1 = liveFragment;
        this.arg$2 = flag;
    }

    private static View.OnTouchListener get$Lambda(LiveFragment liveFragment, boolean flag) {
        return new LiveFragment$$Lambda$42(liveFragment, flag);
    }

    public static View.OnTouchListener lambdaFactory$(LiveFragment liveFragment, boolean flag) {
        return new LiveFragment$$Lambda$42(liveFragment, flag);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The fragment's result is returned unchanged, and Android treats true as meaning the
        // touch was consumed.
        return this.arg$1._lambda$addScrollCloseGameUI$41(this.arg$2, view, motionEvent);
    }
}
