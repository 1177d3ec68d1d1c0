/*
 * Scrolls its own content between 0 and the top view's height, so the top view slides out while
 * the tab bar and pager move up with it. onFinishInflate looks up the three children by id.
 * onMeasure gives the pager the full height minus the tab bar, so it fills the screen once the top
 * view is hidden, and onSizeChanged records the top view's height as the scroll limit. Vertical
 * drags are intercepted only while there is room to scroll in their direction, and every scroll
 * passes through scrollTo, which clamps the value and reports it to the listener.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvaro.jufun.R;

/**
 * A vertical layout of a top view (id_stickynavlayout_topview), a tab bar
 * (id_stickynavlayout_indicator) and a pager (id_stickynavlayout_viewpager). Dragging up first
 * scrolls the top view away until the tab bar sticks at the top; dragging down brings it back.
 * Each scroll is reported to the StickyNavScrollListener with the scroll and the top view height.
 */
public class StickyNavLayout extends LinearLayout {

	public interface StickyNavScrollListener {
		void onScrollListener(int scrollY, int maxHeight);
	}

	private View mTop;
	private View mNav;
	private View mViewPager;
	private int mTopViewHeight;
	private final int mTouchSlop;
	private float mLastY;
	private boolean mDragging;
	private StickyNavScrollListener mListener;

	public StickyNavLayout(Context context) {
		this(context, null);
	}

	public StickyNavLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnStickyNavScrollListener(StickyNavScrollListener listener) {
		mListener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mTop = findViewById(R.id.id_stickynavlayout_topview);
		mNav = findViewById(R.id.id_stickynavlayout_indicator);
		mViewPager = findViewById(R.id.id_stickynavlayout_viewpager);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mViewPager != null && mNav != null) {
			ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
			// Example: a 1000 px layout with a 100 px tab bar gives a 900 px pager; the params are
			// reset only when the value differs, so a new layout is not requested on every pass.
			int height = getMeasuredHeight() - mNav.getMeasuredHeight();
			if (params.height != height) {
				params.height = height;
				mViewPager.setLayoutParams(params);
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The scroll limit comes from the top view's measured height when this view's size
		// changes; with no top view it is 0 and nothing scrolls.
		mTopViewHeight = mTop == null ? 0 : mTop.getMeasuredHeight();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getY();
			mDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// A negative dy is an upward drag, taken only while the top view is not fully hidden;
			// a positive dy is a downward drag, taken only while part of it is hidden. Moves
			// smaller than the touch slop stay with the children.
			float dy = ev.getY() - mLastY;
			if (Math.abs(dy) > mTouchSlop
					&& ((dy < 0 && getScrollY() < mTopViewHeight) || (dy > 0 && getScrollY() > 0))) {
				mDragging = true;
				// mLastY is reset where the interception happens, so onTouchEvent scrolls from
				// this point and not from the initial down.
				mLastY = ev.getY();
				return true;
			}
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = event.getY();
			// Returning true on down keeps the following moves coming to this view.
			return true;
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - mLastY;
			mLastY = event.getY();
			// The finger's movement is inverted into scroll: dragging up 30 px scrolls by +30 px
			// and hides more of the top view.
			scrollBy(0, (int) -dy);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mDragging = false;
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void scrollTo(int x, int y) {
		// Clamps to 0..mTopViewHeight; with a height of 400, a request for 450 becomes 400 and -20
		// becomes 0.
		if (y < 0) {
			y = 0;
		}
		if (y > mTopViewHeight) {
			y = mTopViewHeight;
		}
		if (y != getScrollY()) {
			super.scrollTo(x, y);
		}
		// The listener is called even when the clamped value equals the current scroll.
		if (mListener != null) {
			mListener.onScrollListener(y, mTopViewHeight);
		}
	}
}
