/*
 * Gates both touch callbacks on canScroll. When it is false they return false without calling the
 * pager's own handling, so swipes neither move pages nor are taken away from child views.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager whose swiping can be switched off; pages can still be changed in code.
 */
public class CanChangeScrollStateViewPager extends ViewPager {

    /**
     * Starts true, so the pager swipes normally until setCanScroll(false).
     */
    private boolean canScroll = true;

    public CanChangeScrollStateViewPager(Context context) {
        super(context);
    }

    public CanChangeScrollStateViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit skips the pager's handling entirely while canScroll is false.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
