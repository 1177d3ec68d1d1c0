// Stand-in for the WeChat Open SDK under its old package com.tencent.mm.sdk (not served by any
// registry: only the renamed com.tencent.mm.opensdk is): only the members this app calls.
// A request handed to WeChat through IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
