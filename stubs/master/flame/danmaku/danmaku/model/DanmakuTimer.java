// Stand-in for DanmakuFlameMaster (not served by any registry): only the members this app calls.
// The clock handed to DrawHandler.Callback.updateTimer.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
}
