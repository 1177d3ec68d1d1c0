/*
 * Share title, subtitle, link and image for a banner. Gson fills them from their JSON keys and
 * they are exposed only through getters, so each stays null when the response omits it.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Share content attached to a banner.
 */
public class BannerShareData implements Serializable {
    private static final long serialVersionUID = 1250981601274807607L;

    @SerializedName("shareTitle")
    private String shareTitle;

    @SerializedName("shareSubTitle")
    private String shareSubTitle;

    @SerializedName("shareLinked")
    private String shareLinked;

    @SerializedName("shareImgUri")
    private String shareImgUri;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareSubTitle() {
        return shareSubTitle;
    }

    public String getShareLinked() {
        return shareLinked;
    }

    public String getShareImgUri() {
        return shareImgUri;
    }

}
