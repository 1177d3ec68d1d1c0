/*
 * Wraps a presenter and a boolean in a Runnable whose run passes the flag to
 * _lambda$showChatType$39.
 */
package com.galvaro.jufun.presenter;

final /* synthetic */ class ChatDetailPresenter$$Lambda$32 implements Runnable {
    private final ChatDetailPresenter arg$1;
    /**
     * The flag is copied when the Runnable is built, so run sees the value given to
     * lambdaFactory$, not any later state of the caller.
     */
    private final boolean arg$2;

    private ChatDetailPresenter$$Lambda$32(ChatDetailPresenter chatDetailPresenter, boolean flag) {
        this.arg$1 = chatDetailPresenter;
        this.arg$2 = flag;
    }

    private static Runnable get$Lambda(ChatDetailPresenter chatDetailPresenter, boolean flag) {
        return new ChatDetailPresenter$$Lambda$32(chatDetailPresenter, flag);
    }

    public static Runnable lambdaFactory$(ChatDetailPresenter chatDetailPresenter, boolean flag) {
        return new ChatDetailPresenter$$Lambda$32(chatDetailPresenter, flag);
    }

    public void run() {
        this.arg$1._lambda$showChatType$39(this.arg$2);
    }
}
