/*
 * Click listener holding only a ChatDetailFragment; each click is delegated to
 * _lambda$addListener$15 with the clicked view, and no other state is captured.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

final class ChatDetailFragment$$Lambda$16 implements View.OnClickListener {
    private final ChatDetailFragment fragment;

    private ChatDetailFragment$$Lambda$16(ChatDetailFragment chatDetailFragment) {
        this.fragment = chatDetailFragment;
    }

    private static View.OnClickListener get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$16(chatDetailFragment);
    }

    /**
     * Builds a fresh wrapper on every call rather than reusing one.
     */
    public static View.OnClickListener lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$16(chatDetailFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$addListener$15(view);
    }
}
