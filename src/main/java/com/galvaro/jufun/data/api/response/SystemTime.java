/*
 * Wraps a single long read from the JSON key system_time; it stays 0 when the key is missing.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SystemTime implements Serializable {

    private static final long serialVersionUID = -8842653021634432971L;

    @SerializedName("system_time")
    private long systemTime;

    public long getSystemTime() {
        return systemTime;
    }
}
