package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Why a group cannot be created, shown as a dialog title and content.
 */
public class CheckCreateGroup implements Serializable {
    private static final long serialVersionUID = -2896406985345083221L;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

}
