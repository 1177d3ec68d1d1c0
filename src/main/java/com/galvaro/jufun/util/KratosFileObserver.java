/*
 * Watches a directory for files that finish being written and turns each into a smaller JPEG, then
 * reports that JPEG's path to registered listeners. On a CLOSE_WRITE event with a non-empty name,
 * onEvent asks saveThumbImage for a half-screen-size copy. The image is decoded on the thread
 * pool, saved at quality 50 in the screenshots directory, and the source file is deleted. Only
 * after that does the callback notify every listener, on an RxJava io thread.
 */
package com.galvaro.jufun.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.FileObserver;
import android.text.TextUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.schedulers.Schedulers;

public class KratosFileObserver extends FileObserver {

    /**
     * The relative name from onEvent is appended straight to this prefix, so the trailing slash is
     * required.
     */
    public static final String SCREEN_SHOTS_PATH = Environment.getExternalStorageDirectory() + "/Pictures/Screenshots/";
    /**
     * Copy-on-write lets the io thread iterate a snapshot while other threads add or remove
     * listeners.
     */
    private List<IOnScreenShotsListener> listeners = new CopyOnWriteArrayList<>();

    public interface IOnScreenShotsListener {
        public void onFileChanged(String path);
    }
    
    public KratosFileObserver(String path) {
        super(path);
    }

    public KratosFileObserver(String path, int mask) {
        super(path, mask);
    }

    @Override
    public void onEvent(int event, String path) {
        switch (event) {
            case FileObserver.CLOSE_WRITE:{// FileObserver.CLOSE_WRITE
                if (!TextUtils.isEmpty(path)) {
                    //这里生成缩略图
                    final float scale = 0.5f;
                    // For example, a 1080x1920 screen gives a 540x960 decode target.
                    final int width = (int)(SystemUtils.getScreenWidthPx() * scale);
                    final int heigth = (int)(SystemUtils.getScreenHeightPx() * scale);
                    // The callback runs on an io thread, so listeners are called off the main
                    // thread.
                    saveThumbImage(path, width, heigth, (thumbPath) -> {
                        Stream.of(listeners).forEach(listener -> listener.onFileChanged(thumbPath));
                    });
                }
                break;
            }
            default:
                break;
        }
    }

    public void addScreenShotsListener(IOnScreenShotsListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeScreenShotsListener(IOnScreenShotsListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    private void saveThumbImage(String path, int zoomToW, int zoomToH, CallBack callBack) {
        // Observable.from on a Future waits for the pool task to finish; subscribeOn(io) moves
        // that blocking wait off the observer's thread.
        Observable.from(ThreadPool.submit(() -> {
            return ImageUtils.getSampleBmp(SCREEN_SHOTS_PATH + path, zoomToW, zoomToH);
           })).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(bitmap -> {
                    String savePath = FileUtils.saveBitmapToFile(bitmap,
                            FileUtils.getScreenShotsDirPath(), "temp" + System.currentTimeMillis() + ".jpg", 50);
                    // The source is deleted only after the save step; if decoding throws, the
                    // error handler prints it and neither deletion nor the callback happens.
                    FileUtils.deleteFile(SCREEN_SHOTS_PATH + path);
                    callBack.callBack(savePath);
                }, Throwable::printStackTrace);
    }

    interface CallBack {
        public void callBack(String savePath);
    }
}
