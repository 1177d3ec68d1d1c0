package com.galvaro.jufun.common.view.infiniteviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter of the banners shown in an InfiniteViewPager: subclasses give the number of
 * pages (getItemCount) and build each page (getView); pager positions are item positions, and
 * InfiniteViewPager wraps around at the ends.
 */
public abstract class InfinitePagerAdapter extends PagerAdapter {

	public abstract int getItemCount();

	public abstract View getView(int position, View convertView, ViewGroup container);

	@Override
	public int getCount() {
		return getItemCount();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = getView(position, null, container);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
