/*
 * Gson fills the app share content from title, content, link and icon. All four are Strings
 * returned through read-only getters, so the share text and link stay exactly as the server sent
 * them, and missing keys give null.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Share content for the app.
 */
public class ShareAppResponse implements Serializable {
    private static final long serialVersionUID = 501820275682012579L;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("link")
    private String link;

    @SerializedName("icon")
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getIcon() {
        return icon;
    }

}
