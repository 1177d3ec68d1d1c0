/*
 * An ImageView that shrinks while pressed and springs back on release, driven by a spring it owns.
 * Touch events only change the spring's target: 0 on down, 1 on up or cancel. The spring listener
 * turns each current value into a scale limited to the range clampLow to clampHigh and applies it
 * to both axes. Every constructor runs the same setup in initViewData, and detaching from the
 * window removes the scale listener.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.constants.SpringConfigConstants;
import com.nineoldandroids.view.ViewHelper;

public class SpringImageView extends ImageView {

    /**
     * Built from a fresh SpringSystem in each constructor, before initViewData, which needs it to
     * be set.
     */
    private final Spring spring;
    /**
     * Kept so onDetachedFromWindow removes exactly the listener that was added.
     */
    private SimpleSpringListener simpleSpringListener;
    private int tension = SpringConfigConstants.TENSION;
    private int friction = SpringConfigConstants.FRICTION;
    /**
     * Bounds for the scale the view shows; the spring's raw value can pass its target while it
     * oscillates, and these limit what is applied.
     */
    private float clampLow = SpringConfigConstants.CLAMP_LOW;
    private float clampHigh = SpringConfigConstants.CLAMP_HIGH;

    public SpringImageView(Context context) {
        super(context);
        spring = SpringSystem.create().createSpring();
        initViewData(null);
    }

    public SpringImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spring = SpringSystem.create().createSpring();
        initViewData(attrs);
    }

    public SpringImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spring = SpringSystem.create().createSpring();
        initViewData(attrs);
    }

    /**
     * Reads tension, friction and the lower scale limit from the SpringView styleable when
     * attributes exist; without attributes the field defaults of 50, 8 and 0.65 apply. SpringView
     * has no attribute for the upper limit, so clampHigh keeps its default of 1.1.
     */
    private void initViewData(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SpringView);
            tension = ta.getInteger(R.styleable.SpringView_tension, SpringConfigConstants.TENSION);
            friction = ta.getInteger(R.styleable.SpringView_friction, SpringConfigConstants.FRICTION);
            clampLow = ta.getFloat(R.styleable.SpringView_clampLow, SpringConfigConstants.CLAMP_LOW);
            ta.recycle();
        }
        spring.setSpringConfig(new SpringConfig(tension, friction));
        spring.addListener(simpleSpringListener = new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                // Example: with clampLow 0.65 and clampHigh 1.1, a raw value of 0.3 on the way
                // down shows scale 0.65, and an overshoot to 1.2 on release shows 1.1.
                float mappedValue = (float) SpringUtil.clamp(spring.getCurrentValue(), clampLow, clampHigh);
                ViewHelper.setScaleX(SpringImageView.this, mappedValue);
                ViewHelper.setScaleY(SpringImageView.this, mappedValue);
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The raw value keeps heading to 0, but the clamp stops the visible shrink
                        // at clampLow.
                        spring.setEndValue(0);
                        break;
                    // Cancel is treated like up, so an interrupted gesture still restores full
                    // size.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        spring.setEndValue(1);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
        // Keeps the view clickable so the whole touch sequence reaches the listener above
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (spring != null && simpleSpringListener != null)
            spring.removeListener(simpleSpringListener);
    }

}
