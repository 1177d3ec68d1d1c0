/*
 * Wraps a BankerResponse. The field is not final, but it has no setter, so construction fixes its
 * value.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.BankerResponse;

public class BankerResponseEvent {
    private BankerResponse response;

    public BankerResponseEvent(BankerResponse response) {
        this.response = response;
    }

    public BankerResponse getResponse() {
        return response;
    }
}
