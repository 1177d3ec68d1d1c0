// Stand-in for the Sina Weibo Android SDK, v3-era API (not served by any registry: the served
// SDK is the rewritten API): only the members this app calls.
// There is no Weibo app to share through: the API answers that no supported Weibo app is there
// (isWeiboAppSupportAPI() false, getWeiboAppSupportAPI() 0), and sendRequest() hands nothing over
// and answers false.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

public final class WeiboShareSDK {

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return false;
            }

            @Override
            public boolean isWeiboAppSupportAPI() {
                return false;
            }

            @Override
            public int getWeiboAppSupportAPI() {
                return 0;
            }

            @Override
            public boolean sendRequest(Activity activity, BaseRequest request) {
                return false;
            }
        };
    }
}
