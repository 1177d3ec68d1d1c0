package com.galvaro.jufun.util;

import android.graphics.drawable.Drawable;

public class ViewUtils {

    private static final long FAST_CLICK_INTERVAL_MS = 500;

    private static long lastClickTime;

    /**
     * Sets the drawable's bounds to its intrinsic size centred on the origin, so it draws around
     * the point the canvas is translated to.
     */
    public static void boundCenter(Drawable drawable) {
        int halfWidth = drawable.getIntrinsicWidth() / 2;
        int halfHeight = drawable.getIntrinsicHeight() / 2;
        drawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
    }

    /**
     * True when called again within 500 ms of the last accepted click.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
