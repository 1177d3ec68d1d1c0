/*
 * Gson fills one configuration pair from the keys type and value. The value stays a raw String, so
 * any parsing into numbers or flags is left to the code that reads it.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Server configuration entry, looked up by type (ConfigType).
 */
public class ConfigItem implements Serializable {
    private static final long serialVersionUID = -2991001368489480633L;

    @SerializedName("type")
    private int type;

    @SerializedName("value")
    private String value;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

}
