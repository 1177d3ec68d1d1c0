/*
 * Bridges a back-press callback to an instance handler of a LiveFragment, returning that handler's
 * boolean unchanged as the result of onBack.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.listener.OnBackPressedListener;

final /* synthetic */ class LiveFragment$$Lambda$12 implements OnBackPressedListener {
    /**
     * Set once at construction; a null fragment would only fail when onBack is invoked, not when
     * the listener is created.
     */
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$12(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static OnBackPressedListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$12(liveFragment);
    }

    public static OnBackPressedListener lambdaFactory$(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$12(liveFragment);
    }

    @Override
    public boolean onBack() {
        return this.arg$1._lambda$addListener$11();
    }
}
