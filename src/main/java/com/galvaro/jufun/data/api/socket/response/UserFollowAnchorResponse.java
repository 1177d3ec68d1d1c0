/*
 * Holds the fields of one socket message about a user following an anchor, filled by Gson from
 * JSON keys such as rid, from_id and from_nick through @SerializedName. Every field has a plain
 * getter and setter, so an instance can be read after parsing or built by hand.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class UserFollowAnchorResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 1L;

    @SerializedName("rid")
    private String roomId;
    /**
     * The JSON key from_id must carry a number; a missing key leaves the int at 0.
     */
    @SerializedName("from_id")
    private int fromUserId;
    @SerializedName("from_nick")
    private String fromNickName;
    @SerializedName("vip")
    private int vip;
    @SerializedName("grade")
    private int grade;
    @SerializedName("avatar")
    private String avatar;
    /**
     * Kept as an int, not a boolean, so the JSON value is read as a number; when the key is absent
     * it stays 0, as is_perm_assist does below.
     */
    @SerializedName("is_assist")
    private int isAssist ;
    @SerializedName("is_perm_assist")
    private int isPermAssist ;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public int getIsAssist() {
        return isAssist;
    }

    public void setIsAssist(int isAssist) {
        this.isAssist = isAssist;
    }

    public int getIsPermAssist() {
        return isPermAssist;
    }

    public void setIsPermAssist(int isPermAssist) {
        this.isPermAssist = isPermAssist;
    }
}
