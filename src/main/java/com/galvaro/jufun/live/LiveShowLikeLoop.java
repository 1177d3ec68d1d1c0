/*
 * Spreads bursts of likes over time by calling OnShowLikeListener once per like. addLike() shows a
 * single pending like at once. For more than one, it starts a main-looper handler that shows one
 * like every 100 ms until the task count reaches zero, and isLooping stops a second message being
 * queued while one is pending.
 */
package com.galvaro.jufun.live;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 点赞时 自动平滑的循环添加点赞数 点赞效果分平均分布
 */
public class LiveShowLikeLoop {

    private static final int SHOW_LIKE_DELAY_MS = 100;//0.1s之间循环一次
    private static final int SHOW_LIKE_WHAT = 1001;//点赞

    private OnShowLikeListener onShowLikeListener;

    private boolean isLooping;//是否正在维护点赞的循环机制之内

    private int likeCountTask;//待显示的点赞任务数

    public LiveShowLikeLoop(OnShowLikeListener onShowLikeListener) {
        this.onShowLikeListener = onShowLikeListener;
    }

    public void addLike(int addLikeCount) {
        likeCountTask += addLikeCount;
        // Adding 1 to an empty count shows it now and returns the count to 0; adding 3 queues a
        // loop that shows them at about 100, 200 and 300 ms.
        if (likeCountTask <= 1) {
            isLooping = false;
            likeCountTask--;
            if (onShowLikeListener != null) {
                onShowLikeListener.onShowLike();
            }
        } else {
            if (!isLooping) {
                isLooping = true;
                mainThreadHandler.sendEmptyMessageDelayed(SHOW_LIKE_WHAT, SHOW_LIKE_DELAY_MS);
            }
        }
    }

    private Handler mainThreadHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_LIKE_WHAT://点赞
                    isLooping = false;
                    if (onShowLikeListener != null && likeCountTask > 0) {
                        onShowLikeListener.onShowLike();
                        likeCountTask--;
                        if (likeCountTask > 0 && !isLooping) {
                            isLooping = true;
                            mainThreadHandler.sendEmptyMessageDelayed(SHOW_LIKE_WHAT, SHOW_LIKE_DELAY_MS);
                        }
                    }
                    break;
            }
        }
    };

    public interface OnShowLikeListener {
        void onShowLike ();
    }
}
