package com.galvaro.jufun.common.view.infiniteviewpager;

import android.content.Context;
import android.util.AttributeSet;

import com.galvaro.jufun.common.view.AutoScrollViewPager;

/**
 * A banner pager that turns to the next page every few seconds while auto scroll is on, going
 * back to the first page after the last one.
 */
public class InfiniteViewPager extends AutoScrollViewPager {

	public InfiniteViewPager(Context context) {
		super(context);
	}

	public InfiniteViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAutoScrollTime(long autoScrollTime) {
		setInterval(autoScrollTime);
	}
}
