// Stand-in for the Umeng social SDK, v4-era API (com.umeng.socialize; not served by any
// registry): only the members this app calls.
// A sign-in handler that takes the result of the sign-in screen it started.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

    public abstract void authorizeCallBack(int requestCode, int resultCode, Intent data);
}
