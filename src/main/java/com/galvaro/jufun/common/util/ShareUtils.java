/*
 * Forwards a shop detail's title, subtitle, link, cover and id to UMShare.openShare as type 2,
 * with no fragment manager.
 */
package com.galvaro.jufun.common.util;

import android.app.Activity;

import com.galvaro.jufun.common.model.ShareModel;

/**
 * Sharing of shop and coupon pages.
 */
public class ShareUtils {

	public static void shareTandianDetail(Activity activity, ShareModel model) {
		// Only a null subtitle falls back to the title; an empty subtitle is passed on as it is.
		String subtitle = model.getSubtitle() == null ? model.getTitle() : model.getSubtitle();
		UMShare.openShare(activity, null, model.getTitle(), subtitle, model.getUrl(),
				model.getCoverUrl(), 2, model.getId());
	}
}
