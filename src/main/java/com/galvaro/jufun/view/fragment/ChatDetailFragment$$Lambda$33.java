/*
 * Runs ChatDetailFragment._lambda$showMessageTip$34 with an int that lambdaFactory$ captured.
 */
package com.galvaro.jufun.view.fragment;

final class ChatDetailFragment$$Lambda$33 implements Runnable {
    private final ChatDetailFragment arg$1;
    /**
     * Set once at construction and passed unchanged on every run(). Example: a Runnable built with
     * 3 calls _lambda$showMessageTip$34(3) each time it runs, whenever that is.
     */
    private final int arg$2;

    private ChatDetailFragment$$Lambda$33(ChatDetailFragment chatDetailFragment, int i) {
        this.arg$1 = chatDetailFragment;
        this.arg$2 = i;
    }

    private static Runnable get$Lambda(ChatDetailFragment chatDetailFragment, int i) {
        return new ChatDetailFragment$$Lambda$33(chatDetailFragment, i);
    }

    public static Runnable lambdaFactory$(ChatDetailFragment chatDetailFragment, int i) {
        return new ChatDetailFragment$$Lambda$33(chatDetailFragment, i);
    }

    @Override
    public void run() {
        this.arg$1._lambda$showMessageTip$34(this.arg$2);
    }
}
