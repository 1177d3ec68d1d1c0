// Stand-in for the Sina Weibo Android SDK, v3-era API (not served by any registry: the served
// SDK is the rewritten API): only the members this app calls.
// An OAuth 2 access token: the user's uid, the token, and when it expires (epoch milliseconds,
// as the callers compare it with System.currentTimeMillis()). The app stores it with Gson.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {
    private String uid = "";
    private String token = "";
    private long expiresTime;

    /** Reads the standard OAuth 2 fields (access_token, expires_in in seconds) and the uid. */
    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        Oauth2AccessToken accessToken = new Oauth2AccessToken();
        if (values != null) {
            accessToken.uid = values.getString("uid", "");
            accessToken.token = values.getString("access_token", "");
            String expiresIn = values.getString("expires_in");
            if (!TextUtils.isEmpty(expiresIn) && TextUtils.isDigitsOnly(expiresIn)) {
                accessToken.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
            }
        }
        return accessToken;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && expiresTime > System.currentTimeMillis();
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }
}
