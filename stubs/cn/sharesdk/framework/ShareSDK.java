// Stand-in for ShareSDK (cn.sharesdk; not served by any registry): only the members this app
// calls.
package cn.sharesdk.framework;

import android.content.Context;

public final class ShareSDK {

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform();
    }
}
