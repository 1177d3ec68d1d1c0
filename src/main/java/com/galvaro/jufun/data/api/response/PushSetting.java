/*
 * Gson fills a single push setting from settingValue. The int is returned raw, so callers compare
 * it with 1 themselves, and a missing key reads as 0, which is not on.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Value of one push setting: 1 is on.
 */
public class PushSetting implements Serializable {
    private static final long serialVersionUID = -1197339321034448979L;

    @SerializedName("settingValue")
    private int settingValue;

    public int getSettingValue() {
        return settingValue;
    }

}
