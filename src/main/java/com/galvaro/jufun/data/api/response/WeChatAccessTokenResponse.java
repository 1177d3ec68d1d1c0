/*
 * Decodes the WeChat OAuth access token reply with Gson, mapping snake_case keys such as
 * expires_in and access_token onto camelCase fields that are readable only through getters.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeChatAccessTokenResponse implements Serializable {
    private static final long serialVersionUID = 3364747216797738197L;

    @SerializedName("expires_in")
    private long expiresInTime;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("openid")
    private String openId;

    @SerializedName("scope")
    private String scope;

    @SerializedName("unionid")
    private String unionId;

    @SerializedName("access_token")
    private String accessToken;

    /**
     * The token fields and errcode/errmsg are declared side by side, so one type can decode both a
     * success body and an error body; errCode stays 0 when the reply has no errcode key.
     */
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

    public String getUnionId() {
        return unionId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

}
