/*
 * Runnable that stores four values alongside the presenter and, when run, forwards them to
 * _lambda$null$10 in the order they were given to the factory.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.response.User;

import java.util.List;

final /* synthetic */ class ChatDetailPresenter$$Lambda$49 implements Runnable {
    private final ChatDetailPresenter arg$1;
    private final List arg$2;
    private final List arg$3;
    private final User arg$4;
    private final List arg$5;

    /**
     * Three of the values are raw Lists that differ only by position, with the User between the
     * second and third list, so callers and _lambda$null$10 must agree on the order because a
     * mix-up still compiles.
     */
    private ChatDetailPresenter$$Lambda$49(ChatDetailPresenter chatDetailPresenter, List list, List list2, User user, List list3) {
        this.arg$1 = chatDetailPresenter;
        this.arg$2 = list;
        this.arg$3 = list2;
        this.arg$4 = user;
        this.arg$5 = list3;
    }

    private static Runnable get$Lambda(ChatDetailPresenter chatDetailPresenter, List list, List list2, User user, List list3) {
        return new ChatDetailPresenter$$Lambda$49(chatDetailPresenter, list, list2, user, list3);
    }

    public static Runnable lambdaFactory$(ChatDetailPresenter chatDetailPresenter, List list, List list2, User user, List list3) {
        return new ChatDetailPresenter$$Lambda$49(chatDetailPresenter, list, list2, user, list3);
    }

    public void run() {
        this.arg$1._lambda$null$10(this.arg$2, this.arg$3, this.arg$4, this.arg$5);
    }
}
