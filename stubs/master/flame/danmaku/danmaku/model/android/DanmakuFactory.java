// Stand-in for DanmakuFlameMaster (not served by any registry): only the members this app calls.
// Makes the danmaku that are added to a DanmakuView (DanmakuContext.mDanmakuFactory).
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        return new BaseDanmaku();
    }
}
