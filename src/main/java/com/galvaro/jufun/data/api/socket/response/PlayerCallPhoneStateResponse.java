/*
 * Holds a room id, title and description from the rid, title and desc keys. Gson fills them and
 * the class exposes only getters, so a missing key reads as null.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class PlayerCallPhoneStateResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 2245946580664651804L;

    @SerializedName("rid")
    protected String roomId;

    @SerializedName("desc")
    protected String desc;

    @SerializedName("title")
    protected String title;

    public String getRoomId() {
        return roomId;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }
}
