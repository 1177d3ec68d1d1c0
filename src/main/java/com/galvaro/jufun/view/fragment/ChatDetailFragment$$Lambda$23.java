/*
 * Runnable that calls the wrapped fragment's _lambda$updateCommentData$23 each time it is run.
 */
package com.galvaro.jufun.view.fragment;

final class ChatDetailFragment$$Lambda$23 implements Runnable {
    private final ChatDetailFragment fragment;

    private ChatDetailFragment$$Lambda$23(ChatDetailFragment chatDetailFragment) {
        this.fragment = chatDetailFragment;
    }

    private static Runnable get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$23(chatDetailFragment);
    }

    public static Runnable lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$23(chatDetailFragment);
    }

    @Override
    public void run() {
        this.fragment._lambda$updateCommentData$23();
    }
}
