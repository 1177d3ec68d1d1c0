// Stand-in for the Umeng social SDK, v4-era API (com.umeng.socialize; not served by any
// registry): only the members this app calls.
package com.umeng.socialize.controller;

public final class UMServiceFactory {

    private UMServiceFactory() {
    }

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
