/*
 * Immutable pair of coordinates: the constructor fixes both parts and the getters only read them
 * back. The class is Serializable with a fixed serialVersionUID.
 */
package com.galvaro.jufun.data.api.request;

import java.io.Serializable;

/**
 * A located position; 0 in either part means no usable fix.
 */
public class LatLong implements Serializable {
    /**
     * A fixed id keeps earlier serialized LatLong data readable while the field set stays the
     * same.
     */
    private static final long serialVersionUID = 6457260925330466734L;

    private final double latitude;
    private final double longitude;

    public LatLong(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
