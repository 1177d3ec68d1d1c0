/*
 * Turns a no-argument presenter call into a Runnable: run invokes _lambda$upDataEmoji$13 on the
 * presenter captured at construction.
 */
package com.galvaro.jufun.presenter;

final /* synthetic */ class ChatDetailPresenter$$Lambda$7 implements Runnable {
    private final ChatDetailPresenter arg$1;

    private ChatDetailPresenter$$Lambda$7(ChatDetailPresenter chatDetailPresenter) {
        this.arg$1 = chatDetailPresenter;
    }

    private static Runnable get$Lambda(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$7(chatDetailPresenter);
    }

    /**
     * Each call allocates a new instance tied to the given presenter.
     */
    public static Runnable lambdaFactory$(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$7(chatDetailPresenter);
    }

    public void run() {
        this.arg$1._lambda$upDataEmoji$13();
    }
}
