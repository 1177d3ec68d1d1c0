/*
 * Adapts one Realm into a raw Stream Consumer; each value passed to accept is cast to GiftNow and
 * handed, with that Realm, to LiveFragmentPresenter._lambda$null$16.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.response.GiftNow;

import io.realm.Realm;

final class GiftNowConsumer implements Consumer {
    private final Realm realm;

    private GiftNowConsumer(final Realm realm) {
        this.realm = realm;
    }

    private static Consumer of(final Realm realm) {
        return new GiftNowConsumer(realm);
    }

    public static Consumer create(final Realm realm) {
        return GiftNowConsumer.of(realm);
    }

    @Override
    public void accept(final Object value) {
        // A value that is not a GiftNow fails the cast with ClassCastException before the
        // presenter method runs.
        LiveFragmentPresenter._lambda$null$16(this.realm, (GiftNow) value);
    }
}
