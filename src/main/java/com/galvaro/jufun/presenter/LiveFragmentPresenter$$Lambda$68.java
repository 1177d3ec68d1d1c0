/*
 * Consumer holding a Realm that hands that Realm and each incoming Prop to the static
 * _lambda$null$54.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.response.Prop;

import io.realm.Realm;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$68 implements Consumer {
    private final Realm arg$1;

    /**
     * The Realm is captured by reference and is never opened or closed here, so the caller must
     * keep it open while this Consumer is in use.
     */
    private LiveFragmentPresenter$$Lambda$68(Realm realm) {
        this.arg$1 = realm;
    }

    private static Consumer get$Lambda(Realm realm) {
        return new LiveFragmentPresenter$$Lambda$68(realm);
    }

    public static Consumer lambdaFactory$(Realm realm) {
        return new LiveFragmentPresenter$$Lambda$68(realm);
    }

    @Override
    public void accept(Object obj) {
        LiveFragmentPresenter._lambda$null$54(this.arg$1, (Prop) obj);
    }
}
