/*
 * Carries a VIP level and its large logo url parsed by Gson; a missing level reads as 0 and a
 * missing bigLogoUrl as null.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * VIP level and its logo.
 */
public class VipResponse implements Serializable {
    private static final long serialVersionUID = 1947996788391001863L;

    @SerializedName("level")
    private int level;

    @SerializedName("bigLogoUrl")
    private String bigLogoUrl;

    public int getLevel() {
        return level;
    }

    public String getBigLogoUrl() {
        return bigLogoUrl;
    }

}
