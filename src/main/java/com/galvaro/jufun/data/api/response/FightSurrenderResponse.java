/*
 * Surrender reply shape: a status code and the message from JSON key "c", stored in content and
 * returned unchanged by the getters.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightSurrenderResponse implements Serializable{

    @SerializedName("code")
    public int code;
    @SerializedName("c")
    public String content;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
