// Stand-in for DanmakuFlameMaster (not served by any registry): only the members this app calls.
// Gives the danmaku a DanmakuView starts with.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {

    protected abstract IDanmakus parse();
}
