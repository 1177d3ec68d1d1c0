/*
 * Same four fields as TopWinnerEnTerrResponse on top of SocketBaseResponse, plus getRankJoinType,
 * which derives JOIN or UP from the inherited message type.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class TopenTerrResponse extends SocketBaseResponse implements Serializable {
    private static final long serialVersionUID = 4289805996698167622L;

    @SerializedName("nick")
    private String nick;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("grade")
    private int grade;

    @SerializedName("room_top_handsel")
    private int roomTopHandsel;

    public String getAvatar() {
        return avatar;
    }

    public int getGrade() {
        return grade;
    }

    public String getNick() {
        return nick;
    }

    public int getRoomTopHandsel() {
        return roomTopHandsel;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRoomTopHandsel(int roomTopHandsel) {
        this.roomTopHandsel = roomTopHandsel;
    }

    public RankJoinType getRankJoinType() {
        // Only MessageType.TOPHUP yields UP; any other type, including whatever contentValueOf
        // returns for an unrecognised string, yields JOIN.
        return getType() == MessageType.TOPHUP ? RankJoinType.UP : RankJoinType.JOIN;
    }
    public enum RankJoinType {
        JOIN,UP
    }
}
