package com.galvaro.jufun.common.view;

import android.support.v4.view.ViewPager;

/**
 * Extends OnPageChangeListener so the indicator itself receives page events from the pager it is
 * bound to. Other listeners are given through setOnPageChangeListener.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
	/**
	 * Bind the indicator to a ViewPager.
	 * 
	 * @param view
	 */
	public void setViewPager(ViewPager view);

	/**
	 * Bind the indicator to a ViewPager.
	 * 
	 * @param view
	 * @param initialPosition
	 */
	public void setViewPager(ViewPager view, int initialPosition);

	/**
	 * <p>
	 * Set the current page of both the ViewPager and indicator.
	 * </p>
	 * 
	 * @param item
	 */
	public void setCurrentItem(int item);

	/**
	 * <p>
	 * Set a page change listener which will receive forwarded events.
	 * </p>
	 * 
	 * @param listener
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	/**
	 * <p>
	 * Notify the indicator that the data has changed in the adapter and it
	 * should update it's state.
	 * </p>
	 */
	public void notifyDataSetChanged();
}
