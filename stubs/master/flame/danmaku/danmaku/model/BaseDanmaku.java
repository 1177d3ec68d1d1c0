// Stand-in for DanmakuFlameMaster (not served by any registry): only the members this app calls.
// One comment flying over the video: its text and how it is drawn.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public long time;
    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public int padding;
    public int priority;
    public boolean isLive;
    public Duration duration;
    public String userHash;
    public Object obj;
}
