// Stand-in for the Sina Weibo Android SDK, v3-era API (not served by any registry: the served
// SDK is the rewritten API): only the members this app calls.
// There is no Weibo app or web sign-in to hand over to: authorize() reports a cancel to its
// listener at once, and authorizeCallBack() has no result to deliver. Nothing ever reports a
// successful sign-in.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WeiboAuthListener listener) {
        listener.onCancel();
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
