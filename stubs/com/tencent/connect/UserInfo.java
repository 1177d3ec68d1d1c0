// Stand-in for the QQ Connect SDK (com.tencent.tauth / com.tencent.connect; not served by any
// registry): only the members this app calls.
// There is no QQ service to ask: getUserInfo() reports an error to its listener at once, unless a
// test called setUserInfoForTest: the next getUserInfo() then completes with that answer.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {

    private static JSONObject userInfoForTest;

    public UserInfo(Context context, QQToken token) {
    }

    /** Test hook: the next getUserInfo() completes with this answer (ret, nickname, gender, figureurl_qq_2 ...). */
    public static void setUserInfoForTest(JSONObject answer) {
        userInfoForTest = answer;
    }

    public void getUserInfo(IUiListener listener) {
        JSONObject answer = userInfoForTest;
        userInfoForTest = null;
        if (answer != null && listener != null) {
            listener.onComplete(answer);
        } else if (listener != null) {
            listener.onError(new UiError(-1, "QQ service not available"));
        }
    }
}
