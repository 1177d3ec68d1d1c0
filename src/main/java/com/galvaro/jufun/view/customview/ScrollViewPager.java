/*
 * Lets the pager take over a touch gesture only when the finger has moved farther sideways than up
 * or down. Small or mostly vertical moves are left to the base pager's own interception. The
 * gesture's start point is kept in two fields: set on a press, moved to the current point after
 * each large move, and reset to zero on release.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galvaro.jufun.util.SystemUtils;

public class ScrollViewPager extends ViewPager {

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float downX = 0.0f;
    private float downY = 0.0f;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch(e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = e.getX();
                float curY = e.getY();
                // Moves under 20 raw pixels on both axes go straight to the base class. A move
                // past 20 dp on either axis re-anchors to the current point, so the next decision
                // measures only the newest stretch. Such a move intercepts when the horizontal
                // distance is larger.
                if(Math.abs(curX-downX)<20 && Math.abs(curY-downY)<20) {
                    return super.onInterceptTouchEvent(e);
                } else if (Math.abs(curX-downX)>SystemUtils.dpToPx(20) || Math.abs(curY-downY)>SystemUtils.dpToPx(20)) {
                    if(Math.abs(curX-downX)>Math.abs(curY-downY)) {
                        downX = curX;
                        downY = curY;
                        return true;
                    } else {
                        downX = curX;
                        downY = curY;
                        break;
                    }
                }

                // Reached only for moves between the two thresholds. With no re-anchor, dx 25 and
                // dy 5 would intercept here.
                if (Math.abs(curX - downX) > Math.abs(curY - downY)) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                downX = 0.0f;
                downY = 0.0f;
                break;
        }

        return super.onInterceptTouchEvent(e);
    }

}
