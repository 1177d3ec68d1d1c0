/*
 * Wraps one LatLong, a request-package type, fixed at construction and returned as is.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.request.LatLong;

public class LocationChangeEvent {
    private final LatLong latLong;

    public LocationChangeEvent(LatLong latLong) {
        this.latLong = latLong;
    }

    public LatLong getLatLong() {
        return latLong;
    }
}
