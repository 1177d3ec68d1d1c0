/*
 * Event wrapping a red-expired response in a public field that can be read or replaced directly.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.RedExpiredResponse;

public class RedExpiredEvent {
    public RedExpiredResponse response;

    public RedExpiredEvent(RedExpiredResponse response) {
        this.response = response;
    }
}
