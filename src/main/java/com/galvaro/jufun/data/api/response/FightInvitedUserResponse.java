/*
 * Gson target for a reply that carries only a status code and a message, read from the short key
 * "c" into content.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightInvitedUserResponse implements Serializable{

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
