/*
 * Carries the fields of the socket message for a live room closing, the owner's video URL and the
 * room id, read through getters after Gson fills them from the JSON keys shown.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class CloseLiveResponse extends SocketBaseResponse {

    private static final long serialVersionUID = -3728657447343933796L;
    @SerializedName("ownerVideoUrl")
    protected String ownerVideoUrl;
    @SerializedName("rid")
    protected String roomId;

    public String getRoomId() {
        return roomId;
    }

    public String getOwnerVideoUrl() {
        return ownerVideoUrl;
    }
}
