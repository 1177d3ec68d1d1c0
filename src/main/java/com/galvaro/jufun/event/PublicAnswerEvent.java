/*
 * Immutable event that forwards one public-answer response object unchanged; its only state is the
 * final field set in the constructor.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.PublicAnswerResponse;

public class PublicAnswerEvent {
    private final PublicAnswerResponse publicAnswerResponse;

    public PublicAnswerEvent(PublicAnswerResponse publicAnswerResponse) {
        this.publicAnswerResponse = publicAnswerResponse;
    }

    public PublicAnswerResponse getPublicAnswerResponse() {
        return publicAnswerResponse;
    }
}
