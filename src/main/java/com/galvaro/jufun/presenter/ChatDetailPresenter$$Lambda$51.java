/*
 * Runnable that hands a captured List to the bound presenter's _lambda$null$9 when run.
 */
package com.galvaro.jufun.presenter;

import java.util.List;

final /* synthetic */ class ChatDetailPresenter$$Lambda$51 implements Runnable {
    private final ChatDetailPresenter arg$1;
    /**
     * The list reference is stored when the Runnable is built, and run may execute later, so the
     * list it sees reflects any changes made after lambdaFactory$ returned.
     */
    private final List arg$2;

    private ChatDetailPresenter$$Lambda$51(ChatDetailPresenter chatDetailPresenter, List list) {
        this.arg$1 = chatDetailPresenter;
        this.arg$2 = list;
    }

    private static Runnable get$Lambda(ChatDetailPresenter chatDetailPresenter, List list) {
        return new ChatDetailPresenter$$Lambda$51(chatDetailPresenter, list);
    }

    public static Runnable lambdaFactory$(ChatDetailPresenter chatDetailPresenter, List list) {
        return new ChatDetailPresenter$$Lambda$51(chatDetailPresenter, list);
    }

    public void run() {
        this.arg$1._lambda$null$9(this.arg$2);
    }
}
