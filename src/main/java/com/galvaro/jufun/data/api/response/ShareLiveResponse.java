/*
 * Gson fills the live room share content from content, description, linkUrl and avatar, four
 * Strings returned unchanged through read-only getters. Its keys differ from those of the app
 * share reply, so the two types are not interchangeable when parsing.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Share content for a live room.
 */
public class ShareLiveResponse implements Serializable {
    private static final long serialVersionUID = -71360908803767794L;

    @SerializedName("content")
    private String content;

    @SerializedName("description")
    private String description;

    @SerializedName("linkUrl")
    private String linkUrl;

    @SerializedName("avatar")
    private String avatar;

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getAvatar() {
        return avatar;
    }

}
