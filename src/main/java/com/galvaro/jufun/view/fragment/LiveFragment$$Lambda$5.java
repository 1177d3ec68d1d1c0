/*
 * Turns a click into a call to LiveFragment._lambda$addListener$4, passing the clicked view along.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

final class LiveFragment$$Lambda$5 implements View.OnClickListener {
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$5(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static View.OnClickListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$5(liveFragment);
    }

    public static View.OnClickListener lambdaFactory$(LiveFragment liveFragment) {
        // This builds a new instance on every call, with nothing cached or shared.
        return new LiveFragment$$Lambda$5(liveFragment);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$addListener$4(view);
    }
}
