// Stand-in for the Umeng social SDK, v4-era API (com.umeng.socialize; not served by any
// registry): only the members this app calls.
// The screen WeChat opens with its answer (the app's wxapi/WXEntryActivity extends it). No
// WeChat answer can arrive here, so it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
