/*
 * Runnable that pairs a presenter with a List and, when run, calls _lambda$null$7 on that
 * presenter with the list.
 */
package com.galvaro.jufun.presenter;

import java.util.List;

final /* synthetic */ class ChatDetailPresenter$$Lambda$46 implements Runnable {
    private final ChatDetailPresenter arg$1;
    /**
     * The list is held by reference, not copied, so if its creator modifies it before run
     * executes, the presenter sees the modified contents.
     */
    private final List arg$2;

    private ChatDetailPresenter$$Lambda$46(ChatDetailPresenter chatDetailPresenter, List list) {
        this.arg$1 = chatDetailPresenter;
        this.arg$2 = list;
    }

    private static Runnable get$Lambda(ChatDetailPresenter chatDetailPresenter, List list) {
        return new ChatDetailPresenter$$Lambda$46(chatDetailPresenter, list);
    }

    public static Runnable lambdaFactory$(ChatDetailPresenter chatDetailPresenter, List list) {
        return new ChatDetailPresenter$$Lambda$46(chatDetailPresenter, list);
    }

    public void run() {
        this.arg$1._lambda$null$7(this.arg$2);
    }
}
