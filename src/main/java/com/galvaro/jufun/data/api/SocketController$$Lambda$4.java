/*
 * Consumer over map entries. Each Map.Entry is passed, with the captured Realm and List, to the
 * controller's processUnReadMessageEntry. This lets a stream of entries be handled one by one,
 * with all of them sharing one Realm and one list.
 */
package com.galvaro.jufun.data.api;

import com.annimon.stream.function.Consumer;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

final class SocketController$$Lambda$4 implements Consumer {
    private final SocketController controller;
    private final Realm realm;
    private final List list;

    private SocketController$$Lambda$4(SocketController socketController, Realm realm, List list) {
        this.controller = socketController;
        this.realm = realm;
        this.list = list;
    }

    private static Consumer get$Lambda(SocketController socketController, Realm realm, List list) {
        return new SocketController$$Lambda$4(socketController, realm, list);
    }

    public static Consumer lambdaFactory$(SocketController socketController, Realm realm, List list) {
        return new SocketController$$Lambda$4(socketController, realm, list);
    }

    @Override
    public void accept(Object obj) {
        // The element is cast to a raw Map.Entry; a non-entry element throws ClassCastException.
        this.controller.processUnReadMessageEntry(this.realm, this.list, (Map.Entry) obj);
    }
}
