/*
 * Animates four coins that each fall from 300 px above the view's centre to the centre while
 * fading in, with starts 200 ms apart. startDropAnim sets the start times and invalidates. onDraw
 * then recomputes each coin's eased progress from the uptime clock and keeps invalidating while a
 * drawn coin is still moving. A coin is drawn only after the previous coin's stored progress
 * reaches 0.8. When the fourth coin reaches full progress, the view hides itself and notifies the
 * listener.
 */
package com.galvaro.jufun.view.animation.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.galvaro.jufun.R;
import com.galvaro.jufun.util.ViewUtils;

public class DropCoinView extends View {
    private final static String TAG = "DropCoinView";

    private final static long DEFAULT_ANIMATION_DURATION = 300;
    private final static int TOTAL_COIN_NUM = 4;
    /**
     * Pixels added to the coin's minimum width and height in onMeasure.
     */
    private final static int FIX_SIZE = 600;
    private Drawable mCoinDrawable;

    private long mAnimDuration;
    private PieceCoinView.FPoint mCurCenter;

    private boolean mIsFirst;
    /**
     * Eased progress of each coin from the latest draw, read by shouldBeginAnima.
     */
    private float[] mAnimationRatio;
    private long[] mAnimationStartTime;

    private RotateView.OnAnimatoinListener mOnAnimatoinListener;

    public DropCoinView(Context context) {
        this(context, null);
    }

    public DropCoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mCoinDrawable = getContext().getResources().getDrawable(R.drawable.golden_coin);
        ViewUtils.boundCenter(mCoinDrawable);
        mAnimationStartTime = new long[TOTAL_COIN_NUM];
        mAnimationRatio = new float[TOTAL_COIN_NUM];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minw = mCoinDrawable.getMinimumWidth() + FIX_SIZE;
        int w = resolveSize(minw, widthMeasureSpec);

        int minh = mCoinDrawable.getMinimumHeight() + FIX_SIZE;
        int h = resolveSize(minh, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        initParms();
        for (int i = 0; i < mAnimationStartTime.length; i++) {
            if (shouldBeginAnima(i)) {
                drawCoin(i, canvas);
            }
        }
    }

    public float getInterpolation(float input) {
        // Cosine ease-in-out: 0 maps to 0, 0.5 to 0.5 and 1 to 1, slow at both ends.
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0f) + 0.5f;
    }

    private boolean shouldBeginAnima(int index) {
        int preIndex = index - 1;
        // With the 300 ms default, eased 0.8 is reached at a linear progress of about 0.705,
        // roughly 212 ms in, so each next coin appears about 12 ms after its own staggered start.
        return preIndex < 0 || mAnimationRatio[index - 1] >= 0.8;
    }

    private void drawCoin(int index, Canvas canvas) {
        long curTime = SystemClock.uptimeMillis();
        // Linear progress is clamped to 0..1 before easing, so a coin before its start time stays
        // at 0.
        float ratio = ((curTime - mAnimationStartTime[index]) * 1.0f / mAnimDuration);
        if (ratio <= 0f) {
            ratio = 0f;
        } else if (ratio >= 1.0f) {
            ratio = 1.0f;
        }
        ratio = getInterpolation(ratio);
        mAnimationRatio[index] = ratio;

        drawBackground(canvas, ratio, index);
        if (mIsFirst) {
            mIsFirst = false;
            if (mOnAnimatoinListener != null) {
                mOnAnimatoinListener.onAnimationBegin();
            }
        }

        if (ratio >= 0.0f && ratio < 1.0f) {
            invalidate();
        } else if (index == 3) {
            // Index 3 is the last of the four coins, so that coin reaching full progress ends the
            // run.
            onFinish();
        }

    }

    private void initParms() {
        if (mCurCenter == null) {
            mCurCenter = new PieceCoinView.FPoint();
            // The centre comes from the size at the first draw and is reused afterwards.
            mCurCenter.x = getWidth() * 0.5f;
            mCurCenter.y = getHeight() * 0.5f;
        }
    }

    public void onFinish() {
        // Hides the view first, then notifies the listener.
        setVisibility(View.GONE);
        if (mOnAnimatoinListener != null) {
            mOnAnimatoinListener.onAnimationFinish();
        }
    }

    public void setmOnAnimatoinListener(RotateView.OnAnimatoinListener mOnAnimatoinListener) {
        this.mOnAnimatoinListener = mOnAnimatoinListener;
    }

    private void drawBackground(Canvas canvas, float ratio, int index) {
        canvas.save();
        canvas.translate(mCurCenter.x, mCurCenter.y);
        canvas.save();
        // Lift above the centre is (1 - ratio) * 300: 300 px at start, 150 at ratio 0.5 and 0 at
        // rest, with the clamp holding it within 0..300.
        float transDelta = Math.max(0, Math.min((1 - ratio) * 300, 300));
        Drawable d = mCoinDrawable;
        // drawCoin clears mIsFirst right after this call, so this branch runs only on the first
        // frame of coin 0. With ratio near 0 that frame is near full alpha, and every later frame
        // fades in with ratio * 255.
        if (mIsFirst && index == 0) {
            d.setAlpha((int) ((1 - ratio) * 255));
        } else {
            d.setAlpha((int) (ratio * 255));
        }

        canvas.translate(0, -transDelta);
        d.draw(canvas);
        canvas.restore();
        canvas.restore();
    }

    public void startDropAnim(long duration) {
        mIsFirst = true;
        // A non-positive duration uses 300 ms, keeping the division in drawCoin non-zero.
        mAnimDuration = (duration > 0 ? duration : DEFAULT_ANIMATION_DURATION);
        mAnimationStartTime[0] = SystemClock.uptimeMillis();
        for (int i = 1; i < mAnimationStartTime.length; i++) {
            // each coin starts 200 ms after the previous one
            mAnimationStartTime[i] = mAnimationStartTime[i - 1] + 200;
        }
        invalidate();
    }

    public void startDropAnim() {
        startDropAnim(DEFAULT_ANIMATION_DURATION);
    }

}
