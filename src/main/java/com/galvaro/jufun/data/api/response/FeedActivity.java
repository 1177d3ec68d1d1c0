/*
 * Gson fills one live activity page from JSON: a header image URL, its description, its width and
 * height, and the list of Feed items shown below. The class only holds and returns these values,
 * and width and height are never scaled here.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Live activity page: header image with its size and description, and the feeds below it.
 */
public class FeedActivity implements Serializable {
    private static final long serialVersionUID = 3014805358222022772L;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("desc")
    private String desc;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("list")
    private List<Feed> list;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDesc() {
        return desc;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public List<Feed> getList() {
        return list;
    }

}
