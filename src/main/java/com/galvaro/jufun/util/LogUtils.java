package com.galvaro.jufun.util;

import android.util.Log;

/**
 * App log calls, written through android.util.Log under one tag.
 */
public class LogUtils {

    private static final String TAG = "Kratos";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
