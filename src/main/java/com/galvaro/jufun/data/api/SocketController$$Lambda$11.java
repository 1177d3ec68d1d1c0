/*
 * Stream Consumer that hands each UnReadMessage to the controller's addUnReadMessageToRealm. The
 * same captured Realm and the same List instance go with every element, so all calls from one
 * stream share them.
 */
package com.galvaro.jufun.data.api;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.socket.response.UnReadMessage;

import io.realm.Realm;

import java.util.List;

final class SocketController$$Lambda$11 implements Consumer {
    private final SocketController controller;
    private final Realm realm;
    private final List list;

    /**
     * Only references are stored; the list is not copied, so changes made to it elsewhere are seen
     * by later accept calls.
     */
    private SocketController$$Lambda$11(SocketController socketController, Realm realm, List list) {
        this.controller = socketController;
        this.realm = realm;
        this.list = list;
    }

    private static Consumer get$Lambda(SocketController socketController, Realm realm, List list) {
        return new SocketController$$Lambda$11(socketController, realm, list);
    }

    public static Consumer lambdaFactory$(SocketController socketController, Realm realm, List list) {
        return new SocketController$$Lambda$11(socketController, realm, list);
    }

    @Override
    public void accept(Object obj) {
        this.controller.addUnReadMessageToRealm(this.realm, this.list, (UnReadMessage) obj);
    }
}
