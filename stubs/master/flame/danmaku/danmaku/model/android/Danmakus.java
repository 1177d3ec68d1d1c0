// Stand-in for DanmakuFlameMaster (not served by any registry): only the members this app calls.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
}
