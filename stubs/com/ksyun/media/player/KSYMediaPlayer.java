// Stand-in for the KSYun media player SDK (com.ksyun.media.player; not served by any registry):
// only the members this app calls. A media service, so nothing is fetched or decoded: the player
// keeps its state and reports through the listeners the app sets (prepareAsync reports
// onPrepared and seekTo onSeekComplete, both posted on the main looper); duration and position
// stay 0 and there is no screenshot.
package com.ksyun.media.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Keeps the player's state in fields and answers through posted callbacks: prepareAsync and seekTo
 * each post to the main looper, and each posted callback checks released, so nothing fires after
 * release(), which also drops queued posts. Instances come from Builder.build(), since the
 * constructor is private.
 */
public class KSYMediaPlayer implements IMediaPlayer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    /**
     * The completion, video-size, error, info and log listeners are only stored and never called
     * in this stub, unlike the real player, which reports playback events through them.
     */
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnLogEventListener onLogEventListener;
    private SurfaceHolder surfaceHolder;
    private String dataSource;
    private boolean playing;
    private boolean released;

    private KSYMediaPlayer(Context context) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnLogEventListener(OnLogEventListener listener) {
        onLogEventListener = listener;
    }

    public void setDisplay(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    public void setDataSource(String path) throws IOException {
        if (path == null) {
            throw new IOException("no data source");
        }
        dataSource = path;
    }

    public void prepareAsync() {
        mainHandler.post(() -> {
            if (!released && onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
    }

    public void start() {
        if (!released) {
            playing = true;
        }
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        released = true;
        playing = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public void seekTo(long position) {
        mainHandler.post(() -> {
            if (!released && onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(this);
            }
        });
    }

    public void reload(String path, boolean flushBuffer) {
        dataSource = path;
    }

    public Bitmap getScreenShot() {
        return null;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public KSYMediaPlayer build() {
            return new KSYMediaPlayer(context);
        }
    }
}
