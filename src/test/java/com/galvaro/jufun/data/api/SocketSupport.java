package com.galvaro.jufun.data.api;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;

import com.galvaro.jufun.data.api.socket.SocketState;

/**
 * Opens the app's one socket (DataClient.initSocket) as the logged-in user, after closing the one
 * an earlier test may have left open under another token.
 */
public final class SocketSupport {

    private SocketSupport() {
    }

    public static void openSocket(int userId) throws InterruptedException {
        server();
        DataClient.closeSocket();
        waitFor(() -> server().socketCount() == 0);
        // lets the old connection's close reach the client before the new one opens
        Thread.sleep(300);
        DataClient.initSocket();
        waitFor(() -> server().socketConnected(userId) && DataClient.getSocketState() == SocketState.OPEN);
    }
}
