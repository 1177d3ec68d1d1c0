/*
 * Plays a frame animation from a list of local image files by swapping this layout's background
 * bitmap on a timer. setImageData stores the list and interval, hides the view and prefetches
 * early frames into the DiskImageLoader memory cache, so it must run before startAnim. startAnim
 * shows the view and draws frame 0; each LOOP_FRAME message on the main-thread handler draws the
 * next frame and schedules the one after, until the last frame triggers a stop. Listeners hear
 * onLoadFinish, onStart and onStop along the way.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.annimon.stream.Stream;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.util.LogUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FramesImageView extends RelativeLayout {
    /**
     * The only message code the handler acts on; each one advances the animation by one frame.
     */
    private static final int LOOP_FRAME = 1002;
    private int currentIndex;
    private List<String> imageFileUriList;
    private int frameDuration;
    private int width;
    private int height;
    private OnAnimationStateChangeListener onAnimationStateChangeListener;
    private boolean isRuning;

    public FramesImageView(Context context) {
        super(context);
    }

    public FramesImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FramesImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private DiskImageLoader diskImageLoader;

    /**
     * @param imageFileUriList 本地帧动画
     * @param frameDuration    每帧间隔 (毫秒)
     */
    public void setImageData(List<String> imageFileUriList, int frameDuration, int width, int height) {
        diskImageLoader = DiskImageLoader.getInstance();
        this.imageFileUriList = imageFileUriList;
        this.frameDuration = frameDuration;
        this.width = width;
        this.height = height;
        currentIndex = 0;
        setVisibility(INVISIBLE);
        // Prefetch only runs for lists of more than two frames; each call walks forward past
        // frames already cached, so the three calls may all reach the same uncached frame.
        if (imageFileUriList.size() > 2) {
            Stream.of(0, 1, 2).forEach(position -> getImage(position));
        }
        if (onAnimationStateChangeListener != null) {
            onAnimationStateChangeListener.onLoadFinish();
        }
    }

    public void setImageData(List<String> imageFileUriList, int frameDuration) {
        setImageData(imageFileUriList, frameDuration, 0, 0);
    }

    public void stopAnim(boolean isDelayed, boolean isCloseData) {
        stopAnim(isDelayed, isCloseData, false);
    }

    public void stopAnim(boolean isDelayed, boolean isCloseData, boolean isDetached) {
        handler.removeMessages(LOOP_FRAME);
        currentIndex = 0;
        if (isDelayed) {
            // With isDelayed the listener and cleanup run 500 ms later on the main looper, so the
            // last frame stays visible that long; removeMessages above has already cancelled any
            // pending frame.
            handler.postDelayed(() -> {
                // When called from onDetachedFromWindow, isDetached is true, so the listener hears
                // no onStop.
                if (!isDetached && onAnimationStateChangeListener != null) {
                    onAnimationStateChangeListener.onStop();
                    isRuning = false;
                }
                if (isCloseData)
                    closeData();
            }, 500);
        } else {
            if (!isDetached && onAnimationStateChangeListener != null) {
                onAnimationStateChangeListener.onStop();
                isRuning = false;
            }
            if (isCloseData)
                closeData();
        }
    }

    public void startAnim() {
        // Clearing all callbacks, not only LOOP_FRAME, also drops a delayed stop posted by an
        // earlier run, which would otherwise fire onStop during this one.
        handler.removeCallbacksAndMessages(null);
        setVisibility(VISIBLE);
        currentIndex = 0;
        if (imageFileUriList != null && imageFileUriList.size() > 2) {
            Stream.of(0, 1).forEach(position -> getImage(position));
        }
        setImageData();
        if (onAnimationStateChangeListener != null) {
            onAnimationStateChangeListener.onStart();
            isRuning = true;
        }
    }

    private void setImageData() {
        // An empty or missing list ends with the delayed stop instead of drawing anything.
        if (imageFileUriList == null || imageFileUriList.isEmpty()) {
            stopAnim(true, true);
            return;
        }
        //开始设置背景图
        Bitmap bitmap = diskImageLoader.getBitmapFromMemCache(imageFileUriList.get(currentIndex));
        if (bitmap != null) {
            setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
        } else {
            Observable.from(diskImageLoader.getLocalBitmap(imageFileUriList.get(currentIndex)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap1 -> {
                        setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap1));
                    }, throwable -> {
                        throwable.printStackTrace();
                    });
        }
        // Example: with 10 frames, drawing index 8 advances to 9, prefetches it and schedules it
        // frameDuration ms later; drawing index 9 finds no successor and stops.
        if (currentIndex + 1 < imageFileUriList.size()) {
            currentIndex++;
            getImage(currentIndex);
            handler.sendEmptyMessageDelayed(LOOP_FRAME, frameDuration);
        } else {
            stopAnim(true, true);
        }
    }

    /**
     * Recurses past cached frames and asks the loader to cache the first uncached one at or after
     * position; with frames 0 and 1 cached and 2 missing, getImage(0) ends by loading 2.
     * Out-of-range positions do nothing.
     */
    private void getImage(int position) {
        if (position < imageFileUriList.size()) {
            Bitmap bitmap = diskImageLoader.getBitmapFromMemCache(imageFileUriList.get(position));
            if (bitmap == null) {
                diskImageLoader.saveLocalImageToLru(imageFileUriList.get(position));
            } else {
                getImage(position + 1);
            }
        }
    }

    private void closeData() {
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOOP_FRAME:
                    setImageData();
                    break;
            }
        }
    };


    public void setOnAnimationStateChangeListener(OnAnimationStateChangeListener onAnimationStateChangeListener) {
        this.onAnimationStateChangeListener = onAnimationStateChangeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnim(true, true, true);
        closeData();
        LogUtils.e("framesImageView onDetachedFromWindow");
    }

    public boolean isRuning() {
        return isRuning;
    }

    public interface OnAnimationStateChangeListener {
        void onLoadFinish();

        void onStart();

        void onStop();
    }


}
