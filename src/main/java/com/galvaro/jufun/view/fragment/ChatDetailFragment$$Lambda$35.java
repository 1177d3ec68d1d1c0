/*
 * Runs ChatDetailFragment._lambda$null$20 with an int captured when lambdaFactory$ builds the
 * Runnable.
 */
package com.galvaro.jufun.view.fragment;

final class ChatDetailFragment$$Lambda$35 implements Runnable {
    private final ChatDetailFragment arg$1;
    /**
     * Fixed at creation. Every run() of one instance passes this same value, for example 5 each
     * time, whatever the fragment's state is by then.
     */
    private final int arg$2;

    private ChatDetailFragment$$Lambda$35(ChatDetailFragment chatDetailFragment, int i) {
        this.arg$1 = chatDetailFragment;
        this.arg$2 = i;
    }

    private static Runnable get$Lambda(ChatDetailFragment chatDetailFragment, int i) {
        return new ChatDetailFragment$$Lambda$35(chatDetailFragment, i);
    }

    public static Runnable lambdaFactory$(ChatDetailFragment chatDetailFragment, int i) {
        return new ChatDetailFragment$$Lambda$35(chatDetailFragment, i);
    }

    @Override
    public void run() {
        this.arg$1._lambda$null$20(this.arg$2);
    }
}
