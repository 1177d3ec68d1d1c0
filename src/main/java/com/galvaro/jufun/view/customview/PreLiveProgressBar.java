/*
 * Counts down before going live. A ring drawable animates its progress from full to empty over the
 * whole duration, while a main-thread handler ticks once a second and swaps a digit image after a
 * short scale bounce. Elapsed time lives in currentProgressTimeMs, which the handler advances and
 * which cancel resets. start begins both timers and keeps the listener that the last tick calls,
 * and cancel stops both.
 */
package com.galvaro.jufun.view.customview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;

public class PreLiveProgressBar extends RelativeLayout {

    @BindView(R.id.progress_image_view)
    ImageView progressImageView;

    @BindView(R.id.iv_timer_num)
    ImageView showTimerNum;

    /**
     * The ring whose progress property the countdown animation drives from 1 to 0.
     */
    CircularProgressDrawable drawable;

    private Animator circularAnimation;

    private static final int PRE_LIVE_PROGRESS_CHANGE_LOOP_TIME_MS = 1000;
    private static final int PRE_LIVE_PROGRESS_CHANGE_WHAT = 1001;
    private static final int DEFAULT_PROGRESS_TIME_MS = 4000;

    /**
     * Elapsed milliseconds, advanced by 1000 per tick and reset to 0 on completion and on cancel.
     */
    private int currentProgressTimeMs;

    /**
     * The handler rereads this on every tick, but the ring animation reads it only when start
     * builds it.
     */
    private int duration = DEFAULT_PROGRESS_TIME_MS;

    /**
     * Shows the whole seconds left. With duration 4000 and 1000 ms elapsed, it shows (4000 - 1000)
     * / 1000 = 3.
     */
    private void setProgress() {
        setTimerNum((duration - currentProgressTimeMs)/1000);
    }

    /**
     * With the default 4000 ms, the ticks at 1000, 2000 and 3000 bounce the digit to 3, 2 and 1.
     * The tick at 4000 resets the elapsed time and calls the listener without scheduling another
     * tick.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PRE_LIVE_PROGRESS_CHANGE_WHAT:
                    currentProgressTimeMs += 1000;
                    if (currentProgressTimeMs < duration) {
                        bounceToNextProgressNum();
                        handler.sendEmptyMessageDelayed(PRE_LIVE_PROGRESS_CHANGE_WHAT, PRE_LIVE_PROGRESS_CHANGE_LOOP_TIME_MS);
                    } else {
                        currentProgressTimeMs = 0;
                        if (onPreLiveProgressCompleteListener != null) {
                            onPreLiveProgressCompleteListener.onPreLiveProgressComplete();
                        }
                    }
                    break;
            }
        }
    };

    private OnPreLiveProgressCompleteListener onPreLiveProgressCompleteListener;

    public PreLiveProgressBar(Context context) {
        super(context);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pre_live_progress_bar, this, true);
        ButterKnife.bind(this);
        initViewData();
    }

    public PreLiveProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pre_live_progress_bar, this, true);
        ButterKnife.bind(this);
        initViewData();
    }

    public PreLiveProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pre_live_progress_bar, this, true);
        ButterKnife.bind(this);
        initViewData();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PreLiveProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pre_live_progress_bar, this, true);
        ButterKnife.bind(this);
        initViewData();
    }

    /**
     * Changes the digit at once, but the ring takes the new length only if this is called before
     * start.
     */
    public void setDuration(int duration) {
        this.duration = duration;
        setTimerNum(duration/1000);
    }

    /**
     * Runs after ButterKnife.bind in every constructor, since it touches the bound views.
     */
    private void initViewData() {
        setTimerNum(duration/1000);
        drawable = new CircularProgressDrawable.Builder()
                .setRingWidth(getResources().getDimensionPixelSize(R.dimen.pre_live_progress_under_line_size))
                .setOutlineColor(getResources().getColor(R.color.opacity_3_black))
                .setRingColor(getResources().getColor(R.color.white))
                .create();

        progressImageView.setRotation(180);

        progressImageView.setImageDrawable(drawable);
    }

    /**
     * Both timers begin together, and the first digit change comes one second after start.
     */
    public void start(OnPreLiveProgressCompleteListener onPreLiveProgressCompleteListener) {
        this.onPreLiveProgressCompleteListener = onPreLiveProgressCompleteListener;
        circularAnimation = getCircularAnimation();
        handler.sendEmptyMessageDelayed(PRE_LIVE_PROGRESS_CHANGE_WHAT, PRE_LIVE_PROGRESS_CHANGE_LOOP_TIME_MS);
        circularAnimation.start();
    }

    public interface OnPreLiveProgressCompleteListener {
        void onPreLiveProgressComplete();
    }

    private Animator getCircularAnimation() {
        AnimatorSet animation = new AnimatorSet();
        // ObjectAnimator sets "progress" by reflection, through the drawable's setProgress(float)
        // setter.
        ObjectAnimator progressAnimation = ObjectAnimator.ofFloat(this.drawable, "progress", 1.f, 0.f);
        progressAnimation.setDuration(duration);
        animation.playTogether(progressAnimation);
        return animation;
    }

    /**
     * The new digit is set in onAnimationEnd, so it appears at the end of the 200 ms bounce rather
     * than at the tick itself.
     */
    private void bounceToNextProgressNum() {
        Animator timerNumChangeAnimation = getTimerNumChangeAnimation();
        timerNumChangeAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setProgress();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        timerNumChangeAnimation.start();
    }

    private Animator getTimerNumChangeAnimation() {
        AnimatorSet animation = new AnimatorSet();
        animation.setDuration(200);

        // One sine cycle over 200 ms: the scale rises to 1.1, falls through 1.0 to 0.9, and ends
        // at 1.0.
        animation.setInterpolator(new CycleInterpolator(1));

        animation.playTogether(ObjectAnimator.ofFloat(showTimerNum, ImageView.SCALE_X, 1.f, 1.1f),
                ObjectAnimator.ofFloat(showTimerNum, ImageView.SCALE_Y, 1.f, 1.1f));

        return animation;
    }

    /**
     * Drops pending ticks, stops the ring, and restores the starting digit and elapsed time so
     * that start can begin again from zero. The listener is not called.
     */
    public void cancel() {
        handler.removeMessages(PRE_LIVE_PROGRESS_CHANGE_WHAT);
        if (circularAnimation != null) {
            circularAnimation.cancel();
        }
        setTimerNum(duration/1000);
        currentProgressTimeMs = 0;
    }

    /**
     * Only 1, 2 and 3 have images. Any other value, such as 4 for the default 4000 ms, leaves the
     * current image unchanged.
     */
    private void setTimerNum(int num) {
        switch (num) {
            case 1:
                showTimerNum.setImageDrawable(getResources().getDrawable(R.drawable.camera_recording_time_1));
                break;
            case 2:
                showTimerNum.setImageDrawable(getResources().getDrawable(R.drawable.camera_recording_time_2));
                break;
            case 3:
                showTimerNum.setImageDrawable(getResources().getDrawable(R.drawable.camera_recording_time_3));
                break;
        }
    }
}
