// Stand-in for the QQ Connect SDK (com.tencent.tauth / com.tencent.connect; not served by any
// registry): only the members this app calls.
// There is no QQ service to ask: getUserInfo() reports an error to its listener at once.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ service not available"));
        }
    }
}
