package com.galvaro.jufun.common.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.galvaro.jufun.common.base.JuFunApplication;

/**
 * Shows toasts without a context argument. BaseActivity sets currcontext and context in onResume
 * and clears currcontext in onStop.
 */
public class ToastManager {

	/** The activity in the foreground, or null. */
	public static Activity currcontext;

	/** The last resumed activity; toasts are shown on it. */
	public static Context context;

	private static Context getContext() {
		return context != null ? context : JuFunApplication.getInstance();
	}

	public static void showToast(String msg) {
		show(msg, Toast.LENGTH_SHORT);
	}

	public static void showToast(int resId) {
		Context c = getContext();
		if (c != null) {
			show(c.getString(resId), Toast.LENGTH_SHORT);
		}
	}

	public static void showToastLong(String msg) {
		show(msg, Toast.LENGTH_LONG);
	}

	private static void show(String msg, int duration) {
		Context c = getContext();
		if (c == null || msg == null) {
			return;
		}
		Toast.makeText(c, msg, duration).show();
	}
}
