/*
 * Draws a rounded white panel with a green pie wedge over it that shrinks as progress grows,
 * driven by a looping animator. The constructor sets up the paint, a software layer and a 0–100
 * animator that runs 10 s and repeats forever; start, cancel and isRuning control it. Each
 * animator tick calls setProgress, which converts percent to degrees and invalidates the view.
 * onDraw then uses the rects computed in onSizeChanged.
 */
package com.galvaro.jufun.view.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.SystemUtils;

public class OwnerSeatProgress extends RelativeLayout {
    private Paint mPaint;
    /**
     * Degrees already elapsed. The wedge sweeps 360 - level, so the initial value of 360 draws no
     * green until progress is set.
     */
    private float level = 360;
    private int width;
    private int height;
    private final RectF rectF = new RectF();
    private RectF bgRectF = new RectF();
    private int round = SystemUtils.dpToPx(10);
    private PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private ValueAnimator valueAnimator;

    public OwnerSeatProgress(Context context) {
        this(context, null);
    }

    public OwnerSeatProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OwnerSeatProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        //使用软件绘制层，避免PorterDuffXfermode混合模式失效
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(10000);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(animation -> {
            int level = (int) animation.getAnimatedValue();
            setProgress(level);
        });
        // ViewGroups skip onDraw by default; this turns drawing on.
        setWillNotDraw(false);
    }

    public void start() {

        valueAnimator.start();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        double log = Math.hypot(width, height);
        // A square centred on the view with half-side hypot(w, h), larger than the view, so the
        // wedge's edge lies outside the view and the wedge covers the whole area. For a 100x100
        // view the half-side is about 141, giving left and top of about -91.
        rectF.set((float) -(log - (width / 2)), (float) -(log - (height / 2)), (float) ((width / 2) + log), (float) ((height / 2) + log));
        bgRectF.set(0, 0, w, h);
        LogUtils.i("OwnerSeatProgress " + " onSizeChanged width=" + w + " height=" + height);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LogUtils.i("OwnerSeatProgress" + " onDraw" + " bgRectF=" + bgRectF + " rectF=" + rectF);
        // Clears the mode left over from the previous frame so the background paints normally.
        mPaint.setXfermode(null);
        mPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(bgRectF, round, round, mPaint);
        mPaint.setColor(Color.GREEN);
        // SRC_IN keeps green only where the white rounded rect was drawn, which clips the wedge to
        // the rounded shape.
        mPaint.setXfermode(porterDuffXfermode);
        // The arc starts at 3 o'clock and sweeps clockwise; at progress 25, level is 90 and the
        // sweep is 270 degrees.
        canvas.drawArc(rectF, 0, 360 - level, true, mPaint);
        super.onDraw(canvas);
    }

    public void setProgress(int level) {
        // Maps 0..100 to 0..360 degrees; for example, 50 gives 180.
        this.level = level * 360f / 100f;
        invalidate();
    }

    public boolean isRuning() {
        return valueAnimator.isRunning();
    }

    public void cancel() {
        valueAnimator.cancel();
    }
}
