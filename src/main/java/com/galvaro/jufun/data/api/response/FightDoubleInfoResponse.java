/*
 * Gson-mapped message for one bout, carrying a result code, text under the short key c and a times
 * count as an int, all read through getters.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightDoubleInfoResponse implements Serializable {

    @SerializedName("bout")
    public int bout;
    @SerializedName("code")
    public int code;
    @SerializedName("c")
    public String content;
    @SerializedName("times")
    public int times;

    public int getBout() {
        return bout;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public int getTimes() {
        return times;
    }

}
