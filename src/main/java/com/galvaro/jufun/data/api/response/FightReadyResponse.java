/*
 * Reply shape for a ready request: Gson fills code, and the text under key "c" goes into content.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightReadyResponse implements Serializable {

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
