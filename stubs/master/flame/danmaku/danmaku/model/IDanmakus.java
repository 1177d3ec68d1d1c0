// Stand-in for DanmakuFlameMaster (not served by any registry): only the members this app calls.
// A collection of danmaku.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
}
