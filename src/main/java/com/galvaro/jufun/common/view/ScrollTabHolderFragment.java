package com.galvaro.jufun.common.view;

import android.widget.AbsListView;

import com.galvaro.jufun.common.base.BaseFragment;

/**
 * Base of the tab pages of a user's home page. The page reports its list's scrolling to the
 * holder (the home page activity), which keeps the shared header in place, and the holder asks
 * the page to adjustScroll when the tab changes.
 */
public abstract class ScrollTabHolderFragment extends BaseFragment implements ScrollTabHolder {

	protected ScrollTabHolder mScrollTabHolder;

	public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
		mScrollTabHolder = scrollTabHolder;
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount,
			int pagerPosition) {
	}
}
