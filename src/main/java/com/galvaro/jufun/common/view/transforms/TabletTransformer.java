package com.galvaro.jufun.common.view.transforms;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page change effect of the home banner: pages turn around their vertical centre line (up to 30
 * degrees one page away), like the sides of an open book.
 */
public class TabletTransformer implements ViewPager.PageTransformer {

	private static final float MAX_ROTATION = 30f;

	@Override
	public void transformPage(View page, float position) {
		float clamped = Math.max(-1f, Math.min(1f, position));
		page.setPivotX(page.getWidth() * 0.5f);
		page.setPivotY(page.getHeight() * 0.5f);
		page.setRotationY(-MAX_ROTATION * clamped);
	}
}
