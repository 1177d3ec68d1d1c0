/*
 * One winner entry with a name and a win value. win is kept as a String, so arithmetic on it needs
 * parsing first.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HundredBullTopWinnerResponse implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("win")
    private String win;

    public String getName() {
        return name;
    }

    public String getWin() {
        return win;
    }
}
