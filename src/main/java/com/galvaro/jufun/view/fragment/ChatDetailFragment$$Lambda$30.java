/*
 * Runnable that calls the wrapped fragment's _lambda$showGiftChatType$31 every time it runs.
 */
package com.galvaro.jufun.view.fragment;

final class ChatDetailFragment$$Lambda$30 implements Runnable {
    private final ChatDetailFragment fragment;

    private ChatDetailFragment$$Lambda$30(ChatDetailFragment chatDetailFragment) {
        this.fragment = chatDetailFragment;
    }

    private static Runnable get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$30(chatDetailFragment);
    }

    public static Runnable lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        // Creates a distinct Runnable on each call; keep the reference if it must be removed from
        // a queue later.
        return new ChatDetailFragment$$Lambda$30(chatDetailFragment);
    }

    @Override
    public void run() {
        this.fragment._lambda$showGiftChatType$31();
    }
}
