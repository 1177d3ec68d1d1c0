/*
 * Click listener bound to a LiveFragment that passes the clicked view to
 * _lambda$viewerShowDrawGuessImage$54.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

final class LiveFragment$$Lambda$55 implements View.OnClickListener {
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$55(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static View.OnClickListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$55(liveFragment);
    }

    public static View.OnClickListener lambdaFactory$(LiveFragment liveFragment) {
        // This builds a new instance on every call, with nothing cached or shared.
        return new LiveFragment$$Lambda$55(liveFragment);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$viewerShowDrawGuessImage$54(view);
    }
}
