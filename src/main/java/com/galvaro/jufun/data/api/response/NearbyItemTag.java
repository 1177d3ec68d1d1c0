/*
 * Holds one filter tag read by Gson from title, isDefault, id and sort keys, plus an isMain flag
 * set in code through setMain.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NearbyItemTag implements Serializable {

    private static final long serialVersionUID = 7295046156399901735L;
    @SerializedName("title")
    private String title;
    /**
     * Boxed Integer so a missing JSON key stays null rather than 0.
     */
    @SerializedName("isDefault")
    private Integer isDefault;
    @SerializedName("id")
    private int id;
    @SerializedName("sort")
    private int sort;
    private boolean isMain;

    public String getTitle() {
        return title;
    }

    /**
     * True only when the value is exactly 1; null, 0 or any other number give false.
     */
    public boolean isDefault() {
        return null != isDefault && isDefault == 1;
    }

    public int getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public void setMain(boolean isMain) {
        this.isMain = isMain;
    }

    public boolean isMain() {
        return isMain;
    }
}
