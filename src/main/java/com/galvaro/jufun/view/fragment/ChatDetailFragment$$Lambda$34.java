/*
 * Runs ChatDetailFragment._lambda$null$25 on the fragment given to lambdaFactory$. Each run()
 * makes one call with no arguments and uses no other state.
 */
package com.galvaro.jufun.view.fragment;

final class ChatDetailFragment$$Lambda$34 implements Runnable {
    private final ChatDetailFragment arg$1;

    /**
     * The constructor is private, so lambdaFactory$ is the only way the shown code creates
     * instances.
     */
    private ChatDetailFragment$$Lambda$34(ChatDetailFragment chatDetailFragment) {
        this.arg$1 = chatDetailFragment;
    }

    private static Runnable get$Lambda(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$34(chatDetailFragment);
    }

    public static Runnable lambdaFactory$(ChatDetailFragment chatDetailFragment) {
        return new ChatDetailFragment$$Lambda$34(chatDetailFragment);
    }

    @Override
    public void run() {
        this.arg$1._lambda$null$25();
    }
}
