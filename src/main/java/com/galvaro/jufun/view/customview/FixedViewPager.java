package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galvaro.jufun.common.view.photoview.HackyViewPager;

/**
 * Pager for zoomable photos. A multi-touch gesture on a page can leave the pager with a pointer
 * index it no longer knows, which makes ViewPager throw IllegalArgumentException; that event is
 * dropped here instead: in intercepting as in {@link HackyViewPager}, and in touch handling.
 */
public class FixedViewPager extends HackyViewPager {

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
