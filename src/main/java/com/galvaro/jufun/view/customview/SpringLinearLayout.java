/*
 * A LinearLayout with the same press-and-release scaling as the other spring views, but it always
 * uses the SpringConfigConstants values and reads no XML attributes. Each of the three
 * constructors repeats the same two steps. First it configures the spring and attaches a listener
 * that maps the clamped value to X and Y scale. Then it installs a touch listener that retargets
 * the spring to 0 on down and to 1 on up or cancel. Detaching from the window removes the scale
 * listener.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.galvaro.jufun.view.customview.constants.SpringConfigConstants;
import com.nineoldandroids.view.ViewHelper;

public class SpringLinearLayout extends LinearLayout {

    /**
     * Initialized at declaration, so it already exists when any constructor body runs after
     * super().
     */
    private final Spring spring = SpringSystem.create().createSpring();
    /**
     * Whichever constructor ran stores its listener here so it can be removed on detach.
     */
    private SimpleSpringListener simpleSpringListener;

    public SpringLinearLayout(Context context) {
        super(context);
        // Tension and friction set how quickly the spring moves and how much it overshoots before
        // settling.
        spring.setSpringConfig(new SpringConfig(SpringConfigConstants.TENSION, SpringConfigConstants.FRICTION));
        spring.addListener(simpleSpringListener = new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                // The raw value heads toward 0 or 1 and may overshoot; clamping keeps the applied
                // scale between CLAMP_LOW and CLAMP_HIGH.
                float mappedValue = (float) SpringUtil.clamp(spring.getCurrentValue(), SpringConfigConstants.CLAMP_LOW, SpringConfigConstants.CLAMP_HIGH);
                ViewHelper.setScaleX(SpringLinearLayout.this, mappedValue);
                ViewHelper.setScaleY(SpringLinearLayout.this, mappedValue);
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Pressing sends the spring toward 0, so the layout shrinks down to the
                        // clamp floor.
                        spring.setEndValue(0);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    // Up and cancel both send the spring back to 1, so an interrupted gesture does
                    // not leave the layout shrunk.
                    case MotionEvent.ACTION_UP:
                        spring.setEndValue(1);
                        break;
                }
                // Returning false lets the layout's own onTouchEvent still process the event.
                return false;
            }
        });
    }

    public SpringLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same setup as the one-argument constructor; attrs only reach the superclass.
        spring.setSpringConfig(new SpringConfig(SpringConfigConstants.TENSION, SpringConfigConstants.FRICTION));
        spring.addListener(simpleSpringListener = new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float mappedValue = (float) SpringUtil.clamp(spring.getCurrentValue(), SpringConfigConstants.CLAMP_LOW, SpringConfigConstants.CLAMP_HIGH);
                ViewHelper.setScaleX(SpringLinearLayout.this, mappedValue);
                ViewHelper.setScaleY(SpringLinearLayout.this, mappedValue);
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        spring.setEndValue(0);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        spring.setEndValue(1);
                        break;
                }
                return false;
            }
        });
    }

    public SpringLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Same setup again; neither attrs nor defStyleAttr affect the spring.
        spring.setSpringConfig(new SpringConfig(SpringConfigConstants.TENSION, SpringConfigConstants.FRICTION));
        spring.addListener(simpleSpringListener = new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float mappedValue = (float) SpringUtil.clamp(spring.getCurrentValue(), SpringConfigConstants.CLAMP_LOW, SpringConfigConstants.CLAMP_HIGH);
                ViewHelper.setScaleX(SpringLinearLayout.this, mappedValue);
                ViewHelper.setScaleY(SpringLinearLayout.this, mappedValue);
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        spring.setEndValue(0);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        spring.setEndValue(1);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After removal, spring motion no longer changes this layout's scale.
        if (spring != null && simpleSpringListener != null)
            spring.removeListener(simpleSpringListener);
    }
}
