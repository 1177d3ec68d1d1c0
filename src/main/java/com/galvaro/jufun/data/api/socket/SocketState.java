/*
 * Four socket states; ordinal() follows declaration order, OPEN first.
 */
package com.galvaro.jufun.data.api.socket;

public enum SocketState{
    OPEN, CLOSE, USER_CLOSE, CONNECTING
}
