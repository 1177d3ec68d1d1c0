/*
 * Holds one splash entry parsed from JSON: image URL, display seconds, sort order, status,
 * timestamps and guide-link settings. All fields are public and mutable with no accessors, so any
 * holder can read or overwrite them directly.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SplashResponse implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("photoUrl")
    public String photoUrl;
    @SerializedName("staySecond")
    public int staySecond;
    @SerializedName("sortNum")
    public int sortNum;
    @SerializedName("status")
    public int status;
    @SerializedName("createTime")
    public long createTime;
    @SerializedName("updateTime")
    public long updateTime;
    @SerializedName("guideLinkType")
    public int guideLinkType;
    @SerializedName("guideLinkContent")
    public String guideLinkContent;
    @SerializedName("guideGetNet")
    public int guideGetNet;

}
