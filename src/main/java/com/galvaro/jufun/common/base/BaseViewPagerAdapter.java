/*
 * Base pager adapter that turns a list into pages: getCount reads the list size, instantiateItem
 * asks the subclass's bindView for a page view and adds it to the container, and destroyItem
 * removes that view again. Each page object is its own view. Every data change drops all pages, so
 * they are all rebuilt from the current list.
 */
package com.galvaro.jufun.common.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter over a list: subclasses build each page in bindView. setList replaces the list
 * and rebuilds every page.
 */
public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {

	protected Context mContext;
	private List<T> mList;

	public BaseViewPagerAdapter(Context context) {
		mContext = context;
	}

	/**
	 * Must return a new view with no parent, because instantiateItem adds it straight to the
	 * container.
	 */
	public abstract View bindView(int position);

	public void setList(List<T> list) {
		mList = list;
		notifyDataSetChanged();
	}

	public List<T> getList() {
		return mList;
	}

	/**
	 * Throws NullPointerException until setList has been called, because mList starts as null.
	 */
	public T getItem(int position) {
		return mList.get(position);
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = bindView(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the view itself as the page
		// object.
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager destroy and recreate every page on each
		// notifyDataSetChanged, which is how the list passed to setList reaches pages already on
		// screen.
		return POSITION_NONE;
	}
}
