package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One group of explore tabs: the group name and its child tabs.
 */
public class ExploreTabs implements Serializable {
    private static final long serialVersionUID = 4163791789629945269L;

    @SerializedName("parent")
    private String parent;

    @SerializedName("child")
    private List<ExploreTab> child;

    public String getParent() {
        return parent;
    }

    public List<ExploreTab> getChild() {
        return child;
    }

}
