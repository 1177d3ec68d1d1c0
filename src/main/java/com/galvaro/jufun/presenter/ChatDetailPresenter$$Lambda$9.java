/*
 * Wraps a presenter and a captured List as a Runnable. Its run passes that list to the presenter's
 * _lambda$queryAllEmojiList$15, so the call can be deferred or scheduled like any Runnable.
 */
package com.galvaro.jufun.presenter;

import java.util.List;

final /* synthetic */ class ChatDetailPresenter$$Lambda$9 implements Runnable {
    private final ChatDetailPresenter arg$1;
    private final List arg$2;

    private ChatDetailPresenter$$Lambda$9(ChatDetailPresenter chatDetailPresenter, List list) {
        this.arg$1 = chatDetailPresenter;
        this.arg$2 = list;
    }

    private static Runnable get$Lambda(ChatDetailPresenter chatDetailPresenter, List list) {
        return new ChatDetailPresenter$$Lambda$9(chatDetailPresenter, list);
    }

    /**
     * Allocates a fresh instance per call, binding the list given here.
     */
    public static Runnable lambdaFactory$(ChatDetailPresenter chatDetailPresenter, List list) {
        return new ChatDetailPresenter$$Lambda$9(chatDetailPresenter, list);
    }

    public void run() {
        this.arg$1._lambda$queryAllEmojiList$15(this.arg$2);
    }
}
