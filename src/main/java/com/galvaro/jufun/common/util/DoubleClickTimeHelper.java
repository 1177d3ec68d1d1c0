package com.galvaro.jufun.common.util;

/**
 * Drops a tap that follows the previous one too fast.
 */
public class DoubleClickTimeHelper {

	private static final long MIN_INTERVAL = 800;

	private static long lastClickTime;

	/** True when the last tap was less than 800 ms ago. */
	public static synchronized boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < MIN_INTERVAL) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
