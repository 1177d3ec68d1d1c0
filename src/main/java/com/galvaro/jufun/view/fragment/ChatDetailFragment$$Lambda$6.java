/*
 * Passes each touch event on a view to ChatDetailFragment._lambda$addListener$5. The fragment's
 * boolean result becomes the listener's answer.
 */
package com.galvaro.jufun.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ChatDetailFragment$$Lambda$6 implements View.OnTouchListener {
    private final ChatDetailFragment arg$1;

    private ChatDetailFragment$$Lambda$6(ChatDetailFragment chatDetailFragment) {
        this.arg$1 = chatDetailFragment;
    }

    private static View.OnTouchListener get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$6(chatDetailFragment);
    }

    public static View.OnTouchListener lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$6(chatDetailFragment);
    }

    /**
     * Android treats a true result from onTouch as the event being consumed. Whether later touch
     * handling runs therefore depends on what the fragment method returns.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.arg$1._lambda$addListener$5(view, motionEvent);
    }
}
