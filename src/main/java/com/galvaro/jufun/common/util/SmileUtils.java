package com.galvaro.jufun.common.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Chat text for the message list. The app ships no smiley images, so the text is shown as it is.
 */
public class SmileUtils {

	public static Spannable getSmiledText(Context context, String text) {
		return new SpannableString(text == null ? "" : text);
	}
}
