// Stand-in for the QQ Connect SDK (com.tencent.tauth / com.tencent.connect; not served by any
// registry): only the members this app calls.
// The session a UserInfo request is made with (Tencent.getQQToken()); the stand-in makes no
// requests, so it holds nothing.
package com.tencent.connect.auth;

public class QQToken {

    public QQToken(String appId) {
    }
}
