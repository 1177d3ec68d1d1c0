/*
 * Carries a batch of drawing points from the draw-and-guess game, plus its room, its user and two
 * int type codes, and is the base of DrawGuessExcerptResponse. Gson fills the fields from the
 * short JSON keys. The setters let code build or change a message, and toString prints every field
 * on one line.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.request.DrawGuessPoint;

import java.util.List;

public class ExcerptResponse extends SocketBaseResponse {

    private static final long serialVersionUID = -5137280088851264222L;
    @SerializedName("data")
    protected List<DrawGuessPoint> drawGuessPoints;
    @SerializedName("p")
    protected int excerptSendType;
    @SerializedName("rid")
    protected String roomId;
    /**
     * A boxed Integer, so an absent uid stays null instead of becoming 0, unlike the int fields
     * beside it.
     */
    @SerializedName("uid")
    protected Integer userId;
    @SerializedName("bt")
    protected int excerptType;

    public int getExcerptSendType() {
        return excerptSendType;
    }

    public String getRoomId() {
        return roomId;
    }

    public Integer getUserId() {
        return userId;
    }

    public int getExcerptType() {
        return excerptType;
    }

    public void setExcerptSendType(int excerptSendType) {
        this.excerptSendType = excerptSendType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setExcerptType(int excerptType) {
        this.excerptType = excerptType;
    }

    public List<DrawGuessPoint> getDrawGuessPoints() {
        return drawGuessPoints;
    }

    public void setDrawGuessPoints(List<DrawGuessPoint> drawGuessPoints) {
        this.drawGuessPoints = drawGuessPoints;
    }

    /**
     * roomId is wrapped in single quotes, and a null point list prints as nothing, e.g.
     * ExcerptResponse{excerptSendType=1, roomId='7', userId=null, excerptType=0,
     * drawGuessPoints=}.
     */
    @Override
    public String toString() {
        return "ExcerptResponse{" +
                "excerptSendType=" + excerptSendType +
                ", roomId='" + roomId + '\'' +
                ", userId=" + userId +
                ", excerptType=" + excerptType +
                ", drawGuessPoints=" + (drawGuessPoints != null ? drawGuessPoints.toString() : "") +
                '}';
    }
}
