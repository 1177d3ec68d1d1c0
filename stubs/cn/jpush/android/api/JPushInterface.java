// Stand-in for the JPush SDK (cn.jpush.android.api; not served by any registry): only the
// members this app calls. There is no push service: init and the activity hooks do nothing, and
// setAlias registers nothing and reports a failure to its callback when one is given.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(-1, alias, null);
        }
    }
}
