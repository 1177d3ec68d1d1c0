package com.galvaro.jufun.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Image-loader options and keyboard/feedback helpers. The keyboard helpers act on the activity in
 * the foreground (ToastManager.currcontext).
 */
public class UIHelper {

	/** Placeholder while loading, for an empty URL and on failure. */
	public static DisplayImageOptions buildDisplayImageOptions(int defaultResId, boolean cacheOnDisk) {
		return placeholderBuilder(defaultResId, cacheOnDisk).build();
	}

	/** Placeholder for an empty URL and on failure only; nothing is shown while loading. */
	public static DisplayImageOptions buildDisplaySimpleImageOptions(int defaultResId, boolean cacheOnDisk) {
		return builder(cacheOnDisk)
				.showImageForEmptyUri(defaultResId)
				.showImageOnFail(defaultResId)
				.build();
	}

	/** Like buildDisplayImageOptions, drawn with rounded corners. */
	public static DisplayImageOptions buildRoundedDisplayImageOptions(int defaultResId, boolean cacheOnDisk) {
		return placeholderBuilder(defaultResId, cacheOnDisk)
				.displayer(new RoundedBitmapDisplayer(10))
				.build();
	}

	/** No placeholder at all. */
	public static DisplayImageOptions buildDisplayNoEmptyeImageOptions(boolean cacheOnDisk) {
		return builder(cacheOnDisk).build();
	}

	/** Cached in memory, on disk as asked, decoded as RGB_565. */
	private static DisplayImageOptions.Builder builder(boolean cacheOnDisk) {
		return new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(cacheOnDisk)
				.bitmapConfig(Bitmap.Config.RGB_565);
	}

	/** The placeholder while loading, for an empty URL and on failure. */
	private static DisplayImageOptions.Builder placeholderBuilder(int defaultResId, boolean cacheOnDisk) {
		return builder(cacheOnDisk)
				.showImageOnLoading(defaultResId)
				.showImageForEmptyUri(defaultResId)
				.showImageOnFail(defaultResId);
	}

	private static InputMethodManager getInputMethodManager(Activity activity) {
		return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** Hides the keyboard from the focused view of the foreground activity. */
	public static void hideInputMethod() {
		Activity activity = ToastManager.currcontext;
		if (activity == null) {
			return;
		}
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			getInputMethodManager(activity).hideSoftInputFromWindow(focus.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/** Hides the keyboard if it is open. */
	public static void hideSoftInputMethod() {
		Activity activity = ToastManager.currcontext;
		if (activity == null) {
			return;
		}
		View decor = activity.getWindow().getDecorView();
		getInputMethodManager(activity).hideSoftInputFromWindow(decor.getWindowToken(), 0);
	}

	/** Opens the keyboard. */
	public static void showInputMethod() {
		Activity activity = ToastManager.currcontext;
		if (activity == null) {
			return;
		}
		getInputMethodManager(activity).toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/** Opens the keyboard for the focused view. */
	public static void showSoftInputMethod() {
		Activity activity = ToastManager.currcontext;
		if (activity == null) {
			return;
		}
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			getInputMethodManager(activity).showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
		} else {
			showInputMethod();
		}
	}

	/** Shakes a view sideways to point at a missing input. */
	public static void shake(View view) {
		TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
		animation.setInterpolator(new CycleInterpolator(5));
		animation.setDuration(500);
		view.startAnimation(animation);
	}
}
