/*
 * Runnable that forwards run to the wrapped fragment's _lambda$showPhotoChatType$30.
 */
package com.galvaro.jufun.view.fragment;

final class ChatDetailFragment$$Lambda$29 implements Runnable {
    private final ChatDetailFragment fragment;

    private ChatDetailFragment$$Lambda$29(ChatDetailFragment chatDetailFragment) {
        this.fragment = chatDetailFragment;
    }

    private static Runnable get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$29(chatDetailFragment);
    }

    public static Runnable lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        // New instance per call, so removing a posted callback needs the same reference that was
        // posted.
        return new ChatDetailFragment$$Lambda$29(chatDetailFragment);
    }

    @Override
    public void run() {
        this.fragment._lambda$showPhotoChatType$30();
    }
}
