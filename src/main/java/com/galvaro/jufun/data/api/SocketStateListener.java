package com.galvaro.jufun.data.api;

import com.galvaro.jufun.data.api.socket.OnSocketStateChangeListener;
import com.galvaro.jufun.data.api.socket.SocketState;

/**
 * Holds no state, so one instance is reused; every socket state change is forwarded to DataClient.
 */
final class SocketStateListener implements OnSocketStateChangeListener {
    private static final SocketStateListener instance = new SocketStateListener();

    private SocketStateListener() {}

    public static OnSocketStateChangeListener create() {
        return instance;
    }

    @Override
    public void onSocketStateChange(SocketState newState) {
        DataClient._lambda$initSocket$2(newState);
    }
}
