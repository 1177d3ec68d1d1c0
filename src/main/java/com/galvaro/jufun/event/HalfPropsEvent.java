/*
 * Carries a PropsResponse in a non-final field that only the constructor assigns, since no setter
 * exists.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.PropsResponse;

public class HalfPropsEvent {
   private PropsResponse propsResponse;

    public HalfPropsEvent(PropsResponse propsResponse) {
        this.propsResponse=propsResponse;
    }

    public PropsResponse getPropsResponse() {
        return propsResponse;
    }
}
