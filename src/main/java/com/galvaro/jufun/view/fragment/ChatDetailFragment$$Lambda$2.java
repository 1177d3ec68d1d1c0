/*
 * Stateless touch listener shared as a single instance; every touch is forwarded to the static
 * ChatDetailFragment._lambda$onCreateView$1.
 */
package com.galvaro.jufun.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ChatDetailFragment$$Lambda$2 implements View.OnTouchListener {
    /**
     * Created once when the class loads, so lambdaFactory$ returns this same object on every call.
     */
    private static final ChatDetailFragment$$Lambda$2 instance = new ChatDetailFragment$$Lambda$2();

    private ChatDetailFragment$$Lambda$2() {
    }

    public static View.OnTouchListener lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return ChatDetailFragment._lambda$onCreateView$1(view, motionEvent);
    }
}
