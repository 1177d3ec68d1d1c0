/*
 * Turns a click into a call to LiveFragment._lambda$addListener$3, passing along the view that was
 * clicked.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

final class LiveFragment$$Lambda$4 implements View.OnClickListener {
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$4(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static View.OnClickListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$4(liveFragment);
    }

    public static View.OnClickListener lambdaFactory$(LiveFragment liveFragment) {
        // This returns a fresh instance on every call and caches nothing.
        return new LiveFragment$$Lambda$4(liveFragment);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$addListener$3(view);
    }
}
