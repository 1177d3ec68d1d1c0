// Stand-in for the JPush SDK (cn.jpush.android.api; not served by any registry): only the
// members this app calls.
// The outcome of JPushInterface.setAlias (the app always passes null).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
