/*
 * An ImageView that plays the Pop animation on itself when a touch ends, and on demand through
 * showPop.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.galvaro.jufun.view.animation.Pop;

/**
 * 带点击动效的ImageView
 */
public class PopImageView extends ImageView {

    public PopImageView(Context context) {
        super(context);
        initViewData();
    }

    public PopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public PopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }


    private void initViewData() {
        // Returning false leaves the touch unconsumed, so the view's normal press and click
        // handling still runs after the animation starts.
        setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                    Pop.show(PopImageView.this);
                    break;
            }
            return false;
        });
        // The empty listener makes the view clickable, so it takes ACTION_DOWN and goes on to
        // receive the ACTION_UP that triggers the animation; a later setOnClickListener replaces
        // it without removing the touch listener.
        setOnClickListener((view -> {

        }));
    }

    public void showPop() {
        Pop.show(PopImageView.this);
    }

}
