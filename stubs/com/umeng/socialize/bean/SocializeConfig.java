// Stand-in for the Umeng social SDK, v4-era API (com.umeng.socialize; not served by any
// registry): only the members this app calls.
// No sign-in (SSO) handler is registered, so getSsoHandler() finds none and answers null, which
// every caller checks for.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
