/*
 * Pairs a DanmakuResponse with the ResponseCode that came with it, both final and set together by
 * the constructor. AddPermassistEvent uses the same response-plus-code shape.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.DanmakuResponse;
import com.galvaro.jufun.data.api.socket.response.ResponseCode;

public class DanmakuEvent {
    private final DanmakuResponse danmakuResponse;
    private final ResponseCode code;

    public DanmakuEvent(DanmakuResponse danmakuResponse, ResponseCode code) {
        this.danmakuResponse = danmakuResponse;
        this.code = code;
    }

    public DanmakuResponse getDanmakuResponse() {
        return danmakuResponse;
    }

    public ResponseCode getCode() {
        return code;
    }
}
