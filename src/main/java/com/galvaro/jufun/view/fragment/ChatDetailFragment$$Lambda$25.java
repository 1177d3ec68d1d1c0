/*
 * Global layout listener that calls ChatDetailFragment._lambda$showTextChatType$26 on every layout
 * pass of the tree it observes.
 */
package com.galvaro.jufun.view.fragment;

import android.view.ViewTreeObserver;

final class ChatDetailFragment$$Lambda$25 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ChatDetailFragment fragment;

    private ChatDetailFragment$$Lambda$25(ChatDetailFragment chatDetailFragment) {
        this.fragment = chatDetailFragment;
    }

    private static ViewTreeObserver.OnGlobalLayoutListener get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$25(chatDetailFragment);
    }

    /**
     * Each call yields a new object; removing it from a ViewTreeObserver needs the very instance
     * that was added, since equality here is identity.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$25(chatDetailFragment);
    }

    @Override
    public void onGlobalLayout() {
        this.fragment._lambda$showTextChatType$26();
    }
}
