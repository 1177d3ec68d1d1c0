/*
 * Forwards a click callback to an instance handler on a captured LiveFragment. A new listener
 * object is created on each lambdaFactory$ call.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

final /* synthetic */ class LiveFragment$$Lambda$27 implements View.OnClickListener {
    /**
     * Keeps the fragment reachable for as long as this listener is referenced; null fails only on
     * click.
     */
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$27(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static View.OnClickListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$27(liveFragment);
    }

    public static View.OnClickListener lambdaFactory$(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$27(liveFragment);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$addListener$26(view);
    }
}
