// Stand-in for DanmakuFlameMaster (not served by any registry): only the members this app calls.
// Draws a danmaku's text into its cache; Proxy is told when a danmaku is drawn and released.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {

    public abstract static class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }
}
