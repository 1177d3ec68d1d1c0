/*
 * Wraps one BankerChangeResponse in an immutable holder: the constructor stores the reference as
 * given, null included, and the getter returns that same reference.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.BankerChangeResponse;

public class HundredBullUnbankEvent {

    private final BankerChangeResponse bankerChangeResponse;

    public HundredBullUnbankEvent(BankerChangeResponse bankerChangeResponse) {

        this.bankerChangeResponse = bankerChangeResponse;
    }

    public BankerChangeResponse getBankerChangeResponse() {
        return bankerChangeResponse;
    }
}
