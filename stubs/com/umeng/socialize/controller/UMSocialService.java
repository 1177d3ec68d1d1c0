// Stand-in for the Umeng social SDK, v4-era API (com.umeng.socialize; not served by any
// registry): only the members this app calls.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SocializeConfig;

public class UMSocialService {
    private final SocializeConfig config = new SocializeConfig();

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }
}
