/*
 * Builds one equal-width TextView tab per pager page inside a horizontal LinearLayout, and draws
 * the indicator itself in onDraw from mCurrentPosition and mCurrentOffset. setViewPager makes this
 * strip the pager's OnPageChangeListener, so the caller's listener must be given through
 * setOnPageChangeListener; it receives each event after the strip has used it. Tabs are built only
 * in notifyDataSetChanged, so it must be called again when the pager's pages or titles change.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tabs for a ViewPager, one per page title, with a line under the current tab. A tap on a tab
 * turns the pager to it. Page events are forwarded to the listener given through
 * setOnPageChangeListener. swipeFlag is true while the first page shows (the page may then be
 * closed by a swipe).
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements PageIndicator {

	public boolean swipeFlag = true;

	private final LinearLayout mTabsContainer;
	private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int mIndicatorHeight;
	private ViewPager mPager;
	private ViewPager.OnPageChangeListener mDelegate;
	private int mCurrentPosition;
	private float mCurrentOffset;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Fill viewport stretches the tab container to the strip's width so the weighted tabs
		// share it; setWillNotDraw(false) is needed because a ViewGroup otherwise skips onDraw.
		setFillViewport(true);
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		mTabsContainer = new LinearLayout(context);
		mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		mTabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(mTabsContainer);
		// Indicator height is 2dp converted to pixels and truncated to an int.
		mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
				getResources().getDisplayMetrics());
		mIndicatorPaint.setColor(0xFF2DBCB4);
	}

	@Override
	public void setViewPager(ViewPager pager) {
		mPager = pager;
		// This replaces any listener already set on the pager.
		pager.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	@Override
	public void setViewPager(ViewPager pager, int initialPosition) {
		setViewPager(pager);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		if (mPager != null) {
			mPager.setCurrentItem(item);
		}
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mDelegate = listener;
	}

	@Override
	public void notifyDataSetChanged() {
		mTabsContainer.removeAllViews();
		if (mPager == null || mPager.getAdapter() == null) {
			return;
		}
		int count = mPager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			CharSequence title = mPager.getAdapter().getPageTitle(i);
			// A null title is shown as an empty tab.
			tab.setText(title == null ? "" : title);
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mPager.setCurrentItem(position);
				}
			});
			// Width 0 with weight 1 splits the container evenly between the tabs.
			mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
		}
		// The tabs were rebuilt from scratch, so the indicator is resynced to the pager's current
		// page.
		mCurrentPosition = mPager.getCurrentItem();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mTabsContainer.getChildCount() == 0) {
			return;
		}
		// The position is clamped so that a stale position left over after the tab count shrank
		// still picks an existing tab.
		View current = mTabsContainer.getChildAt(Math.min(mCurrentPosition, mTabsContainer.getChildCount() - 1));
		float left = current.getLeft();
		float right = current.getRight();
		if (mCurrentOffset > 0f && mCurrentPosition < mTabsContainer.getChildCount() - 1) {
			View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
			// Linear blend between the edges of the current and next tab: with offset 0.25, a
			// current tab at 0..100 and a next tab at 100..200, the line spans 25..125.
			left = mCurrentOffset * next.getLeft() + (1f - mCurrentOffset) * left;
			right = mCurrentOffset * next.getRight() + (1f - mCurrentOffset) * right;
		}
		canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Page scrolling drives the indicator, so the line follows the drag continuously.
		mCurrentPosition = position;
		mCurrentOffset = positionOffset;
		invalidate();
		if (mDelegate != null) {
			mDelegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// swipeFlag is recomputed on every page selection.
		swipeFlag = position == 0;
		if (mDelegate != null) {
			mDelegate.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (mDelegate != null) {
			mDelegate.onPageScrollStateChanged(state);
		}
	}
}
