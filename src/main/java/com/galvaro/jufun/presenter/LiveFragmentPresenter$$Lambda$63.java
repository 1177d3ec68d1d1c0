/*
 * Consumer bound to one Realm that calls the static _lambda$null$65 with that Realm and each Prop
 * passed to accept.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.response.Prop;

import io.realm.Realm;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$63 implements Consumer {
    private final Realm arg$1;

    /**
     * Each factory call wraps the given Realm in a fresh Consumer, and the presenter is not
     * referenced at all.
     */
    private LiveFragmentPresenter$$Lambda$63(Realm realm) {
        this.arg$1 = realm;
    }

    private static Consumer get$Lambda(Realm realm) {
        return new LiveFragmentPresenter$$Lambda$63(realm);
    }

    public static Consumer lambdaFactory$(Realm realm) {
        return new LiveFragmentPresenter$$Lambda$63(realm);
    }

    @Override
    public void accept(Object obj) {
        LiveFragmentPresenter._lambda$null$65(this.arg$1, (Prop) obj);
    }
}
