/*
 * Runnable that sends one captured RequestBody through the handler's sendRequestBody. The 1003
 * case of SocketController$1 uses it to post that send 1000 ms later.
 */
package com.galvaro.jufun.data.api;

import okhttp3.RequestBody;

final class SocketController$1$$Lambda$1 implements Runnable {
    private final SocketController$1 handler;
    private final RequestBody requestBody;

    private SocketController$1$$Lambda$1(SocketController$1 handler, RequestBody requestBody) {
        this.handler = handler;
        // The handler is kept so the send goes through its package-private sendRequestBody and,
        // from there, the controller's send.
        this.requestBody = requestBody;
    }

    private static Runnable get$Lambda(SocketController$1 handler, RequestBody requestBody) {
        return new SocketController$1$$Lambda$1(handler, requestBody);
    }

    public static Runnable lambdaFactory$(SocketController$1 handler, RequestBody requestBody) {
        return new SocketController$1$$Lambda$1(handler, requestBody);
    }

    @Override
    public void run() {
        this.handler.sendRequestBody(this.requestBody);
    }
}
