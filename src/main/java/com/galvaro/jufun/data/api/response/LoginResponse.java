package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Login result: the user, the API token, the Tencent user signature and whether the account is new.
 */
public class LoginResponse implements Serializable {
    private static final long serialVersionUID = 2519033245058951873L;

    @SerializedName("user")
    private User user;

    @SerializedName("token")
    private String token;

    @SerializedName("tencentUserSig")
    private String tencentUserSig;

    @SerializedName("newUser")
    private boolean newUser;

    public User getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public String getTencentUserSig() {
        return tencentUserSig;
    }

    public boolean isNewUser() {
        return newUser;
    }

}
