/*
 * Pairs an already parsed SocketBaseResponse with the raw JSON it came from, so code that reads
 * the type can deserialize the same text again into a more specific class.
 */
package com.galvaro.jufun.data.api.socket.response;

/**
 * <b>Description:</b>消息解析体 <br>
 */
public class SocketParserResponse {
    private SocketBaseResponse socketBaseResponse;
    private String messageJson;

    public SocketParserResponse(SocketBaseResponse socketBaseResponse, String messageJson) {
        this.socketBaseResponse = socketBaseResponse;
        this.messageJson = messageJson;
    }

    public SocketBaseResponse getSocketBaseResponse() {
        return socketBaseResponse;
    }

    public String getMessageJson() {
        return messageJson;
    }
}
