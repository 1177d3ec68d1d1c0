/*
 * Consumer that casts each accepted item to RealmProp and passes it to the bound presenter's
 * _lambda$getDefaultGifts$47.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.response.realm.RealmProp;

final /* synthetic */ class ChatDetailPresenter$$Lambda$37 implements Consumer {
    private final ChatDetailPresenter arg$1;

    private ChatDetailPresenter$$Lambda$37(ChatDetailPresenter chatDetailPresenter) {
        this.arg$1 = chatDetailPresenter;
    }

    private static Consumer get$Lambda(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$37(chatDetailPresenter);
    }

    public static Consumer lambdaFactory$(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$37(chatDetailPresenter);
    }

    /**
     * The interface is raw, so this cast is the only check on the element type; any item that is
     * not a RealmProp fails with ClassCastException when accept runs.
     */
    public void accept(Object item) {
        this.arg$1._lambda$getDefaultGifts$47((RealmProp) item);
    }
}
