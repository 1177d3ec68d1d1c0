/*
 * Adapts one Realm into a raw Stream Consumer; each value passed to accept is cast to Map.Entry
 * and handed, with that Realm, to LiveFragmentPresenter._lambda$null$8.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Consumer;

import io.realm.Realm;

import java.util.Map;

final class RoomEntryConsumer implements Consumer {
    private final Realm realm;

    private RoomEntryConsumer(final Realm realm) {
        this.realm = realm;
    }

    private static Consumer of(final Realm realm) {
        return new RoomEntryConsumer(realm);
    }

    public static Consumer create(final Realm realm) {
        return RoomEntryConsumer.of(realm);
    }

    @Override
    public void accept(final Object value) {
        // The entry's key and value types are unchecked here, since the cast is to the raw
        // Map.Entry type.
        LiveFragmentPresenter._lambda$null$8(this.realm, (Map.Entry) value);
    }
}
