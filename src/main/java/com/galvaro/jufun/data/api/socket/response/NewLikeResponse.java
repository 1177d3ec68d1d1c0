/*
 * Carries a like count for a room under the rid and like_num keys. It can be built locally through
 * the constructor or filled by Gson, and either value can be changed afterwards through its
 * setter.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class NewLikeResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -9131722659158389393L;

    public NewLikeResponse(int likeNum, String roomId) {
        this.likeNum = likeNum;
        this.roomId = roomId;
    }

    @SerializedName("rid")
    protected String roomId;

    @SerializedName("like_num")
    protected int likeNum;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }


}
