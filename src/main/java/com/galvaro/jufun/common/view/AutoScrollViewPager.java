/*
 * startAutoScroll sets the flag and posts mScrollRunnable on a main-thread Handler. Each run moves
 * one page and posts itself again after mInterval. stopAutoScroll and detaching from the window
 * remove the pending run, and reattaching restarts the cycle while the flag is still set.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that turns to the next page every interval while auto scroll is on, starting over
 * after the last page.
 */
public class AutoScrollViewPager extends ViewPager {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mInterval = 5000;
	private boolean mAutoScroll;

	private final Runnable mScrollRunnable = new Runnable() {
		@Override
		public void run() {
			if (!mAutoScroll) {
				return;
			}
			int count = getAdapter() == null ? 0 : getAdapter().getCount();
			// With fewer than two pages nothing moves, but the runnable keeps posting itself.
			if (count > 1) {
				int next = getCurrentItem() + 1;
				// Wrapping back is not animated: with 3 pages, from page 2 next is 3, so the pager
				// jumps to page 0 without a smooth scroll.
				setCurrentItem(next >= count ? 0 : next, next < count);
			}
			mHandler.postDelayed(this, mInterval);
		}
	};

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Applies from the next post on; a run already pending keeps its old delay.
	 */
	public void setInterval(long interval) {
		mInterval = interval;
	}

	public void startAutoScroll() {
		mAutoScroll = true;
		// Removing first keeps repeated start calls from running several loops at once.
		mHandler.removeCallbacks(mScrollRunnable);
		mHandler.postDelayed(mScrollRunnable, mInterval);
	}

	public void stopAutoScroll() {
		mAutoScroll = false;
		mHandler.removeCallbacks(mScrollRunnable);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops runs while detached, but the flag stays so onAttachedToWindow can resume.
		mHandler.removeCallbacks(mScrollRunnable);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mAutoScroll) {
			mHandler.removeCallbacks(mScrollRunnable);
			mHandler.postDelayed(mScrollRunnable, mInterval);
		}
	}
}
