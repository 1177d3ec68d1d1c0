/*
 * Runnable that calls saveGroupListToRealm on the captured controller with the captured list.
 */
package com.galvaro.jufun.data.api;

import java.util.List;

final class SocketController$$Lambda$9 implements Runnable {
    private final SocketController controller;
    private final List list;

    private SocketController$$Lambda$9(SocketController socketController, List list) {
        this.controller = socketController;
        // The list is held by reference, so entries added or removed before the run are reflected
        // in what gets saved.
        this.list = list;
    }

    private static Runnable get$Lambda(SocketController socketController, List list) {
        return new SocketController$$Lambda$9(socketController, list);
    }

    public static Runnable lambdaFactory$(SocketController socketController, List list) {
        return new SocketController$$Lambda$9(socketController, list);
    }

    @Override
    public void run() {
        this.controller.saveGroupListToRealm(this.list);
    }
}
