/*
 * Adapts a touch callback to a static LiveFragment handler; nothing is captured, so lambdaFactory$
 * returns one shared instance to every caller.
 */
package com.galvaro.jufun.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final /* synthetic */ class LiveFragment$$Lambda$1 implements View.OnTouchListener {
    private static final LiveFragment$$Lambda$1 instance = new LiveFragment$$Lambda$1();

    private LiveFragment$$Lambda$1() {
    }

    public static View.OnTouchListener lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns the handler's boolean unchanged, so the handler decides whether the touch is
        // consumed.
        return LiveFragment._lambda$onCreateView$0(view, motionEvent);
    }
}
