/*
 * Consumer that tells each OnSocketStateChangeListener about one SocketState fixed at creation. It
 * does this through SocketController.notifySocketStateChange, so a whole listener collection can
 * be walked with the same state.
 */
package com.galvaro.jufun.data.api;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.socket.OnSocketStateChangeListener;
import com.galvaro.jufun.data.api.socket.SocketState;

final class SocketController$$Lambda$5 implements Consumer {
    private final SocketState state;

    private SocketController$$Lambda$5(SocketState socketState) {
        this.state = socketState;
    }

    private static Consumer get$Lambda(SocketState socketState) {
        return new SocketController$$Lambda$5(socketState);
    }

    public static Consumer lambdaFactory$(SocketState socketState) {
        return new SocketController$$Lambda$5(socketState);
    }

    @Override
    public void accept(Object obj) {
        // Any element that is not an OnSocketStateChangeListener makes this cast fail.
        SocketController.notifySocketStateChange(this.state, (OnSocketStateChangeListener) obj);
    }
}
