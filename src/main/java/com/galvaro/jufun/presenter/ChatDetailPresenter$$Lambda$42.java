/*
 * Consumer that casts each item to RealmGift and passes it to the bound presenter's
 * _lambda$null$46.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.response.realm.RealmGift;

final /* synthetic */ class ChatDetailPresenter$$Lambda$42 implements Consumer {
    private final ChatDetailPresenter arg$1;

    private ChatDetailPresenter$$Lambda$42(ChatDetailPresenter chatDetailPresenter) {
        this.arg$1 = chatDetailPresenter;
    }

    private static Consumer get$Lambda(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$42(chatDetailPresenter);
    }

    public static Consumer lambdaFactory$(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$42(chatDetailPresenter);
    }

    /**
     * The cast is the only check on the element type: an item of another class throws
     * ClassCastException, and a null item reaches the presenter unchanged.
     */
    public void accept(Object item) {
        this.arg$1._lambda$null$46((RealmGift) item);
    }
}
