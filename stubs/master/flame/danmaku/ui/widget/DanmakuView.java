// Stand-in for DanmakuFlameMaster (not served by any registry): only the members this app calls.
// The view draws no danmaku (the engine would outgrow all its callers): added danmaku are
// dropped. prepare() reports Callback.prepared() on the main thread, as the callers start the
// view from there; getCurrentTime() is the time in milliseconds since start().
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DrawHandler.Callback callback;
    private long startTime = -1;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        // No danmaku are drawn, so none can be clicked.
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void start() {
        startTime = SystemClock.uptimeMillis();
    }

    public long getCurrentTime() {
        return startTime < 0 ? 0 : SystemClock.uptimeMillis() - startTime;
    }

    public void addDanmaku(BaseDanmaku item) {
    }

    public void clearDanmakusOnScreen() {
    }

    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        callback = null;
        startTime = -1;
    }
}
