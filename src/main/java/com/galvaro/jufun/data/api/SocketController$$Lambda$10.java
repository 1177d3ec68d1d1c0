/*
 * Adapts SocketController.addGroupToRealm to a stream Consumer, so every Group in a stream is
 * written through the one captured Realm.
 */
package com.galvaro.jufun.data.api;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.response.Group;

import io.realm.Realm;

final class SocketController$$Lambda$10 implements Consumer {
    private final Realm realm;

    private SocketController$$Lambda$10(Realm realm) {
        this.realm = realm;
    }

    private static Consumer get$Lambda(Realm realm) {
        return new SocketController$$Lambda$10(realm);
    }

    public static Consumer lambdaFactory$(Realm realm) {
        return new SocketController$$Lambda$10(realm);
    }

    @Override
    public void accept(Object obj) {
        // Any element that is not a Group makes this cast throw ClassCastException.
        SocketController.addGroupToRealm(this.realm, (Group) obj);
    }
}
