/*
 * Thin wrappers over android.widget.Toast. Each makeText passes its arguments through unchanged,
 * and each showToast builds a toast and shows it at once. The short and long helpers differ only
 * in the duration they fix before delegating to showToast. Text and string-resource overloads
 * mirror each other.
 */
package com.galvaro.jufun.view.toast;

import android.content.Context;

import com.galvaro.jufun.KratosApplication;

/**
 * Toasts shown through android.widget.Toast; the short and long forms use the application
 * context.
 */
public class Toast {

    /**
     * Returns the toast without showing it, so a caller can adjust it before calling show().
     */
    public static android.widget.Toast makeText(Context context, CharSequence text, int duration) {
        return android.widget.Toast.makeText(context, text, duration);
    }

    public static android.widget.Toast makeText(Context context, int resId, int duration) {
        return android.widget.Toast.makeText(context, resId, duration);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        makeText(context, text, duration).show();
    }

    public static void showToast(Context context, int resId, int duration) {
        makeText(context, resId, duration).show();
    }

    /**
     * LENGTH_SHORT here versus LENGTH_LONG below is the only difference between the two helper
     * families.
     */
    public static void showShortToast(CharSequence text) {
        showToast(KratosApplication.getAppContext(), text, android.widget.Toast.LENGTH_SHORT);
    }

    public static void showShortToast(int resId) {
        showToast(KratosApplication.getAppContext(), resId, android.widget.Toast.LENGTH_SHORT);
    }

    public static void showLongToast(CharSequence text) {
        showToast(KratosApplication.getAppContext(), text, android.widget.Toast.LENGTH_LONG);
    }

    public static void showLongToast(int resId) {
        showToast(KratosApplication.getAppContext(), resId, android.widget.Toast.LENGTH_LONG);
    }
}
