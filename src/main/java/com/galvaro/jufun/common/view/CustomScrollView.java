/*
 * Scroll container that intercepts a touch sequence only while it stays mostly vertical, so
 * horizontal drags go to its children. Interception needs both the parent's verdict and the
 * gesture detector's, and the detector reads a flag it shares with the inner listener.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.custom.view.MyScrollView;

public class CustomScrollView extends MyScrollView {

	private GestureDetector mGestureDetector;
	private View.OnTouchListener mGestureListener;	//触屏事件监听...
	private boolean canScroll = true;		//可以滚动

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(new YScrollDetector());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		if (ev.getAction() == MotionEvent.ACTION_UP) {
			canScroll = true;
		}
		
		return super.onInterceptTouchEvent(ev)
				&& mGestureDetector.onTouchEvent(ev);
	}

	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			
			// Once cleared, the flag stays off. A step with distanceX 8 and distanceY 3 clears it,
			// and later vertical steps cannot restore it until ACTION_UP does.
			if (canScroll) {
				if (Math.abs(distanceY) >= Math.abs(distanceX)) {
					canScroll = true;
				} else {
					canScroll = false;
				}
			}
			return canScroll;

		}
	}

}
