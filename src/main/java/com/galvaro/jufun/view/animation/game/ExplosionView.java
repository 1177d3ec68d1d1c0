/*
 * Plays a three-phase sequence at the centre of the view. First, a main drawable drops in and
 * tilts while a line and two alternating flame drawables slide beside it. Next comes a flipbook of
 * five piece drawables, and last the tombstone drawable rises and settles with the hat drawable
 * above it. The three finish flags form a state machine that onDraw advances in order; the first
 * and third phases are timed from the uptime clock through getRatio, while the middle one counts
 * drawn frames. onDraw invalidates until every flag is set, then posts mHideTask to hide the view
 * after 1000 ms, and nothing plays until startExplosiveAnim resets the flags, counters and clock.
 */
package com.galvaro.jufun.view.animation.game;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.galvaro.jufun.R;
import com.galvaro.jufun.util.ViewUtils;

public class ExplosionView extends View {
    private final static String TAG = "ExplotionView";
    private final static long DEFAULT_ANIMATION_DURATION = 1000;
    private final static int FIX_SIZE = 1000;
    private long mAnimDuration;
    private PieceCoinView.FPoint mCurCenter;
    private Drawable mTombDrawable;
    private Drawable mExplosiveDrawable;
    private Drawable mExplosiveLine;
    private Drawable mTombhatDrawable;
    private Drawable[] mExplosiveFires;
    private Drawable[] mExplosivePieces;
    private long mAnimationStartTime;
    /**
     * Progress thresholds: 0.6 ends the first phase and splits the tombstone's motion, while 0.7
     * and 0.9 split the hat's motion.
     */
    private float[] mAnimationRatio = { 0.6f, 0.7f, 0.9f };
    /**
     * Frame counters for the piece flipbook and the flame alternation; each advances once per
     * draw, so their speed follows the frame rate.
     */
    private int mPieceCount;
    private int mLightCount;
    private int pieceIds[] = { R.drawable.explosive1, R.drawable.explosive2, R.drawable.explosive3,
            R.drawable.explosive4, R.drawable.explosive5 };

    /**
     * Start true so nothing is drawn before startExplosiveAnim; that method clears all three
     * together, and they are set one by one as each phase ends.
     */
    private boolean mIsFireFinish = true;
    private boolean mIsExplosiveFinish = true;
    private boolean mIsTomFinish = true;
    /**
     * Held in a field so startExplosiveAnim can cancel a pending hide with removeCallbacks.
     */
    private final Runnable mHideTask = new Runnable() {
        @Override
        public void run() {
            ExplosionView.this.setVisibility(View.GONE);
        }
    };

    public ExplosionView(Context context) {
        this(context, null);
    }

    public ExplosionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void startExplosiveAnim(long duration) {
        // A non-positive duration uses 1000 ms; this value only times the first phase, because the
        // third phase sets its own 300 ms.
        mAnimDuration = (duration > 0 ? duration : DEFAULT_ANIMATION_DURATION);
        mAnimationStartTime = SystemClock.uptimeMillis();
        mIsFireFinish = mIsTomFinish = mIsExplosiveFinish = false;
        mLightCount = mPieceCount = 0;
        // A hide posted by an earlier finished draw must not cut this run short.
        removeCallbacks(mHideTask);
        setVisibility(View.VISIBLE);
        invalidate();
    }

    public void startExplosiveAnim() {
        startExplosiveAnim(DEFAULT_ANIMATION_DURATION);
    }

