/*
 * Decodes the return_code and return_msg keys into read-only code and message values via Gson;
 * each is null when its key is absent.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeChatPayNotifyResponse implements Serializable {
    private static final long serialVersionUID = -2509412626950771946L;

    @SerializedName("return_code")
    protected String code;

    @SerializedName("return_msg")
    protected String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
