/*
 * Paints a translucent wave over the image, clipped to a circle. setProgress sets the height of
 * the fill, and startAnimation runs a repeating one-second animator whose value shifts the wave
 * sideways by up to one wave length. Each animator frame and each progress change invalidates the
 * view, and onDraw rebuilds both paths from the current size, progress and shift. The animator is
 * cancelled and dropped by cancel, by a new startAnimation, and when the view is detached from its
 * window.
 */
package com.galvaro.jufun.view.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Round image filled from the bottom with a wave up to progress percent (0 to 100) of its
 * height. While the animation runs, the wave moves sideways.
 */
public class CircularFillableLoaders extends ImageView {

    private static final int WAVE_COLOR = 0x80FFFFFF;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final Path wavePath = new Path();
    private int progress;
    /** Horizontal shift of the wave, as a fraction of one wave length. */
    private float waveShift;
    private ValueAnimator waveAnimator;

    public CircularFillableLoaders(Context context) {
        super(context);
        wavePaint.setColor(WAVE_COLOR);
    }

    public CircularFillableLoaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(WAVE_COLOR);
    }

    public CircularFillableLoaders(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wavePaint.setColor(WAVE_COLOR);
    }

    public void setProgress(int progress) {
        // Clamped, so values outside 0 to 100 draw as empty or full: 150 becomes 100.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void startAnimation() {
        // Cancelling first ensures that only one animator updates the shift.
        cancel();
        waveAnimator = ValueAnimator.ofFloat(0f, 1f);
        waveAnimator.setDuration(1000);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.setInterpolator(new LinearInterpolator());
        waveAnimator.addUpdateListener(animation -> {
            waveShift = (float) animation.getAnimatedValue();
            invalidate();
        });
        waveAnimator.start();
    }

    public boolean isRuning() {
        return waveAnimator != null && waveAnimator.isRunning();
    }

    public void cancel() {
        if (waveAnimator != null) {
            waveAnimator.cancel();
            waveAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // At progress 0 only the image is drawn, with no wave.
        if (width == 0 || height == 0 || progress == 0) {
            return;
        }
        clipPath.reset();
        clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        // The water line is measured from the top: a height of 200 and a progress of 25 put it at
        // y = 150.
        float level = height * (1 - progress / 100f);
        // The wave height is a twentieth of the view height, 10 pixels when the height is 200.
        float amplitude = height / 20f;
        wavePath.reset();
        wavePath.moveTo(0, height);
        for (int x = 0; x <= width; x++) {
            // One full sine period spans the width, so a shift of 0.5 moves the wave by half the
            // width.
            double angle = 2 * Math.PI * (x / (float) width + waveShift);
            wavePath.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        // Closing along the bottom edge turns the wave line into a filled shape below it.
        wavePath.lineTo(width, height);
        wavePath.close();
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restoreToCount(saveCount);
    }
}
