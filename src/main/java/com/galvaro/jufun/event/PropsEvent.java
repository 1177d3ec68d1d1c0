/*
 * Immutable event wrapping one props socket response, returned by its getter exactly as passed in.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.PropsResponse;

public class PropsEvent {
    private final PropsResponse propsResponse;

    public PropsEvent(PropsResponse propsResponse) {
        this.propsResponse = propsResponse;
    }

    public PropsResponse getPropsResponse() {
        return propsResponse;
    }
}
