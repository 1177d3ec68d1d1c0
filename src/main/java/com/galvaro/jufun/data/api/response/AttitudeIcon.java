package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reaction icon offered on a story (live/story/attitude/icon/config); kept in the local store as
 * RealmAttitudeIcon.
 */
public class AttitudeIcon implements Serializable {
    private static final long serialVersionUID = -405433034245247187L;

    @SerializedName("iconId")
    private int iconId;

    @SerializedName("url")
    private String url;

    public int getIconId() {
        return iconId;
    }

    public String getUrl() {
        return url;
    }
}
