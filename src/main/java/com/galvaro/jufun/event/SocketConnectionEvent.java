/*
 * Holds no fields; receivers act on the event type alone.
 */
package com.galvaro.jufun.event;

/**
 * Socket连接的时候发送此事件
 */
public class SocketConnectionEvent {

    public SocketConnectionEvent() {
    }
}
