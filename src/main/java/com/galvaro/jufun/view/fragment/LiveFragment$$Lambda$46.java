/*
 * Runnable that binds a LiveFragment and a LiveSurfacePromptView at creation. When it runs, it
 * calls the instance method _lambda$onOwnerBack$45 on that fragment with that view.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.view.customview.LiveSurfacePromptView;

final class LiveFragment$$Lambda$46 implements Runnable {
    private final LiveFragment arg$1;
    private final LiveSurfacePromptView arg$2;

    private LiveFragment$$Lambda$46(LiveFragment liveFragment, LiveSurfacePromptView liveSurfacePromptView) {
        this.arg$1 = liveFragment;
        this.arg$2 = liveSurfacePromptView;
    }

    private static Runnable get$Lambda(LiveFragment liveFragment, LiveSurfacePromptView liveSurfacePromptView) {
        return new LiveFragment$$Lambda$46(liveFragment, liveSurfacePromptView);
    }

    public static Runnable lambdaFactory$(LiveFragment liveFragment, LiveSurfacePromptView liveSurfacePromptView) {
        return new LiveFragment$$Lambda$46(liveFragment, liveSurfacePromptView);
    }

    @Override
    public void run() {
        // Both references are final, so a delayed run uses exactly the pair that was passed to
        // lambdaFactory$.
        this.arg$1._lambda$onOwnerBack$45(this.arg$2);
    }
}
