package com.galvaro.jufun.view.customview;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galvaro.jufun.R;

/**
 * On/off switch drawn as a rounded track with a round spot. A click toggles it. toggle(),
 * toggleOn() and toggleOff() change the state and report it to the OnToggleChanged listener;
 * setToggleOn() and setToggleOff() only show a state and report nothing.
 */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private static final int OFF_BORDER_COLOR = 0xFFDADBDA;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private int onColor;
    private boolean toggleOn;
    /** 0 shows the off state, 1 the on state; values between are drawn while animating. */
    private float fraction;
    private ValueAnimator animator;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        super(context);
        init();
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        onColor = getResources().getColor(R.color.main_pink);
        setOnClickListener(v -> toggle());
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        listener = onToggleChanged;
    }

    public void toggle() {
        toggleOn = !toggleOn;
        takeEffect(true);
        notifyToggle();
    }

    public void toggleOn() {
        setToggleOn();
        notifyToggle();
    }

    public void toggleOff() {
        setToggleOff();
        notifyToggle();
    }

    public void setToggleOn() {
        setToggleOn(true);
    }

    public void setToggleOn(boolean animate) {
        toggleOn = true;
        takeEffect(animate);
    }

    public void setToggleOff() {
        setToggleOff(true);
    }

    public void setToggleOff(boolean animate) {
        toggleOn = false;
        takeEffect(animate);
    }

    private void notifyToggle() {
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    private void takeEffect(boolean animate) {
        float target = toggleOn ? 1 : 0;
        if (animator != null) {
            animator.cancel();
        }
        if (animate) {
            animator = ValueAnimator.ofFloat(fraction, target).setDuration(200);
            animator.addUpdateListener(animation -> {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            fraction = target;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;
        float border = height / 20;
        // Track: the border colour turns into the on colour, and the white inside shrinks away.
        rect.set(0, 0, width, height);
        paint.setColor((Integer) argbEvaluator.evaluate(fraction, OFF_BORDER_COLOR, onColor));
        canvas.drawRoundRect(rect, radius, radius, paint);
        float inset = border + (radius - border) * fraction;
        rect.set(inset, inset, width - inset, height - inset);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rect, radius - inset, radius - inset, paint);
        // Spot: slides from the left end (off) to the right end (on).
        float spotX = radius + (width - 2 * radius) * fraction;
        paint.setColor((Integer) argbEvaluator.evaluate(fraction, OFF_BORDER_COLOR, onColor));
        canvas.drawCircle(spotX, radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(spotX, radius, radius - border, paint);
    }
}
