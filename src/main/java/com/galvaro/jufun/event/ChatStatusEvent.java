/*
 * Exposes its int status as a public mutable field and has no getter.
 */
package com.galvaro.jufun.event;

public class ChatStatusEvent {
    public int status;

    public ChatStatusEvent(int status) {
        this.status = status;
    }
}
