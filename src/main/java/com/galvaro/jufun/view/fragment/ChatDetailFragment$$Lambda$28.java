/*
 * Runnable that invokes ChatDetailFragment._lambda$showEmotionChatType$29 each time it is run.
 */
package com.galvaro.jufun.view.fragment;

final class ChatDetailFragment$$Lambda$28 implements Runnable {
    private final ChatDetailFragment fragment;

    private ChatDetailFragment$$Lambda$28(ChatDetailFragment chatDetailFragment) {
        this.fragment = chatDetailFragment;
    }

    private static Runnable get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$28(chatDetailFragment);
    }

    public static Runnable lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$28(chatDetailFragment);
    }

    @Override
    public void run() {
        // Runs on whatever thread executes it; no thread switching happens in this class.
        this.fragment._lambda$showEmotionChatType$29();
    }
}
