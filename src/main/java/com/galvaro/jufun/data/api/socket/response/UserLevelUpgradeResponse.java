/*
 * Carries a socket message about a level upgrade in a room: the new level and its text, filled by
 * Gson, with setters so an instance can also be built locally.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class UserLevelUpgradeResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -4039942210552453016L;

    @SerializedName("rid")
    protected String roomId; // 房间ID
    @SerializedName("level")
    protected int level; // 升级等级
    /**
     * The one-letter JSON key c is what fills this field; Gson matches the key exactly.
     */
    @SerializedName("c")
    protected String content; // 升级内容

    public String getRoomId() {
        return roomId;
    }

    public int getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
