/*
 * Holds the result of a token refresh as Gson parses it: access and refresh tokens, the open id,
 * scope and an expiry value, each exposed read-only. The errcode and errmsg keys are parsed into
 * the same object, so one class receives both the success and the error shapes.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefreshAccessTokenResponse implements Serializable{

    private static final long serialVersionUID = -412031389703070741L;

    /**
     * access_token : ACCESS_TOKEN
     * refresh_token : REFRESH_TOKEN
     * openid : OPENID
     * scope : SCOPE
     * "errcode":
     * "errmsg":
     */

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("openid")
    private String openId;
    @SerializedName("scope")
    private String scope;
    /**
     * Read into a long; when the key is missing Gson leaves it at 0.
     */
    @SerializedName("expires_in")
    private long expiresInTime;
    @SerializedName("errcode")
    private int errCode;
    @SerializedName("errmsg")
    private String errMsg;


    public long getExpiresInTime() {
        return expiresInTime;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getScope() {
        return scope;
    }

    public String getAccessToken() {
        return accessToken;
    }


}
