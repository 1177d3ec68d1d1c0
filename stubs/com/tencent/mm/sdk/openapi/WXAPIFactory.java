// Stand-in for the WeChat Open SDK under its old package com.tencent.mm.sdk (not served by any
// registry: only the renamed com.tencent.mm.opensdk is): only the members this app calls.
// There is no WeChat app to talk to: isWXAppInstalled() and isWXAppSupportAPI() answer false,
// getWXAppSupportAPI() 0, and sendReq() hands nothing over and answers false, so sign-in, share
// and payment requests go unanswered and nothing is paid. A test can call
// setWXAppInstalledForTest(true): the API then reports an installed WeChat that supports payment
// and sendReq() answers true (the request counts as handed over, and sentForTest() lists it); no
// answer comes back unless the test gives one to the IWXAPIEventHandler itself. handleIntent()
// finds no WeChat answer in an intent and answers false.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WXAPIFactory {

    // The lowest WeChat API level that PayUtils accepts for payment.
    private static final int PAY_SUPPORTED_API = 570425345;

    private static volatile boolean sInstalledForTest;
    private static final List<BaseReq> sSentForTest = new CopyOnWriteArrayList<>();

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return sInstalledForTest;
            }

            @Override
            public boolean isWXAppInstalled() {
                return sInstalledForTest;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return sInstalledForTest;
            }

            @Override
            public int getWXAppSupportAPI() {
                return sInstalledForTest ? PAY_SUPPORTED_API : 0;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (sInstalledForTest) {
                    sSentForTest.add(req);
                }
                return sInstalledForTest;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                return false;
            }
        };
    }

    /** Test hook: makes every IWXAPI report an installed WeChat (see the top comment). */
    public static void setWXAppInstalledForTest(boolean installed) {
        sInstalledForTest = installed;
        sSentForTest.clear();
    }

    /** Test hook: the requests handed over since setWXAppInstalledForTest, oldest first. */
    public static List<BaseReq> sentForTest() {
        return sSentForTest;
    }
}
