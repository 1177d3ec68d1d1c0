/*
 * Carries a socket message that freezes a user in a room, with its duration, remaining time and
 * display text, all filled by Gson. The class has no setters, so after parsing the values can only
 * be read.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class UserFreezeResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -5516260400631477196L;

    @SerializedName("rid")
    protected String roomId; // 房间ID
    @SerializedName("uid")
    protected int userId; // 用户ID
    /**
     * The JSON key frozenHour is spelled differently from the field frozeHour; renaming either
     * side breaks the mapping.
     */
    @SerializedName("frozenHour")
    protected int frozeHour; // 冻结时长，以小时为单位
    @SerializedName("lastSecond")
    protected int lastSecond;  // 剩余解冻秒数
    @SerializedName("desc")
    protected String description; // 冻结描述
    @SerializedName("title")
    protected String title; // 冻结标题

    public String getRoomId() {
        return roomId;
    }

    public int getUserId() {
        return userId;
    }

    public int getFrozeHour() {
        return frozeHour;
    }

    public int getLastSecond() {
        return lastSecond;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
