/*
 * Socket message naming another room user who reached a new level; Gson fills these three fields
 * from the JSON keys nick, grade and avatar, alongside whatever SocketBaseResponse declares.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

/**
 * Another user in the room reached a new level.
 */
public class OtherUpGradeResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -5961290146325916703L;

    @SerializedName("nick")
    protected String nickName;
    /**
     * The JSON key is grade; without it level stays 0.
     */
    @SerializedName("grade")
    protected int level;
    @SerializedName("avatar")
    protected String avatar;

    public String getNickName() {
        return nickName;
    }

    public int getLevel() {
        return level;
    }

    public String getAvatar() {
        return avatar;
    }
}
