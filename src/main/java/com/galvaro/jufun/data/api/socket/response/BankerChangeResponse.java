package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Result of going up or down as hundred-bull banker: code 0 is success; for some codes content
 * holds a coin amount, otherwise a message.
 */
public class BankerChangeResponse implements Serializable {
    private static final long serialVersionUID = 5360153683337937418L;

    @SerializedName("code")
    protected int code;
    @SerializedName("c")
    protected String content;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
