/*
 * Enum of message content types, text with code 0 and image with code 1, with a reverse lookup
 * from code.
 */
package com.galvaro.jufun.data.api.request;

import com.annimon.stream.Stream;

/**
 * 发送消息类型:0文字1图片
 */
public enum MessageType {
    TEXT(0), IMAGE(1);

    private int code;

    private MessageType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans the values in order. An unknown code returns null rather than throwing.
     */
    public static MessageType valueOfFromCode(int code) {
        return Stream.of(MessageType.values()).filter(value -> value.code == code).findFirst().orElseGet(() -> null);
    }
}
