package com.galvaro.jufun.common.typeface;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Applies the app typefaces (set once by JuFunApplication through init) to every TextView of a
 * view tree or of an activity's content view, keeping each view's text style.
 */
public class TypefaceHelper {

	private static TypefaceCollection sCollection;

	public static void init(TypefaceCollection collection) {
		sCollection = collection;
	}

	public static void typeface(Activity activity) {
		typeface(activity.getWindow().getDecorView());
	}

	public static void typeface(View view) {
		if (sCollection == null || view == null) {
			return;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				typeface(group.getChildAt(i));
			}
		} else if (view instanceof TextView) {
			TextView textView = (TextView) view;
			Typeface old = textView.getTypeface();
			int style = old == null ? Typeface.NORMAL : old.getStyle();
			Typeface typeface = sCollection.getTypeface(style);
			if (typeface != null) {
				textView.setTypeface(typeface);
			}
		}
	}
}
