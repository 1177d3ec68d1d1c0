/*
 * Reply to sending an invite: Gson puts the status code in code and the text under key "c" into
 * msg.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightSendInviteReturnResponse implements Serializable{

    @SerializedName("code")
    public int code;
    @SerializedName("c")
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
