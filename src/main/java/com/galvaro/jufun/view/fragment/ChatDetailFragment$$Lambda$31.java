/*
 * Runnable that calls ChatDetailFragment._lambda$messageListScrollToPosition$32 when run.
 */
package com.galvaro.jufun.view.fragment;

final class ChatDetailFragment$$Lambda$31 implements Runnable {
    private final ChatDetailFragment fragment;

    private ChatDetailFragment$$Lambda$31(ChatDetailFragment chatDetailFragment) {
        this.fragment = chatDetailFragment;
    }

    private static Runnable get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$31(chatDetailFragment);
    }

    public static Runnable lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$31(chatDetailFragment);
    }

    @Override
    public void run() {
        // Runs on the executing thread; the class neither posts nor delays the call itself.
        this.fragment._lambda$messageListScrollToPosition$32();
    }
}
