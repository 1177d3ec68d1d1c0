/*
 * Wraps a presenter and a captured List as a Runnable. Its run passes that same list to the
 * presenter's _lambda$saveUnReadMessageToDb$6, so the call can be handed to anything that executes
 * Runnables.
 */
package com.galvaro.jufun.presenter;

import java.util.List;

final /* synthetic */ class ChatDetailPresenter$$Lambda$6 implements Runnable {
    private final ChatDetailPresenter arg$1;
    private final List arg$2;

    private ChatDetailPresenter$$Lambda$6(ChatDetailPresenter chatDetailPresenter, List list) {
        this.arg$1 = chatDetailPresenter;
        this.arg$2 = list;
    }

    private static Runnable get$Lambda(ChatDetailPresenter chatDetailPresenter, List list) {
        return new ChatDetailPresenter$$Lambda$6(chatDetailPresenter, list);
    }

    /**
     * Allocates a fresh instance per call, binding the particular list given here.
     */
    public static Runnable lambdaFactory$(ChatDetailPresenter chatDetailPresenter, List list) {
        return new ChatDetailPresenter$$Lambda$6(chatDetailPresenter, list);
    }

    public void run() {
        this.arg$1._lambda$saveUnReadMessageToDb$6(this.arg$2);
    }
}
