/*
 * Runnable that holds only a LiveSurfacePromptView. When run, it passes that view to the static
 * LiveFragment._lambda$onOwnerBack$43.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.view.customview.LiveSurfacePromptView;

final class LiveFragment$$Lambda$44 implements Runnable {
    private final LiveSurfacePromptView arg$1;

    private LiveFragment$$Lambda$44(LiveSurfacePromptView liveSurfacePromptView) {
        this.arg$1 = liveSurfacePromptView;
    }

    private static Runnable get$Lambda(LiveSurfacePromptView liveSurfacePromptView) {
        return new LiveFragment$$Lambda$44(liveSurfacePromptView);
    }

    public static Runnable lambdaFactory$(LiveSurfacePromptView liveSurfacePromptView) {
        return new LiveFragment$$Lambda$44(liveSurfacePromptView);
    }

    @Override
    public void run() {
        // This is a static call, so running it needs no fragment instance, only the captured view.
        LiveFragment._lambda$onOwnerBack$43(this.arg$1);
    }
}
