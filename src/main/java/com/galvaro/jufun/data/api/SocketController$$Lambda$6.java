/*
 * DataSuccessCallback that forwards a successful result to the captured controller's
 * handleLastUnReadMessages, so the success payload reaches that instance method.
 */
package com.galvaro.jufun.data.api;

import java.util.Map;

final class SocketController$$Lambda$6 implements DataSuccessCallback {
    private final SocketController controller;

    private SocketController$$Lambda$6(SocketController socketController) {
        this.controller = socketController;
    }

    private static DataSuccessCallback get$Lambda(SocketController socketController) {
        return new SocketController$$Lambda$6(socketController);
    }

    public static DataSuccessCallback lambdaFactory$(SocketController socketController) {
        return new SocketController$$Lambda$6(socketController);
    }

    @Override
    public void success(Object obj) {
        // The result is cast to a raw Map; a payload of another type throws ClassCastException
        // here.
        this.controller.handleLastUnReadMessages((Map) obj);
    }
}
