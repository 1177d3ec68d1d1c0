/*
 * Carries a raw int code whose meanings are not defined in this class.
 */
package com.galvaro.jufun.event;

public class ChatPermissionResponseEvent {
    private final int code;

    public ChatPermissionResponseEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
