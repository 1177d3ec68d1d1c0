/*
 * Carries an image URL and a room id posted in a draw-and-guess room. It implements Serializable
 * directly instead of extending SocketBaseResponse, so it has no inherited fields.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DrawGuessPostImageResponse implements Serializable {

    private static final long serialVersionUID = -1256657386249058619L;

    @SerializedName("image")
    private String imageUrl;

    @SerializedName("rid")
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
