/*
 * Holds a DrawGuessResetTimeResponse for delivery as an event.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.DrawGuessResetTimeResponse;

public class DrawGuessResetTimeEvent {
    private final DrawGuessResetTimeResponse drawGuessResetTimeResponse;

    public DrawGuessResetTimeEvent(DrawGuessResetTimeResponse drawGuessResetTimeResponse) {
        // There is no null check, so a null response is stored and later returned as null by the
        // getter.
        this.drawGuessResetTimeResponse = drawGuessResetTimeResponse;
    }

    public DrawGuessResetTimeResponse getDrawGuessResetTimeResponse() {
        return drawGuessResetTimeResponse;
    }
}
