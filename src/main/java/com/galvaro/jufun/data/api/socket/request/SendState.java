package com.galvaro.jufun.data.api.socket.request;

import com.annimon.stream.Stream;

/**
 * 消息发送状态, stored with each chat message. Received messages are stored as SUCCEED.
 */
public enum SendState {

    SUCCEED(0),
    SENDING(1),
    FAIL(2),
    RESIZING(3),
    UPLOADING(4),
    UPLOAD_SUCCEED(5),
    UPLOAD_FAIL(6),
    NO_PERMISSION(7),
    INVALID(8),
    RECEIVE(9);

    private final int code;

    SendState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unknown codes give SUCCEED rather than null.
     */
    public static SendState valueOfFromCode(int code) {
        return Stream.of(values()).filter(value -> value.code == code).findFirst().orElseGet(() -> SUCCEED);
    }
}
