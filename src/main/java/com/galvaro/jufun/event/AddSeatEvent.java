/*
 * Holds a single AddSeatResponse, assigned in the constructor and returned unchanged by its one
 * getter.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.AddSeatResponse;

public class AddSeatEvent {
    private final AddSeatResponse addSeatResponse;

    public AddSeatEvent(AddSeatResponse addSeatResponse) {
        this.addSeatResponse = addSeatResponse;
    }

    public AddSeatResponse getAddSeatResponse() {
        return addSeatResponse;
    }
}
