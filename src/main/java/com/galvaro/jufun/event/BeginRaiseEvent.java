/*
 * Wraps one BeginRaiseResponse, which only the constructor sets and which getResponse reads back.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.BeginRaiseResponse;

public class BeginRaiseEvent {
    private BeginRaiseResponse response;

    public BeginRaiseEvent(BeginRaiseResponse response) {
        this.response = response;
    }

    public BeginRaiseResponse getResponse() {
        return response;
    }
}
