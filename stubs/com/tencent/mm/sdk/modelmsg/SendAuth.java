// Stand-in for the WeChat Open SDK under its old package com.tencent.mm.sdk (not served by any
// registry: only the renamed com.tencent.mm.opensdk is): only the members this app calls.
// The sign-in request.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /**
     * WeChat's answer to a sign-in request: code is what the app trades for an access token.
     */
    public static class Resp extends BaseResp {
        public String code;

        @Override
        public int getType() {
            return 1;
        }
    }
}
