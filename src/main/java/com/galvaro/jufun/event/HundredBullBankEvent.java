/*
 * Carries a BankerChangeResponse, whose name differs from the event's; the constructor stores the
 * reference and the getter returns it unchanged.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.BankerChangeResponse;

public class HundredBullBankEvent {
    private final BankerChangeResponse bankerChangeResponse;

    public HundredBullBankEvent(BankerChangeResponse bankerChangeResponse) {
        this.bankerChangeResponse = bankerChangeResponse;
    }

    public BankerChangeResponse getBankerChangeResponse() {
        return bankerChangeResponse;
    }
}
