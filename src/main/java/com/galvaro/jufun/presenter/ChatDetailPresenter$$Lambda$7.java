package com.galvaro.jufun.presenter;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class ChatDetailPresenter$$Lambda$7 implements Runnable {
    private final ChatDetailPresenter arg$1;

    private ChatDetailPresenter$$Lambda$7(ChatDetailPresenter chatDetailPresenter) {
        this.arg$1 = chatDetailPresenter;
    }

    private static Runnable get$Lambda(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$7(chatDetailPresenter);
    }

    public static Runnable lambdaFactory$(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$7(chatDetailPresenter);
    }

    @LambdaForm$Hidden
    public void run() {
        this.arg$1._lambda$upDataEmoji$13();
    }
}
