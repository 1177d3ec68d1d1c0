/*
 * Builds the socket request that gives a prop to a user in a room. It sends the room, the target
 * user, the prop id and a count, plus two optional Integer fields.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

public class PresentGiftRequest implements Serializable {
    private static final long serialVersionUID = 4540321232585483661L;
    @SerializedName("t")
    private final String type = MessageType.PROPS.getContent();

    @SerializedName("rid")
    private final String roomId;

    @SerializedName("uid")
    private final int userId;

    @SerializedName("props")
    private final int propsId;

    @SerializedName("num")
    private final int num;

    /**
     * posIndex and sn are boxed Integers, so they can be null. Gson leaves null fields out by
     * default, so the JSON then has no posIndex or sn key at all, not a zero.
     */
    @SerializedName("posIndex")
    private final Integer posIndex;

    @SerializedName("sn")
    private final Integer sn;


    /**
     * Nothing is checked here, so a zero or negative num goes out unchanged.
     */
    public PresentGiftRequest(String roomId, int userId, int propsId, int num, Integer posIndex, Integer sn) {
        this.roomId = roomId;
        this.userId = userId;
        this.propsId = propsId;
        this.num = num;
        this.posIndex = posIndex;
        this.sn = sn;
    }
}
