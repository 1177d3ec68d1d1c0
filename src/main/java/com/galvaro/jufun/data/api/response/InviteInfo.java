/*
 * Extends BaseResponse with invitation details: an avatar, a weixinUrl, invite and diamond counts,
 * an invite URL and the list of invited friends. Each property has a plain getter and setter.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InviteInfo extends BaseResponse {

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("weixinUrl")
    private String weixinUrl;

    /**
     * inviteNum and diamondNum are primitive ints, so a missing key reads as 0, the same as a real
     * zero.
     */
    @SerializedName("inviteNum")
    private int inviteNum;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getWeixinUrl() {
        return weixinUrl;
    }

    public void setWeixinUrl(String weixinUrl) {
        this.weixinUrl = weixinUrl;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public int getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public List<InviteFriend> getInviteList() {
        return inviteList;
    }

    public void setInviteList(List<InviteFriend> inviteList) {
        this.inviteList = inviteList;
    }

    /**
     * These three fields are declared after the accessors that use them. Java allows this, and
     * Gson maps them like the fields above.
     */
    @SerializedName("diamondNum")
    private int diamondNum;

    @SerializedName("inviteUrl")
    private String inviteUrl;

    /**
     * Null, not empty, when the inviteList key is absent.
     */
    @SerializedName("inviteList")
    private List<InviteFriend> inviteList;
}
