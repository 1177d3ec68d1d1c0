/*
 * Consumer that carries a Realm and applies the static _lambda$null$67 to that Realm and to each
 * Prop it receives.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.response.Prop;

import io.realm.Realm;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$62 implements Consumer {
    private final Realm arg$1;

    /**
     * Only the Realm is captured, not the presenter. Realm instances are thread-confined, so
     * accept must run on the thread that owns this Realm.
     */
    private LiveFragmentPresenter$$Lambda$62(Realm realm) {
        this.arg$1 = realm;
    }

    private static Consumer get$Lambda(Realm realm) {
        return new LiveFragmentPresenter$$Lambda$62(realm);
    }

    public static Consumer lambdaFactory$(Realm realm) {
        return new LiveFragmentPresenter$$Lambda$62(realm);
    }

    @Override
    public void accept(Object obj) {
        LiveFragmentPresenter._lambda$null$67(this.arg$1, (Prop) obj);
    }
}
