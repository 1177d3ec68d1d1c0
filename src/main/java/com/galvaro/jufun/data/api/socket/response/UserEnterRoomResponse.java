/*
 * Gson model adding a room id, a sender id (from_id), nick, grade, vip and three int flags to the
 * type and code of SocketBaseResponse; every one of the eight fields has both a getter and a
 * setter, so an instance can be filled in code as well as by Gson.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class UserEnterRoomResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 1L;
    @SerializedName("rid")
    private String roomId;

    /**
     * fromUserId is an int here, while the room id in this class is a String.
     */
    @SerializedName("from_id")
    private int fromUserId;

    @SerializedName("from_nick")
    private String fromNickName;

    @SerializedName("grade")
    private int grade;

    @SerializedName("vip")
    private int vip;

    /**
     * is_assist and is_perm_assist stay ints rather than booleans; their getters return the raw
     * number, 0 when the key is absent.
     */
    @SerializedName("is_assist")
    private int isAssist;

    @SerializedName("is_perm_assist")
    private int isPermAssist;

    /**
     * geffect is likewise a raw int passed through unchanged by its getter and setter.
     */
    @SerializedName("geffect")
    private int geffect;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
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

    public int getGeffect() {
        return geffect;
    }

    public void setGeffect(int geffect) {
        this.geffect = geffect;
    }
}
