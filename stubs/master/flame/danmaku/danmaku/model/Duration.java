// Stand-in for DanmakuFlameMaster (not served by any registry): only the members this app calls.
// How long a danmaku stays on screen, in milliseconds.
package master.flame.danmaku.danmaku.model;

public class Duration {
    public long value;

    public Duration(long value) {
        this.value = value;
    }
}
