/*
 * Adapts a presenter callback into a Consumer. It holds a presenter, a Realm and a List captured
 * when it is created. Each accept call casts its argument to UnReadMessage and passes all three to
 * the presenter's _lambda$null$5.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.socket.response.UnReadMessage;

import io.realm.Realm;

import java.util.List;

final /* synthetic */ class ChatDetailPresenter$$Lambda$52 implements Consumer {
    private final ChatDetailPresenter arg$1;
    private final Realm arg$2;
    private final List arg$3;

    private ChatDetailPresenter$$Lambda$52(ChatDetailPresenter chatDetailPresenter, Realm realm, List list) {
        this.arg$1 = chatDetailPresenter;
        this.arg$2 = realm;
        this.arg$3 = list;
    }

    private static Consumer get$Lambda(ChatDetailPresenter chatDetailPresenter, Realm realm, List list) {
        return new ChatDetailPresenter$$Lambda$52(chatDetailPresenter, realm, list);
    }

    /**
     * Returns a new instance on every call, so each callback keeps its own Realm and List;
     * get$Lambda builds the same object.
     */
    public static Consumer lambdaFactory$(ChatDetailPresenter chatDetailPresenter, Realm realm, List list) {
        return new ChatDetailPresenter$$Lambda$52(chatDetailPresenter, realm, list);
    }

    /**
     * The cast throws ClassCastException if the element passed in is not an UnReadMessage.
     */
    public void accept(Object obj) {
        this.arg$1._lambda$null$5(this.arg$2, this.arg$3, (UnReadMessage) obj);
    }
}
