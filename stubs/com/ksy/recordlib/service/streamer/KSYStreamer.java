// Stand-in for the KSY live streamer SDK (com.ksy.recordlib; not served by any registry): only
// the members this app calls. A camera and media service, so no camera is opened and nothing is
// sent: startStream reports status 0 (streaming started) and stopStream status 1 (streaming
// stopped) to the status listener, posted on the main looper; no bytes are ever uploaded.
package com.ksy.recordlib.service.streamer;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class KSYStreamer {

    private static final int STATUS_START_STREAMING = 0;
    private static final int STATUS_STOP_STREAMING = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private KSYStreamerConfig config;
    private GLSurfaceView displayPreview;
    private OnStatusListener onStatusListener;
    private String url;
    private boolean streaming;

    public KSYStreamer(Context context) {
    }

    public void setConfig(KSYStreamerConfig config) {
        this.config = config;
        url = config.getUrl();
    }

    public void setDisplayPreview(GLSurfaceView displayPreview) {
        this.displayPreview = displayPreview;
    }

    public void setOnStatusListener(OnStatusListener onStatusListener) {
        this.onStatusListener = onStatusListener;
    }

    public void startCameraPreview() {
    }

    public boolean startStream() {
        if (streaming) {
            return false;
        }
        streaming = true;
        postStatus(STATUS_START_STREAMING);
        return true;
    }

    public boolean stopStream() {
        if (!streaming) {
            return false;
        }
        streaming = false;
        postStatus(STATUS_STOP_STREAMING);
        return true;
    }

    public void updateUrl(String url) {
        this.url = url;
    }

    public boolean startMixMusic(String path, boolean loop) {
        return false;
    }

    public boolean stopMixMusic() {
        return false;
    }

    public void setEnableReverb(boolean enable) {
    }

    public void switchCamera() {
    }

    public void setFrontCameraMirror(boolean mirror) {
    }

    public int getUploadedKBytes() {
        return 0;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        streaming = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void postStatus(int statusCode) {
        mainHandler.post(() -> {
            if (onStatusListener != null) {
                onStatusListener.onStatus(statusCode, 0, 0, null);
            }
        });
    }
}
