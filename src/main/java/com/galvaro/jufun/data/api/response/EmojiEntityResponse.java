/*
 * Gson-mapped record of one emoji face from a server response, with public fields that are also
 * exposed through plain getters.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

public class EmojiEntityResponse {

    /**
     * Each SerializedName key matches its field name, so renaming a field keeps its JSON key
     * unchanged.
     */
    @SerializedName("bigUrl")
    public String bigUrl;
    @SerializedName("createTime")
    public long createTime;
    @SerializedName("faceInfo")
    public String faceInfo;
    @SerializedName("faceName")
    public String faceName;
    @SerializedName("id")
    public int id;
    @SerializedName("miniUrl")
    public String miniUrl;
    @SerializedName("pId")
    public String pId;


    public int getId() {
        return id;
    }

    public String getBigUrl() {
        return bigUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFaceInfo() {
        return faceInfo;
    }

    public String getFaceName() {
        return faceName;
    }

    public String getMiniUrl() {
        return miniUrl;
    }

    /**
     * The getter is named getpId to match pId, which is held as a String, unlike the int id.
     */
    public String getpId() {
        return pId;
    }
}
