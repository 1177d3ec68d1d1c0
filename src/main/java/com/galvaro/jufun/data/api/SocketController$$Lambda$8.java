/*
 * Runnable that calls createSessionWithLastMessage on the captured controller with the captured
 * map.
 */
package com.galvaro.jufun.data.api;

import java.util.Map;

final class SocketController$$Lambda$8 implements Runnable {
    private final SocketController controller;
    private final Map map;

    private SocketController$$Lambda$8(SocketController socketController, Map map) {
        this.controller = socketController;
        // Only the map reference is kept, so the run sees the map's contents as they are at run
        // time, not at creation.
        this.map = map;
    }

    private static Runnable get$Lambda(SocketController socketController, Map map) {
        return new SocketController$$Lambda$8(socketController, map);
    }

    public static Runnable lambdaFactory$(SocketController socketController, Map map) {
        return new SocketController$$Lambda$8(socketController, map);
    }

    @Override
    public void run() {
        this.controller.createSessionWithLastMessage(this.map);
    }
}
