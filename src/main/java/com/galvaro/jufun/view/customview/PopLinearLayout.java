/*
 * A LinearLayout that plays the Pop animation on itself when a touch ends, and on demand through
 * showPop.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.galvaro.jufun.view.animation.Pop;

/**
 * 带点击动效的LinearLayout
 */
public class PopLinearLayout extends LinearLayout {
    public PopLinearLayout(Context context) {
        super(context);
        initViewData();
    }

    public PopLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public PopLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        // Returning false leaves the touch unconsumed, so the layout's own press and click
        // handling still runs after the animation starts.
        setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                    Pop.show(PopLinearLayout.this);
                    break;
            }
            return false;
        });
        // The empty listener makes the layout clickable, so it takes ACTION_DOWN and goes on to
        // receive the ACTION_UP that triggers the animation; a later setOnClickListener replaces
        // it while the touch listener stays.
        setOnClickListener((view -> {

        }));
    }

    public void showPop() {
        Pop.show(PopLinearLayout.this);
    }

}