    private void init() {
        Resources res = getContext().getResources();

        mExplosiveDrawable = res.getDrawable(R.drawable.explosive);
        mExplosiveLine = res.getDrawable(R.drawable.explosive_line);
        ViewUtils.boundCenter(mExplosiveDrawable);
        ViewUtils.boundCenter(mExplosiveLine);

        mExplosiveFires = new Drawable[2];
        mExplosiveFires[0] = res.getDrawable(R.drawable.explosive_firelight);
        mExplosiveFires[1] = res.getDrawable(R.drawable.explosive_firedark);
        for (Drawable dra : mExplosiveFires) {
            ViewUtils.boundCenter(dra);
        }

        mExplosivePieces = new Drawable[pieceIds.length];
        for (int i = 0; i < mExplosivePieces.length; i++) {
            mExplosivePieces[i] = res.getDrawable(pieceIds[i]);
            ViewUtils.boundCenter(mExplosivePieces[i]);
        }
        mTombDrawable = res.getDrawable(R.drawable.explosive_tombstone);
        mTombhatDrawable = res.getDrawable(R.drawable.explosive_tomehat);
        ViewUtils.boundCenter(mTombDrawable);
        ViewUtils.boundCenter(mTombhatDrawable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Requests a 1000 px square, which resolveSize adjusts to the parent's spec; the drawing
        // offsets below are also scaled from FIX_SIZE.
        int w = resolveSize(FIX_SIZE, widthMeasureSpec);

        int h = resolveSize(FIX_SIZE, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        initParms();

        if (mIsFireFinish == false) {
            float ratio = getRatio();
            // With 1000 ms, eased 0.6 is reached at a linear progress of about 0.564, roughly 564
            // ms in. The frame that crosses it only sets the flag and draws nothing, and the
            // invalidate below brings on the next phase.
            if (ratio <= mAnimationRatio[0]) {
                drawExplosive(ratio, canvas);
            } else {
                mIsFireFinish = true;
            }
        } else {
            if (mIsExplosiveFinish == false) {
                drawPieces(canvas);
                // drawPieces has already incremented the counter, so 14 frames are shown, with
                // indices 0,0,0,1,1,1,2,2,2,3,3,3,4,4.
                if (mPieceCount >= 14) {
                    mIsExplosiveFinish = true;
                    // restart the clock for the tombstone phase
                    mAnimationStartTime = SystemClock.uptimeMillis();
                    // The tombstone phase runs for 300 ms whatever duration was requested.
                    mAnimDuration = 300;
                }
            } else {
                if (mIsTomFinish == false) {
                    float ratio = getRatio();
                    drawCombStone(ratio, canvas);
                    // Once linear progress clamps to 1, the eased value is 1 and this phase ends.
                    if (ratio >= 1.0f) {
                        mIsTomFinish = true;
                    }
                }
            }
        }

        if (mIsFireFinish && mIsExplosiveFinish && mIsTomFinish) {
            // Every draw with all phases done posts another hide. Because the flags start true, a
            // draw before any run can also post one, which startExplosiveAnim removes.
            this.postDelayed(mHideTask, DEFAULT_ANIMATION_DURATION);
        } else {
            invalidate();
        }
    }

    private float getRatio() {
        long curTime = SystemClock.uptimeMillis();
        // Linear progress since mAnimationStartTime, clamped to 0..1 and then eased; mAnimDuration
        // is the requested value in the first phase and 300 in the third.
        float ratio = ((curTime - mAnimationStartTime) * 1.0f / mAnimDuration);
        if (ratio <= 0f) {
            ratio = 0f;
        } else if (ratio >= 1.0f) {
            ratio = 1.0f;
        }
        return getInterpolation(ratio);
    }

    public float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0f) + 0.5f;
    }

    private void drawPieces(Canvas canvas) {
        canvas.save();
        canvas.translate(mCurCenter.x, mCurCenter.y);

        canvas.save();
        // Moves to the next of the five piece drawables every three frames; % 5 keeps the index in
        // range if the count ever passes 14.
        int index = (mPieceCount / 3) % 5;
        Drawable d = mExplosivePieces[index];
        mPieceCount++;
        d.draw(canvas);
        canvas.restore();

        canvas.restore();
    }

