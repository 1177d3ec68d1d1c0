// Stand-in for the WeChat Open SDK under its old package com.tencent.mm.sdk (not served by any
// registry: only the renamed com.tencent.mm.opensdk is): only the members this app calls.
// WeChat's answer to a request, given to IWXAPIEventHandler.onResp: errCode 0 is success, -1 an
// error and -2 a cancel; getType() names the kind of request answered.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
