// Stand-in for the WeChat Open SDK under its old package com.tencent.mm.sdk (not served by any
// registry: only the renamed com.tencent.mm.opensdk is): only the members this app calls.
// Implemented by the screens WeChat answers (wxapi/WXPayEntryActivity).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
