/*
 * Wraps one DrawGuessPostImageResponse in an event object; the constructor stores the reference as
 * given and the getter hands back that same reference.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.DrawGuessPostImageResponse;

public class DrawGuessPostImageEvent {
    private final DrawGuessPostImageResponse drawGuessPostImageResponse;

    public DrawGuessPostImageEvent(DrawGuessPostImageResponse drawGuessPostImageResponse) {
        this.drawGuessPostImageResponse = drawGuessPostImageResponse;

    }

    public DrawGuessPostImageResponse getDrawGuessPostImageResponse() {
        return drawGuessPostImageResponse;
    }
}
