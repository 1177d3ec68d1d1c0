// Stand-in for DanmakuFlameMaster (not served by any registry): only the members this app calls.
// A cache stuffer for spanned text.
package master.flame.danmaku.danmaku.model.android;

public class SpannedCacheStuffer extends BaseCacheStuffer {
}
