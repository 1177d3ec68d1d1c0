/*
 * Success callback that carries three values from its creator, a List, a User and a second List,
 * and forwards them, followed by the payload cast to List, to the presenter's _lambda$null$11.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.User;

import java.util.List;

final /* synthetic */ class ChatDetailPresenter$$Lambda$48 implements DataSuccessCallback {
    private final ChatDetailPresenter arg$1;
    private final List arg$2;
    private final User arg$3;
    private final List arg$4;

    /**
     * The parameters map straight onto the call: list becomes the first argument, user the second
     * and list2 the third; the two raw Lists have the same type, so the compiler does not catch a
     * swap.
     */
    private ChatDetailPresenter$$Lambda$48(ChatDetailPresenter chatDetailPresenter, List list, User user, List list2) {
        this.arg$1 = chatDetailPresenter;
        this.arg$2 = list;
        this.arg$3 = user;
        this.arg$4 = list2;
    }

    private static DataSuccessCallback get$Lambda(ChatDetailPresenter chatDetailPresenter, List list, User user, List list2) {
        return new ChatDetailPresenter$$Lambda$48(chatDetailPresenter, list, user, list2);
    }

    public static DataSuccessCallback lambdaFactory$(ChatDetailPresenter chatDetailPresenter, List list, User user, List list2) {
        return new ChatDetailPresenter$$Lambda$48(chatDetailPresenter, list, user, list2);
    }

    public void success(Object data) {
        this.arg$1._lambda$null$11(this.arg$2, this.arg$3, this.arg$4, (List) data);
    }
}
