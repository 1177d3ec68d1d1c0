/*
 * Consumer bound to a Realm rather than to a presenter: each Prop item is sent, together with that
 * Realm, to the static _lambda$null$42.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.response.Prop;

import io.realm.Realm;

final /* synthetic */ class ChatDetailPresenter$$Lambda$43 implements Consumer {
    /**
     * A Realm instance is tied to the thread that opened it, so accept has to run on that thread.
     */
    private final Realm arg$1;

    private ChatDetailPresenter$$Lambda$43(Realm realm) {
        this.arg$1 = realm;
    }

    private static Consumer get$Lambda(Realm realm) {
        return new ChatDetailPresenter$$Lambda$43(realm);
    }

    public static Consumer lambdaFactory$(Realm realm) {
        return new ChatDetailPresenter$$Lambda$43(realm);
    }

    public void accept(Object item) {
        ChatDetailPresenter._lambda$null$42(this.arg$1, (Prop) item);
    }
}
