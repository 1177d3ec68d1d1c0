/*
 * Gson fills the private-room prompt from iconUrl, title and desc, three Strings returned as
 * received. Absent keys leave null, so a view that binds them must handle missing text or a
 * missing icon.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Prompt shown for a private live room.
 */
public class PrivateLivePrompt implements Serializable {
    private static final long serialVersionUID = 70974980584972813L;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

}
