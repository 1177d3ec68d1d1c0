/*
 * Passes each touch event on a view to ChatDetailFragment._lambda$addListener$8 and returns the
 * fragment's boolean as the listener's result.
 */
package com.galvaro.jufun.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ChatDetailFragment$$Lambda$9 implements View.OnTouchListener {
    private final ChatDetailFragment arg$1;

    private ChatDetailFragment$$Lambda$9(ChatDetailFragment chatDetailFragment) {
        this.arg$1 = chatDetailFragment;
    }

    private static View.OnTouchListener get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$9(chatDetailFragment);
    }

    public static View.OnTouchListener lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$9(chatDetailFragment);
    }

    /**
     * Both the view and the MotionEvent are forwarded unchanged. Returning true marks the touch as
     * consumed for Android.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.arg$1._lambda$addListener$8(view, motionEvent);
    }
}
