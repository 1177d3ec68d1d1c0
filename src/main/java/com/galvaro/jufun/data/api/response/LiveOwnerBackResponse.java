/*
 * Carries an owner-return result as three int flags, the owner's video link, and a new pair of
 * push and pull stream addresses. Each value maps to one JSON key and has a plain getter and
 * setter. The fields are protected, so subclasses can read them directly. No serialVersionUID is
 * declared, so Java derives one from the class shape and any field change alters it.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveOwnerBackResponse implements Serializable {

    @SerializedName("isHasMan")
    protected int isHasMan;              // 房间内是否有人回坑

    @SerializedName("isNoneman")
    protected int isNoneman;             // 房间是否空房

    /**
     * Like the other two flags, this is an int rather than a boolean, so callers compare it
     * against numeric codes; Gson leaves it 0 when the key is absent.
     */
    @SerializedName("isOwnerBack")
    protected int isOwnerBack;           // 房主是否能够回房

    @SerializedName("ownerVideoUrl")
    protected String ownerVideoUrl;      // 房主视频链接

    @SerializedName("rnpusha")
    protected String newLivePushUrl;        // 回坑地址a

    @SerializedName("rnpulla")
    protected String newLivePullUrl;        // 回坑拉流地址

    public int getIsNoneman() {
        return isNoneman;
    }

    public void setIsNoneman(int isNoneman) {
        this.isNoneman = isNoneman;
    }

    public int getIsHasMan() {
        return isHasMan;
    }

    public void setIsHasMan(int isHasMan) {
        this.isHasMan = isHasMan;
    }

    public int getIsOwnerBack() {
        return isOwnerBack;
    }

    public void setIsOwnerBack(int isOwnerBack) {
        this.isOwnerBack = isOwnerBack;
    }

    public String getOwnerVideoUrl() {
        return ownerVideoUrl;
    }

    public void setOwnerVideoUrl(String ownerVideoUrl) {
        this.ownerVideoUrl = ownerVideoUrl;
    }

    public String getNewLivePushUrl() {
        return newLivePushUrl;
    }

    public void setNewLivePushUrl(String newLivePushUrl) {
        this.newLivePushUrl = newLivePushUrl;
    }

    public String getNewLivePullUrl() {
        return newLivePullUrl;
    }

    public void setNewLivePullUrl(String newLivePullUrl) {
        this.newLivePullUrl = newLivePullUrl;
    }
}
