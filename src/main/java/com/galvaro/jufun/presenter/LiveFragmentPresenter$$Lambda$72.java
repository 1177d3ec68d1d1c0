/*
 * Consumer carrying one Realm that invokes the static _lambda$null$17 with that Realm and every
 * Prop it accepts.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.response.Prop;

import io.realm.Realm;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$72 implements Consumer {
    private final Realm arg$1;

    /**
     * Every factory call creates a new Consumer for the given Realm, which is used on whatever
     * thread calls accept.
     */
    private LiveFragmentPresenter$$Lambda$72(Realm realm) {
        this.arg$1 = realm;
    }

    private static Consumer get$Lambda(Realm realm) {
        return new LiveFragmentPresenter$$Lambda$72(realm);
    }

    public static Consumer lambdaFactory$(Realm realm) {
        return new LiveFragmentPresenter$$Lambda$72(realm);
    }

    @Override
    public void accept(Object obj) {
        LiveFragmentPresenter._lambda$null$17(this.arg$1, (Prop) obj);
    }
}
