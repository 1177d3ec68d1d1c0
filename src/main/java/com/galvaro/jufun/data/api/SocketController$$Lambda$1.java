/*
 * Defers showing a server alert by capturing one ServerAlertResponse. When run, it passes the
 * response to SocketController.showServerAlertTask.
 */
package com.galvaro.jufun.data.api;

import com.galvaro.jufun.data.api.socket.response.ServerAlertResponse;

final class SocketController$$Lambda$1 implements Runnable {
    private final ServerAlertResponse response;

    private SocketController$$Lambda$1(ServerAlertResponse serverAlertResponse) {
        this.response = serverAlertResponse;
    }

    private static Runnable get$Lambda(ServerAlertResponse serverAlertResponse) {
        return new SocketController$$Lambda$1(serverAlertResponse);
    }

    /**
     * Each call builds a new Runnable bound to the given response; no instance is cached or
     * reused.
     */
    public static Runnable lambdaFactory$(ServerAlertResponse serverAlertResponse) {
        return new SocketController$$Lambda$1(serverAlertResponse);
    }

    @Override
    public void run() {
        SocketController.showServerAlertTask(this.response);
    }
}
