/*
 * Runnable that invokes the wrapped fragment's _lambda$showMicChatType$28 whenever it runs.
 */
package com.galvaro.jufun.view.fragment;

final class ChatDetailFragment$$Lambda$27 implements Runnable {
    private final ChatDetailFragment fragment;

    private ChatDetailFragment$$Lambda$27(ChatDetailFragment chatDetailFragment) {
        this.fragment = chatDetailFragment;
    }

    private static Runnable get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$27(chatDetailFragment);
    }

    public static Runnable lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        // Returns a fresh Runnable per call; cancelling a posted one requires keeping this exact
        // reference.
        return new ChatDetailFragment$$Lambda$27(chatDetailFragment);
    }

    @Override
    public void run() {
        this.fragment._lambda$showMicChatType$28();
    }
}
