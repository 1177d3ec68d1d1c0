/*
 * Click listener that wraps a ChatDetailFragment and passes each clicked view to its
 * _lambda$addListener$19, returning nothing.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

final class ChatDetailFragment$$Lambda$20 implements View.OnClickListener {
    private final ChatDetailFragment fragment;

    private ChatDetailFragment$$Lambda$20(ChatDetailFragment chatDetailFragment) {
        this.fragment = chatDetailFragment;
    }

    private static View.OnClickListener get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$20(chatDetailFragment);
    }

    public static View.OnClickListener lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        // A new wrapper is made on every call; callers wanting to compare or reuse listeners must
        // keep the returned reference.
        return new ChatDetailFragment$$Lambda$20(chatDetailFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$addListener$19(view);
    }
}
