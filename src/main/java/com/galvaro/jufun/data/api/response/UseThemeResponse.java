/*
 * Gson fills the chosen theme's id from the key id. A missing key leaves 0.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Theme that was put to use.
 */
public class UseThemeResponse implements Serializable {
    private static final long serialVersionUID = 1171913838184990755L;

    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }

}
