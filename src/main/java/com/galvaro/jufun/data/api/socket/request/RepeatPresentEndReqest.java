/*
 * Builds the socket message that ends a run of repeated gifts. It carries the room, the prop id
 * and the count, with the PROPSEND type.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

/**
 * This is the only request here with getters. They return the same values that are serialized, so
 * callers can read back what was sent.
 */
public class RepeatPresentEndReqest implements Serializable {
    private static final long serialVersionUID = 3288020694945161467L;
    @SerializedName("t")
    private final String type = MessageType.PROPSEND.getContent();

    @SerializedName("rid")
    private final String roomId;

    @SerializedName("props")
    private final int propsId;

    @SerializedName("num")
    private final int num;


    public RepeatPresentEndReqest(String roomId, int propsId, int num) {
        this.roomId = roomId;
        this.propsId = propsId;
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public int getPropsId() {
        return propsId;
    }

    public String getRoomId() {
        return roomId;
    }
}
