/*
 * Holds a user's nickname and avatar, which Gson reads from the JSON keys nick and avatar; with no
 * setters, the values come only from deserialization.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveVipEnterRoom implements Serializable {
    /**
     * The JSON key nick is exposed as name on the Java side.
     */
    @SerializedName("nick")
    private String name;
    @SerializedName("avatar")
    private String avatar;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
