package com.galvaro.jufun.common.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

/**
 * Sharing of parties, articles and orders. The Umeng share panel is not part of this build, so
 * the text (title, content and link) goes to the system share chooser.
 */
public class UMShare {

	/**
	 * Opens the share chooser. type and id name what is shared (1 = party); imgUrl is not used by
	 * the chooser.
	 */
	public static void openShare(Activity activity, FragmentManager fragmentManager, String title,
			String content, String url, String imgUrl, int type, int id) {
		StringBuilder text = new StringBuilder();
		if (!TextUtils.isEmpty(content)) {
			text.append(content);
		}
		if (!TextUtils.isEmpty(url) && (content == null || !content.contains(url))) {
			if (text.length() > 0) {
				text.append(' ');
			}
			text.append(url);
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text.toString());
		activity.startActivity(Intent.createChooser(intent, title));
	}

	/** Drops the share platforms' authorisation; without the Umeng SDK none is stored. */
	public static void deleteOauth(Activity activity) {
	}
}
