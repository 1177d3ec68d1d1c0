/*
 * Gson fills the home page data from the JSON keys banners and funcs. Both parse as lists of
 * Banner, so the banners and the function entries share one item type.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Home page banners and the row of function entries below them.
 */
public class HomeBanner implements Serializable {
    private static final long serialVersionUID = 1098203543523754683L;

    @SerializedName("banners")
    private List<Banner> banners;

    @SerializedName("funcs")
    private List<Banner> funcs;

    public List<Banner> getBanners() {
        return banners;
    }

    public List<Banner> getFuncs() {
        return funcs;
    }

}
