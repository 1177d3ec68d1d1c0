package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Update notice for the app channel: text, download url, update type and the newest version code.
 */
public class AppChannel implements Serializable {
    private static final long serialVersionUID = -3415744295945881579L;

    @SerializedName("content")
    private String content;

    @SerializedName("url")
    private String url;

    @SerializedName("type")
    private int type;

    @SerializedName("maxVersion")
    private Integer maxVersion;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public Integer getMaxVersion() {
        return maxVersion;
    }

}
