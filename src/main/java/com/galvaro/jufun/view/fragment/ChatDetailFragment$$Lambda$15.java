/*
 * Touch listener that hands every MotionEvent, together with its view, to the wrapped
 * ChatDetailFragment's _lambda$addListener$14 and returns that method's answer.
 */
package com.galvaro.jufun.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ChatDetailFragment$$Lambda$15 implements View.OnTouchListener {
    private final ChatDetailFragment fragment;

    private ChatDetailFragment$$Lambda$15(ChatDetailFragment chatDetailFragment) {
        this.fragment = chatDetailFragment;
    }

    private static View.OnTouchListener get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$15(chatDetailFragment);
    }

    public static View.OnTouchListener lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$15(chatDetailFragment);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The boolean goes straight back to Android: true marks the event as consumed, so the
        // view's own onTouchEvent does not receive it.
        return this.fragment._lambda$addListener$14(view, motionEvent);
    }
}
