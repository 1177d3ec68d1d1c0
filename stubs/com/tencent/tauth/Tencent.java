// Stand-in for the QQ Connect SDK (com.tencent.tauth / com.tencent.connect; not served by any
// registry): only the members this app calls.
// There is no QQ app or web sign-in to hand over to: login() reports a cancel to its listener at
// once and answers -1, so no sign-in succeeds unless a test calls setSignInForTest: the next login()
// then completes with that answer. The session fields (open id, access token and its expiry) are
// kept as set.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {
    private final String appId;
    private String openId;
    private String accessToken;
    private long expiresAt;
    private static JSONObject signInForTest;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId)
                && System.currentTimeMillis() < expiresAt;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        JSONObject answer = signInForTest;
        signInForTest = null;
        if (answer != null && listener != null) {
            listener.onComplete(answer);
            return 0;
        }
        if (listener != null) {
            listener.onCancel();
        }
        return -1;
    }

    /** Test hook: the next login() completes with this answer (openid, access_token, expires_in). */
    public static void setSignInForTest(JSONObject answer) {
        signInForTest = answer;
    }

    public void logout(Context context) {
        openId = null;
        accessToken = null;
        expiresAt = 0;
    }

    /** expiresIn is the token's lifetime in seconds. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresAt = TextUtils.isEmpty(expiresIn) || !TextUtils.isDigitsOnly(expiresIn)
                ? 0 : System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public QQToken getQQToken() {
        return new QQToken(appId);
    }
}
