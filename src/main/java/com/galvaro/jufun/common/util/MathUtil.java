/*
 * Converts dp values to pixels for the screen's density.
 */
package com.galvaro.jufun.common.util;

import android.content.Context;

/**
 * Unit conversions.
 */
public class MathUtil {

	public static int dp2px(Context context, int dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dp * density + 0.5f);
	}
}
