/*
 * Wraps a TopWinnerEnTerrResponse; the field lacks final but has no setter, so nothing after the
 * constructor reassigns it.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.TopWinnerEnTerrResponse;

/**
 * when the top winner was appear
 */
public class TopWinnerEnTerrEvent {

    public TopWinnerEnTerrEvent(TopWinnerEnTerrResponse topWinnerEnTerrResponse) {
        this.topWinnerEnTerrResponse = topWinnerEnTerrResponse;
    }

    private TopWinnerEnTerrResponse topWinnerEnTerrResponse;

    public TopWinnerEnTerrResponse getTopWinnerEnTerrResponse() {
        return topWinnerEnTerrResponse;
    }
}
