/*
 * Event pairing one prize entry from an open-box response with a count; both fields are public and
 * mutable.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.socket.response.OpenBoxResponse;

public class OpenBoxItemEvent {
    public OpenBoxResponse.PlistEntity entity;
    public int num;

    public OpenBoxItemEvent(OpenBoxResponse.PlistEntity entity, int num) {
        this.entity = entity;
        this.num = num;
    }
}
