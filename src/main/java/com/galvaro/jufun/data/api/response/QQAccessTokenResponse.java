/*
 * Holds an OAuth-style access-token reply, mapping its snake_case JSON keys onto camelCase fields.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QQAccessTokenResponse implements Serializable {
    private static final long serialVersionUID = -1433390677185242319L;

    /**
     * expires_in is read into an int, and a missing key gives 0.
     */
    @SerializedName("expires_in")
    private int expiresIn;
    @SerializedName("openid")
    private String openId;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("msg")
    private String msg;

    /**
     * msg is the only field with a setter, so callers can replace the message after parsing.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getOpenId() {
        return openId;
    }

    public String getMsg() {
        return msg;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
