/*
 * Holds one uploaded photo's id and url. Gson can fill it from id and photoUrl, and the
 * constructor lets code build one from known values. Neither field has a setter, so an instance
 * keeps the values it was given.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Photo added to the album: its id and url.
 */
public class UploadPhotoResponse implements Serializable {
    private static final long serialVersionUID = -1821453461488621070L;

    @SerializedName("id")
    private int id;

    @SerializedName("photoUrl")
    private String photoUrl;

    public UploadPhotoResponse(int id, String photoUrl) {
        this.id = id;
        this.photoUrl = photoUrl;
    }

    public int getId() {
        return id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

}
