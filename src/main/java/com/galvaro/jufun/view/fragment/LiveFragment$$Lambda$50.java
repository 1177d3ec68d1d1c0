/*
 * CanvasView.OnDrawPointLoopCallback bound to a LiveFragment. Each point list reported by the
 * canvas is forwarded to _lambda$showDrawGuessGameState$49.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.view.customview.canvas.CanvasView;

import java.util.List;

final class LiveFragment$$Lambda$50 implements CanvasView.OnDrawPointLoopCallback {
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$50(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static CanvasView.OnDrawPointLoopCallback get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$50(liveFragment);
    }

    public static CanvasView.OnDrawPointLoopCallback lambdaFactory$(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$50(liveFragment);
    }

    @Override
    public void onDrawPointLoop(List list) {
        // The list is a raw List that is passed through unchanged, so its element type is not
        // checked here.
        this.arg$1._lambda$showDrawGuessGameState$49(list);
    }
}
