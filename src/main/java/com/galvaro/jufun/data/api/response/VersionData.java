/*
 * Carries an update notice parsed by Gson from the keys named in each SerializedName; the class
 * has getters only, so values stay as parsed. Missing keys leave the strings null and type or
 * versionCode at 0.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Update notice: text, market and download urls, update type (2 forces the update) and version code.
 */
public class VersionData implements Serializable {
    /**
     * Kept fixed so Java serialization of a stored instance still matches this class.
     */
    private static final long serialVersionUID = -416381311630030527L;

    @SerializedName("content")
    private String content;

    @SerializedName("marketUrl")
    private String marketUrl;

    @SerializedName("downloadUrl")
    private String downloadUrl;

    @SerializedName("type")
    private int type;

    @SerializedName("versionCode")
    private int versionCode;

    public String getContent() {
        return content;
    }

    public String getMarketUrl() {
        return marketUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getType() {
        return type;
    }

    public int getVersionCode() {
        return versionCode;
    }

}
