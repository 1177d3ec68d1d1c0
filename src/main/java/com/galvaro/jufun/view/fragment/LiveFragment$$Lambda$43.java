/*
 * Runnable that captures a LiveFragment and a LiveSurfacePromptView at creation. When it runs, it
 * calls _lambda$onOwnerLeave$42 on that fragment with that view.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.view.customview.LiveSurfacePromptView;

final class LiveFragment$$Lambda$43 implements Runnable {
    private final LiveFragment arg$1;
    private final LiveSurfacePromptView arg$2;

    private LiveFragment$$Lambda$43(LiveFragment liveFragment, LiveSurfacePromptView liveSurfacePromptView) {
        this.arg$1 = liveFragment;
        this.arg$2 = liveSurfacePromptView;
    }

    private static Runnable get$Lambda(LiveFragment liveFragment, LiveSurfacePromptView liveSurfacePromptView) {
        return new LiveFragment$$Lambda$43(liveFragment, liveSurfacePromptView);
    }

    public static Runnable lambdaFactory$(LiveFragment liveFragment, LiveSurfacePromptView liveSurfacePromptView) {
        return new LiveFragment$$Lambda$43(liveFragment, liveSurfacePromptView);
    }

    @Override
    public void run() {
        // Work happens only when run() is invoked, on whichever thread executes this Runnable, and
        // not when the object is built.
        this.arg$1._lambda$onOwnerLeave$42(this.arg$2);
    }
}
