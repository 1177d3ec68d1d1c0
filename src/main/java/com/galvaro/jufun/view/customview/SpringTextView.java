/*
 * A text view, extending KratosTextView, that shrinks while touched and bounces back when
 * released. The constructors create the spring and then call initViewData. That method optionally
 * reads the spring settings from XML, then links the spring to the view's X and Y scale and the
 * touch events to the spring's target. Detaching from the window removes the scale listener, and
 * the touch listener is left in place.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.constants.SpringConfigConstants;
import com.nineoldandroids.view.ViewHelper;

public class SpringTextView extends KratosTextView {

    /**
     * Assigned after super() returns in each constructor, and initViewData must run after it.
     */
    private final Spring spring;
    private SimpleSpringListener simpleSpringListener;
    private int tension = SpringConfigConstants.TENSION;
    private int friction = SpringConfigConstants.FRICTION;
    /**
     * Read by the spring listener on every update, so these bound each frame's scale.
     */
    private float clampLow = SpringConfigConstants.CLAMP_LOW;
    private float clampHigh = SpringConfigConstants.CLAMP_HIGH;

    public SpringTextView(Context context) {
        super(context);
        spring = SpringSystem.create().createSpring();
        initViewData(null);
    }

    public SpringTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spring = SpringSystem.create().createSpring();
        initViewData(attrs);
    }

    public SpringTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spring = SpringSystem.create().createSpring();
        initViewData(attrs);
    }

    /**
     * Attribute values replace the defaults of 50, 8 and 0.65 only when attrs is non-null.
     * SpringView has no attribute for the upper limit, so clampHigh keeps its default of 1.1.
     * The config is set before the listener, so the first update already uses it.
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
                // The raw value may swing past 0 or 1; for example, with clampLow 0.65 a value of
                // 0.2 while pressed is shown as scale 0.65.
                float mappedValue = (float) SpringUtil.clamp(spring.getCurrentValue(), clampLow, clampHigh);
                ViewHelper.setScaleX(SpringTextView.this, mappedValue);
                ViewHelper.setScaleY(SpringTextView.this, mappedValue);
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Down targets 0, so the text shrinks until the clamp floor is reached.
                        spring.setEndValue(0);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    // Cancel shares the up branch, so the text returns to full size even when the
                    // gesture is taken away.
                    case MotionEvent.ACTION_UP:
                        spring.setEndValue(1);
                        break;
                }
                // Not consuming the event keeps normal press and click handling working.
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
