/*
 * Draws four coin pieces that fly outward from the view's centre while fading, driven by the clock
 * rather than an Animator. startAnim records a start time and invalidates; each onDraw turns
 * elapsed time into progress, draws the pieces and invalidates again until progress reaches 1.
 * Before startAnim is called, the pieces are drawn at rest and fully opaque near the centre.
 */
package com.galvaro.jufun.view.animation.game;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.galvaro.jufun.R;
import com.galvaro.jufun.util.ViewUtils;

public class PieceCoinView extends View
{

    private static final String TAG = "PicesCoinView";

    private FPoint mCurCenter;

    private Drawable[] mBkgDrawables;

    private Interpolator mInterpolator;

    /**
     * Long.MAX_VALUE marks that no animation has started; onDraw then clamps the ratio to 0 and
     * requests no further redraws.
     */
    private long mAnimStartTime = Long.MAX_VALUE;

    private long mAnimDuration;

    private static final int SQUARE_SIZE = 400;
 

    private static final long DEFAULT_ANIMATION_DURATION = 600;

    public static class FPoint
    {
        public float x;

        public float y;

        public FPoint()
        {

        }

        public FPoint(float x, float y)
        {
            this.x = x;
            this.y = y;
        }
    }

    public PieceCoinView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mInterpolator = new DecelerateInterpolator();
        init();
    }

    public PieceCoinView(Context context)
    {
        this(context, null);
    }

    public void startAnim(long duration)
    {
        // A zero or negative duration falls back to 600 ms, so the divisor in onDraw is non-zero
        // once started.
        mAnimDuration = (duration <= 0) ? DEFAULT_ANIMATION_DURATION : duration;
        mAnimStartTime = SystemClock.uptimeMillis();
        invalidate();
    }
    
    public void startAnim()
    {
        mAnimDuration = DEFAULT_ANIMATION_DURATION;
        mAnimStartTime = SystemClock.uptimeMillis();
        invalidate();
    }

    private void init()
    {
       
        Resources res = getContext().getResources();
        mBkgDrawables = new Drawable[4];
        mBkgDrawables[0] = res.getDrawable(R.drawable.golden_coin_piece_left);
        mBkgDrawables[1] = res.getDrawable(R.drawable.golden_coin_piece_right);
        mBkgDrawables[2] = res.getDrawable(R.drawable.golden_coin_piece_top);
        mBkgDrawables[3] = res.getDrawable(R.drawable.golden_coin_piece_bottom);

        for (int i = 0; i < mBkgDrawables.length; i++)
        {
            ViewUtils.boundCenter(mBkgDrawables[i]);
        }

    }
 
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = SQUARE_SIZE;
        int height = SQUARE_SIZE;
        // resolveSize keeps 400 px unless the parent imposes an exact size or a smaller maximum.
        int realWidth = resolveSize(width, widthMeasureSpec);
        int realHeight = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(realWidth, realHeight);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // 根据已过时间占总动画时间的比例，计算碎片的位移和透明度并绘制
        float ratio = ((SystemClock.uptimeMillis() - mAnimStartTime) * 1.0f / mAnimDuration);
        // Before any start the duration is 0 and the elapsed time negative, so the float division
        // gives negative infinity, which this clamps to 0.
        if (ratio <= 0f)
        {
            ratio = 0;
        }
        else if (ratio >= 1f)
        {
            ratio = 1;
        }
        // The centre comes from the size at the first draw and is kept afterwards.
        initParms();
        float progress = mInterpolator.getInterpolation(ratio);
        drawBackground(canvas, progress);
    
        // DecelerateInterpolator returns exactly 1 at ratio 1, so this redraw loop ends once the
        // duration has passed.
        if (mAnimStartTime != Long.MAX_VALUE && progress < 1)
        {
            invalidate();
        }
    }
    
 
    private void initParms()
    {
        if (mCurCenter == null)
        {
            mCurCenter = new FPoint();
            mCurCenter.x = getWidth() * 0.5f;
            mCurCenter.y = getHeight() * 0.5f;
        }
    }

    private void drawBackground(Canvas canvas, float progress)
    { 
        if(mBkgDrawables == null)
            return;
        canvas.save();
        canvas.translate(mCurCenter.x, mCurCenter.y);
        for (int i = 0; i < 4; i++)
        {
            // The inner save and restore stop each piece's offset from adding to the next.
            canvas.save();
            // Distance from the centre grows from 20 px at progress 0 to 220 px at progress 1; at
            // 0.5 it is 120 px.
            float trans = (float) SQUARE_SIZE * 0.5f * (0.1f + progress);
            Drawable d = mBkgDrawables[i];
            // The index order set in init fixes the direction: left piece moves left, right moves
            // right, top up, bottom down.
            switch (i)
            {
                case 0:
                    canvas.translate(-trans, 0);
                    break;
                case 1:
                    canvas.translate(trans, 0);
                    break;
                case 2:
                    canvas.translate(0, -trans);
                    break;
                case 3:
                    canvas.translate(0, trans);
                    break;
            }
            if (d != null)
            {
                // Alpha falls from 255 to 0; at progress 0.5 it is 127.
                int alpha = (int) (255f * (1f - progress));
                d.setAlpha(alpha);
                d.draw(canvas);
            }
            canvas.restore();
        }

        canvas.restore();
       
    }

}
