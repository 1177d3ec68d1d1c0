/*
 * Callback that receives a SocketState, for code reacting to socket state changes.
 */
package com.galvaro.jufun.data.api.socket;

public interface OnSocketStateChangeListener {
    void onSocketStateChange(SocketState socketState);
}
