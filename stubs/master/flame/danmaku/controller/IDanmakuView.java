// Stand-in for DanmakuFlameMaster (not served by any registry): only the members this app calls.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public interface IDanmakuView {

    interface OnDanmakuClickListener {
        void onDanmakuClick(IDanmakus danmakus);

        void onDanmakuClick(BaseDanmaku latest);
    }
}
