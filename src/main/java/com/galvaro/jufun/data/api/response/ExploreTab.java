/*
 * Gson fills one explore tab from discoverId, title and sortNum. Setters for all three let code
 * change a parsed tab or fill one it builds itself.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Explore channel tab: its discover id, title and sort position.
 */
public class ExploreTab implements Serializable {
    private static final long serialVersionUID = 3789922238199039134L;

    @SerializedName("discoverId")
    private int discoverId;

    @SerializedName("title")
    private String title;

    @SerializedName("sortNum")
    private int sortNum;

    public int getDiscoverId() {
        return discoverId;
    }

    public void setDiscoverId(int discoverId) {
        this.discoverId = discoverId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * sortNum can be set here but has no getter. Gson and Java serialization still write it out,
     * because they read fields directly.
     */
    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

}
