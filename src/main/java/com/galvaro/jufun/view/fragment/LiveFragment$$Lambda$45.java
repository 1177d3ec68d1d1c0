/*
 * Runnable that captures a single LiveSurfacePromptView and, when run, hands it to the static
 * method LiveFragment._lambda$onOwnerBack$44.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.view.customview.LiveSurfacePromptView;

final class LiveFragment$$Lambda$45 implements Runnable {
    /**
     * This is the only captured state, so the Runnable keeps no reference to any LiveFragment.
     */
    private final LiveSurfacePromptView arg$1;

    private LiveFragment$$Lambda$45(LiveSurfacePromptView liveSurfacePromptView) {
        this.arg$1 = liveSurfacePromptView;
    }

    private static Runnable get$Lambda(LiveSurfacePromptView liveSurfacePromptView) {
        return new LiveFragment$$Lambda$45(liveSurfacePromptView);
    }

    public static Runnable lambdaFactory$(LiveSurfacePromptView liveSurfacePromptView) {
        return new LiveFragment$$Lambda$45(liveSurfacePromptView);
    }

    @Override
    public void run() {
        LiveFragment._lambda$onOwnerBack$44(this.arg$1);
    }
}