    private void drawCombStone(float ratio, Canvas canvas) {
        canvas.save();
        canvas.translate(mCurCenter.x, mCurCenter.y);

        canvas.save();

        // Tombstone lift in px above centre by range: (1 - ratio) * 1000/3 up to 0.6, about 333 at
        // 0 and 133 at 0.6; between 0.6 and 0.7 it is (ratio - 0.6) * 1000/3, from 0 to about 33;
        // from 0.7 it is (1 - ratio) * 1000/3 again, from 100 to 0.
        if (ratio <= mAnimationRatio[0]) {
            float yDelta = (1 - ratio) * FIX_SIZE / 3;
            canvas.translate(0, -yDelta);
        } else if (ratio >= mAnimationRatio[1]) {
            float yDelta = (1 - ratio) * FIX_SIZE / 3;
            canvas.translate(0, -yDelta);
            // The nested save lets the hat add its own offset on top of the tombstone's lift,
            // undone before the tombstone is drawn. The hat rises by (ratio - 0.7) * 100 up to 20
            // px at 0.9, then comes back as (1 - ratio) * 200, from 20 to 0.
            canvas.save();
            // draw stone hat
            if (ratio >= mAnimationRatio[2]) {
                canvas.translate(0, -(1 - ratio) * FIX_SIZE / 5);
            } else {
                canvas.translate(0, -((ratio - mAnimationRatio[1])) * FIX_SIZE / 10);
            }
            // The int cast applies to (ratio - 0.5) * 3 before the multiply, so alpha is 0 below
            // about ratio 0.833 and 255 from there on; e.g. 0.8 gives (int)0.9 = 0, and 0.9 gives
            // (int)1.2 = 1, so 255.
            mTombhatDrawable.setAlpha((int) ((ratio - 1 / 2.0) * 3) * 255);
            drawTombhat(canvas);
            canvas.restore();
        } else {
            float yDelta = (ratio - mAnimationRatio[0]) * FIX_SIZE / 3;
            canvas.translate(0, -yDelta);
        }
        mTombDrawable.draw(canvas);

        canvas.restore();

        canvas.restore();
    }

    private void drawTombhat(Canvas canvas) {
        canvas.save();
        // Raises the hat by half the tombstone's minimum height, using integer division, from
        // wherever the tombstone is placed.
        canvas.translate(0, -mTombDrawable.getMinimumHeight() / 2);

        mTombhatDrawable.draw(canvas);
        canvas.restore();
    }

    private void drawExplosive(float ratio, Canvas canvas) {
        canvas.save();
        canvas.translate(mCurCenter.x, mCurCenter.y);

        canvas.save();
        // In the first tenth of progress the lift falls from 1000/4 = 250 px to 0, alpha rises
        // from 0 to 255 and the tilt is -25 degrees. The alpha set here stays on
        // mExplosiveDrawable for the rest of the phase.
        if (ratio <= 0.1) {
            // set alpha explosive
            float yDelta = (1 - ratio * 10) * FIX_SIZE / 4.0f;
            mExplosiveDrawable.setAlpha((int) (ratio * 10 * 255));
            canvas.translate(0, -yDelta);
            canvas.rotate(-25f);
        } else if (ratio < 0.3f) {
            // From 0.1 to 0.3 the tilt goes from -(0.6 - 0.1) * 50 = -25 to -15 degrees; from 0.3
            // on, no rotation is applied.
            float angel = (mAnimationRatio[0] - ratio) * 50f;
            canvas.rotate(-angel);
        }

        canvas.save();
        // The line and flame are offset by minus half the main drawable's minimum size and slide
        // 80 px right and 20 px down as ratio goes from 0 to 1, though this phase stops at 0.6.
        float fireXDelta = -mExplosiveDrawable.getMinimumWidth() / 2 + 80.0f * ratio;
        canvas.translate(fireXDelta, -mExplosiveDrawable.getMinimumHeight() / 2 + 20.0f
                * (1 + ratio));
        mExplosiveLine.draw(canvas);
        canvas.save();
        // Alternates the two flame drawables every four frames: counts 0 to 3 use index 0, and 4
        // to 7 use index 1.
        Drawable fire = mExplosiveFires[(mLightCount / 4) % 2];
        mLightCount++;
        // Shifts left by the line's minimum width less 10 px before drawing the flame.
        canvas.translate(-mExplosiveLine.getMinimumWidth() + 10, 0);
        fire.draw(canvas);
        canvas.restore();
        canvas.restore();

        // Drawn after the line and flame, so it covers them where they overlap, with the rotation
        // from the range above still applied.
        mExplosiveDrawable.draw(canvas);
        canvas.restore();

        canvas.restore();
    }

    private void initParms() {
        // The centre comes from the size at the first draw and is kept for later draws.
        if (mCurCenter == null) {
            mCurCenter = new PieceCoinView.FPoint();
            mCurCenter.x = getWidth() * 0.5f;
            mCurCenter.y = getHeight() * 0.5f;
        }
    }
}
