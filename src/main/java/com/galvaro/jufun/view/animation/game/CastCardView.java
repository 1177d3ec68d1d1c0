/*
 * Draws five card backs that fade in and drop into a small stacked fan near the left side of the
 * view. startCastPokerAnim stores a staggered start time for each card and invalidates. Each
 * onDraw then works out every card's eased progress from the uptime clock and keeps asking for
 * frames while a drawn card is still moving. A card is only drawn once the previous card's stored
 * progress reaches 0.8, so mAnimationRatio links neighbouring cards across frames. The listener
 * gets onAnimationBegin on the first drawn frame of a run and onAnimationFinish whenever the last
 * card is drawn at full progress.
 */
package com.galvaro.jufun.view.animation.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.galvaro.jufun.R;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ViewUtils;

public class CastCardView extends View {
    private final static String TAG = "CastCardView";
    /**
     * Horizontal and vertical step, from SystemUtils.dpToPx(4), that spreads the two tilted top
     * cards apart in drawBackground.
     */
    private final int xTransDelta = SystemUtils.dpToPx(4);
    private final int yTransDelta = SystemUtils.dpToPx(4);
    private final static long DEFAULT_ANIMATION_DURATION = 150;
    private final static int TOTAL_COIN_NUM = 5;
    private final static int TRANSLATE_SIZE = 1200;
    private Drawable mCardDrawable;

    private long mAnimDuration;
    private PieceCoinView.FPoint mCurCenter;

    /**
     * Tilt in degrees at full progress for cards 3 and 4; drawBackground reaches this array
     * through index - 3.
     */
    private float[] mRotationAngel = { 7.5f, 15.5f };
    private boolean mIsFirst;
    /**
     * Eased progress of each card from the latest draw, read by shouldBeginAnima to gate the next
     * card.
     */
    private float[] mAnimationRatio;
    /**
     * Uptime start time of each card, filled by startCastPokerAnim.
     */
    private long[] mAnimationStartTime;

    private RotateView.OnAnimatoinListener mOnAnimatoinListener;

    public CastCardView(Context context) {
        this(context, null);
    }

    public CastCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void startCastPokerAnim(long duration) {
        setVisibility(View.VISIBLE);
        mIsFirst = true;
        // A zero or negative duration falls back to 150 ms, which also keeps the division in
        // drawCard away from zero.
        mAnimDuration = (duration > 0 ? duration : DEFAULT_ANIMATION_DURATION);
        mAnimationStartTime[0] = SystemClock.uptimeMillis();
        for (int i = 1; i < mAnimationStartTime.length; i++) {
            // each card starts 100 ms after the previous one
            mAnimationStartTime[i] = mAnimationStartTime[i - 1] + 100;
        }
        invalidate();
    }

    public void startCastPokerAnim() {
        startCastPokerAnim(DEFAULT_ANIMATION_DURATION);
    }

    private void init() {
        mCardDrawable = getContext().getResources().getDrawable(R.drawable.img_poker_back_small);
        ViewUtils.boundCenter(mCardDrawable);
        mAnimationStartTime = new long[TOTAL_COIN_NUM];
        mAnimationRatio = new float[TOTAL_COIN_NUM];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Requests four times the card's minimum size on each axis; resolveSize then keeps or
        // overrides that according to the parent's spec.
        int minw = mCardDrawable.getMinimumWidth() * 4;
        int w = resolveSize(minw, widthMeasureSpec);

        int minh = mCardDrawable.getMinimumHeight() * 4;
        int h = resolveSize(minh, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        initParms();
        // Cards are visited in index order, so a card's progress is stored before the next card
        // checks it in the same frame.
        for (int i = 0; i < mAnimationStartTime.length; i++) {
            if (shouldBeginAnima(i)) {
                drawCard(i, canvas);
            }
        }
    }

    private float getInterpolation(float input) {
        // Cosine ease-in-out over 0..1: input 0 gives cos(pi)/2 + 0.5 = 0, input 0.5 gives 0.5,
        // and input 1 gives cos(2pi)/2 + 0.5 = 1.
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0f) + 0.5f;
    }

    private boolean shouldBeginAnima(int index) {
        int preIndex = index - 1;
        // Card 0 always draws. With the 150 ms default, eased 0.8 is reached at a linear progress
        // of about 0.705, about 106 ms in, by which time the next card is about 6 ms past its own
        // start.
        return preIndex < 0 || mAnimationRatio[index - 1] >= 0.8;
    }

    private void drawCard(int index, Canvas canvas) {
        long curTime = SystemClock.uptimeMillis();
        // Linear progress is clamped to 0..1, so a card still waiting for its staggered start
        // stays at 0.
        float ratio = ((curTime - mAnimationStartTime[index]) * 1.0f / mAnimDuration);
        if (ratio <= 0f) {
            ratio = 0f;
        } else if (ratio >= 1.0f) {
            ratio = 1.0f;
        }
        ratio = getInterpolation(ratio);
        mAnimationRatio[index] = ratio;
        drawBackground(canvas, ratio, index);
        // startCastPokerAnim sets mIsFirst, so the begin callback fires once per run, on the first
        // card drawn.
        if (mIsFirst) {
            mIsFirst = false;
            if (mOnAnimatoinListener != null) {
                mOnAnimatoinListener.onAnimationBegin();
            }
        }

        // A card still moving keeps the frame loop going. A card at 1 requests no more frames, and
        // the last card at 1 reports completion.
        if (ratio >= 0 && ratio < 1.0f) {
            invalidate();
        } else {
            if (index == mAnimationStartTime.length - 1) {
                onFinish();
            }
        }
    }

    private void initParms() {
        // The position is set once, on the first draw: a fixed horizontal inset, with the vertical
        // middle taken from the height at that moment.
        if (mCurCenter == null) {
            mCurCenter = new PieceCoinView.FPoint();
            mCurCenter.x = SystemUtils.dpToPx(20);
            mCurCenter.y = getHeight() * 0.5f;
            Log.d("castcard", mCurCenter.x + " " + mCurCenter.y);
        }
    }

    public void onFinish() {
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
        // Lift above the anchor is 600 * (1 - ratio) capped at 5 * 60 = 300. A card therefore
        // holds at 300 px for the first half of its eased progress and then drops, e.g. 150 at
        // ratio 0.75 and 0 at ratio 1.
        float transDelta = Math.max(0, Math.min(600 * (1 - ratio), TOTAL_COIN_NUM * 60));
        Drawable d = mCardDrawable;
        // Gives 0 and 1 for cards 3 and 4 and a negative value for cards 0 to 2.
        int rotationIndex = 2 + index - TOTAL_COIN_NUM;

        // Cards 3 and 4 tilt as they settle and sit one or two steps right and higher; card 4, for
        // example, rotates 15.5 * ratio degrees and shifts 2 * xTransDelta right and 2 *
        // yTransDelta up.
        if (rotationIndex >= 0 && rotationIndex < mRotationAngel.length) {
            canvas.rotate(mRotationAngel[rotationIndex] * ratio);
            transDelta += (rotationIndex + 1) * yTransDelta;
            canvas.translate((rotationIndex + 1) * xTransDelta, 0);
        } else {
            // Cards 0 to 2 stack 5 px higher per index: 0, 5 and 10 px.
            transDelta += index * (TOTAL_COIN_NUM + 0);
        }
        // Alpha follows progress and is set on the shared drawable before every card is drawn.
        d.setAlpha((int) (ratio * 255));
        canvas.translate(0, -transDelta);
        d.draw(canvas);
        canvas.restore();
        canvas.restore();
    }
}
