/*
 * Click listener bound to a LiveFragment that passes the clicked view to
 * _lambda$viewerStartDrawGuessGame$53.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

final class LiveFragment$$Lambda$54 implements View.OnClickListener {
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$54(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static View.OnClickListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$54(liveFragment);
    }

    public static View.OnClickListener lambdaFactory$(LiveFragment liveFragment) {
        // This builds a new instance on every call, with nothing cached or shared.
        return new LiveFragment$$Lambda$54(liveFragment);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$viewerStartDrawGuessGame$53(view);
    }
}
