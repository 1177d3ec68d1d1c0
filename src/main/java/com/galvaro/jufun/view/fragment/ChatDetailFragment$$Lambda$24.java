/*
 * Runnable capturing a ChatDetailFragment and a boolean, then calling _lambda$showTextChatType$24
 * with that boolean when run.
 */
package com.galvaro.jufun.view.fragment;

final class ChatDetailFragment$$Lambda$24 implements Runnable {
    private final ChatDetailFragment fragment;
    /**
     * Copied by value at creation, so run sees the flag as it was when the Runnable was built, not
     * any later value.
     */
    private final boolean flag;

    private ChatDetailFragment$$Lambda$24(ChatDetailFragment chatDetailFragment, boolean flag) {
        this.fragment = chatDetailFragment;
        this.flag = flag;
    }

    private static Runnable get$Lambda(ChatDetailFragment chatDetailFragment, boolean flag) {
        return new ChatDetailFragment$$Lambda$24(chatDetailFragment, flag);
    }

    public static Runnable lambdaFactory$(ChatDetailFragment chatDetailFragment, boolean flag) {
        return new ChatDetailFragment$$Lambda$24(chatDetailFragment, flag);
    }

    @Override
    public void run() {
        this.fragment._lambda$showTextChatType$24(this.flag);
    }
}
