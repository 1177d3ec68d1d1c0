package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Tag shown on a statistics row; color is a "#RRGGBB" string.
 */
public class LiveStatisticsTag implements Serializable {
    private static final long serialVersionUID = 181398258866637735L;

    @SerializedName("name")
    private String name;

    @SerializedName("color")
    private String color;

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

}
