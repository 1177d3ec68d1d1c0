/*
 * Holds one SeatUser from the socket response package, stored in a final field at construction.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.SeatUser;

public class ClickSeatUserEvent {
    private final SeatUser seatUser;

    public ClickSeatUserEvent(SeatUser seatUser) {
        this.seatUser = seatUser;
    }

    public SeatUser getSeatUser() {
        return seatUser;
    }
}
