/*
 * View.OnClickListener whose only job is to call the wrapped fragment's _lambda$addListener$21
 * with the clicked view.
 */
package com.galvaro.jufun.view.fragment;

import android.view.View;

final class ChatDetailFragment$$Lambda$21 implements View.OnClickListener {
    /**
     * Fixed at construction; a null value here would fail only when a click arrives.
     */
    private final ChatDetailFragment fragment;

    private ChatDetailFragment$$Lambda$21(ChatDetailFragment chatDetailFragment) {
        this.fragment = chatDetailFragment;
    }

    private static View.OnClickListener get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$21(chatDetailFragment);
    }

    public static View.OnClickListener lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$21(chatDetailFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$addListener$21(view);
    }
}
