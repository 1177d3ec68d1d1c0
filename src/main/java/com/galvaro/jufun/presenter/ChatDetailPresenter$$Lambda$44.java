/*
 * Runnable that calls the bound presenter's no-argument _lambda$null$43 when run.
 */
package com.galvaro.jufun.presenter;

final /* synthetic */ class ChatDetailPresenter$$Lambda$44 implements Runnable {
    private final ChatDetailPresenter arg$1;

    private ChatDetailPresenter$$Lambda$44(ChatDetailPresenter chatDetailPresenter) {
        this.arg$1 = chatDetailPresenter;
    }

    private static Runnable get$Lambda(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$44(chatDetailPresenter);
    }

    /**
     * Only the presenter is captured, so whatever _lambda$null$43 uses is read when run executes,
     * not when this factory is called.
     */
    public static Runnable lambdaFactory$(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$44(chatDetailPresenter);
    }

    public void run() {
        this.arg$1._lambda$null$43();
    }
}
