/*
 * Carries a TopenTerrResponse set in the constructor; the non-final field has no setter, so the
 * value stays as constructed.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.TopenTerrResponse;

/**
 * when user  was enter room
 */
public class TopenTerrEvent {

    public TopenTerrEvent(TopenTerrResponse topenTerrResponse) {
        this.topenTerrResponse = topenTerrResponse;
    }

    private TopenTerrResponse topenTerrResponse;

    public TopenTerrResponse getTopenTerrResponse() {
        return topenTerrResponse;
    }
}
