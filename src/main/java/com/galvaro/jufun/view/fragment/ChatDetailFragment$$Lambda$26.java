/*
 * Touch listener that passes each view and MotionEvent to the fragment's
 * _lambda$showMicChatType$27 and returns its result to the touch dispatch.
 */
package com.galvaro.jufun.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ChatDetailFragment$$Lambda$26 implements View.OnTouchListener {
    private final ChatDetailFragment fragment;

    private ChatDetailFragment$$Lambda$26(ChatDetailFragment chatDetailFragment) {
        this.fragment = chatDetailFragment;
    }

    private static View.OnTouchListener get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$26(chatDetailFragment);
    }

    public static View.OnTouchListener lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$26(chatDetailFragment);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes the event, so the view's own onTouchEvent is skipped; false lets
        // normal handling continue.
        return this.fragment._lambda$showMicChatType$27(view, motionEvent);
    }
}
