/*
 * Builds the socket request that sends an image URL for a room under the key "image". Its type
 * string is fixed to the DUUDLE_IMAGE content taken from MessageType.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.MessageType;

import java.io.Serializable;

/**
 * The URL is sent as given. Any upload that produces it has to finish before this request is
 * built.
 */
public class PostDrawGuessSubjectImageRequest implements Serializable {

    private static final long serialVersionUID = -8188890346071960561L;
    @SerializedName("t")
    private final String type = MessageType.DUUDLE_IMAGE.getContent();

    @SerializedName("rid")
    private final String roomId;

    @SerializedName("image")
    private final String imageUrl;

    public PostDrawGuessSubjectImageRequest(String roomId, String imageUrl) {
        this.roomId = roomId;
        this.imageUrl = imageUrl;
    }
}
