package com.galvaro.jufun.common.view.infiniteviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A banner pager that turns to the next page every few seconds while auto scroll is on, going
 * back to the first page after the last one.
 */
public class InfiniteViewPager extends ViewPager {

	private static final long DEFAULT_AUTO_SCROLL_TIME = 5000;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mAutoScrollTime = DEFAULT_AUTO_SCROLL_TIME;
	private boolean mAutoScroll;

	private final Runnable mScrollRunnable = new Runnable() {
		@Override
		public void run() {
			if (!mAutoScroll) {
				return;
			}
			int count = getAdapter() == null ? 0 : getAdapter().getCount();
			if (count > 1) {
				int next = getCurrentItem() + 1;
				setCurrentItem(next >= count ? 0 : next, next < count);
			}
			mHandler.postDelayed(this, mAutoScrollTime);
		}
	};

	public InfiniteViewPager(Context context) {
		super(context);
	}

	public InfiniteViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAutoScrollTime(long autoScrollTime) {
		mAutoScrollTime = autoScrollTime;
	}

	public void startAutoScroll() {
		mAutoScroll = true;
		mHandler.removeCallbacks(mScrollRunnable);
		mHandler.postDelayed(mScrollRunnable, mAutoScrollTime);
	}

	public void stopAutoScroll() {
		mAutoScroll = false;
		mHandler.removeCallbacks(mScrollRunnable);
	}

	@Override
	protected void onDetachedFromWindow() {
		mHandler.removeCallbacks(mScrollRunnable);
		super.onDetachedFromWindow();
	}
}
