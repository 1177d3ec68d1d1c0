package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Picture configured for a place in the app, chosen by type (PictureDictType).
 */
public class PictureDictResponse implements Serializable {
    private static final long serialVersionUID = 759223464397574841L;

    @SerializedName("type")
    private int type;

    @SerializedName("pictureUrl")
    private String pictureUrl;

    public int getType() {
        return type;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

}
