/*
 * Passes each touch event on a view to ChatDetailFragment._lambda$addListener$7 and returns the
 * fragment's boolean as the listener's result.
 */
package com.galvaro.jufun.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ChatDetailFragment$$Lambda$8 implements View.OnTouchListener {
    private final ChatDetailFragment arg$1;

    private ChatDetailFragment$$Lambda$8(ChatDetailFragment chatDetailFragment) {
        this.arg$1 = chatDetailFragment;
    }

    private static View.OnTouchListener get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$8(chatDetailFragment);
    }

    public static View.OnTouchListener lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$8(chatDetailFragment);
    }

    /**
     * A true result tells Android the touch was consumed. The fragment method therefore controls
     * whether the event keeps propagating.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.arg$1._lambda$addListener$7(view, motionEvent);
    }
}
