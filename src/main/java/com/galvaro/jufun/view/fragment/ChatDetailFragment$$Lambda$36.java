/*
 * Runs ChatDetailFragment.startAnim on the fragment captured by lambdaFactory$, one call per
 * run().
 */
package com.galvaro.jufun.view.fragment;

final class ChatDetailFragment$$Lambda$36 implements Runnable {
    private final ChatDetailFragment arg$1;

    private ChatDetailFragment$$Lambda$36(ChatDetailFragment chatDetailFragment) {
        this.arg$1 = chatDetailFragment;
    }

    private static Runnable get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$36(chatDetailFragment);
    }

    public static Runnable lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$36(chatDetailFragment);
    }

    /**
     * run() takes no arguments and returns nothing, so any result of the animation start stays
     * inside the fragment.
     */
    @Override
    public void run() {
        this.arg$1.startAnim();
    }
}
