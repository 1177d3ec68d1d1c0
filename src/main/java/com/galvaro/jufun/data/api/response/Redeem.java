/*
 * Gson fills the redeemed gift from picUrl, title and content, three Strings passed through
 * unchanged. There are no setters, so an instance keeps what the reply carried.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gift received for a redeem code.
 */
public class Redeem implements Serializable {
    private static final long serialVersionUID = -1279749744579758466L;

    @SerializedName("picUrl")
    private String picUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

}
