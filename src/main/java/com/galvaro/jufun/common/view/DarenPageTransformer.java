package com.galvaro.jufun.common.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page change effect of the talent photo pages: the pages beside the current one are drawn
 * smaller and fainter (down to 85% size and 50% opacity one page away).
 */
public class DarenPageTransformer implements ViewPager.PageTransformer {

	private static final float MIN_SCALE = 0.85f;
	private static final float MIN_ALPHA = 0.5f;

	@Override
	public void transformPage(View page, float position) {
		float distance = Math.min(1f, Math.abs(position));
		float scale = 1f - (1f - MIN_SCALE) * distance;
		page.setScaleX(scale);
		page.setScaleY(scale);
		page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
	}
}
