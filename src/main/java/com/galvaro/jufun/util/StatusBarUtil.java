/*
 * Switches the status bar to dark icons and text through three routes. The two vendor routes reach
 * hidden fields and methods by reflection and turn any failure into false, which is what lets
 * setStatusBarLightMode fall through from one route to the next; the platform route is only
 * version-checked.
 */
package com.galvaro.jufun.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Dark status bar text on Flyme, MIUI and Android 6.0+. Each call answers whether the mode could
 * be set.
 */
public class StatusBarUtil {

    /**
     * Flyme keeps the flag in WindowManager.LayoutParams.meizuFlags.
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag constant is static, so it is read with a null instance.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                // Clearing only that bit leaves the other vendor flags as they were.
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The edited params take effect only once handed back to the window.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * MIUI sets the flag through Window.setExtraFlags.
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            // This class exists only on MIUI builds; elsewhere the lookup throws and the method
            // returns false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask: the mask limits the change to the dark-mode
            // bit, and a value of 0 clears it.
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Dark status bar text, trying MIUI, then Flyme, then the Android 6.0 system flag.
     */
    public static boolean setStatusBarLightMode(Activity activity) {
        if (MIUISetStatusBarLightMode(activity.getWindow(), true)) {
            return true;
        }
        if (FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Nothing is checked after setting the flag, so true here only means the flag was
            // applied.
            setStatusBarLightModeSysFontColor(activity);
            return true;
        }
        return false;
    }

    /**
     * The Android 6.0 system flag for dark status bar text; no effect before 6.0.
     */
    public static void setStatusBarLightModeSysFontColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // OR-ing keeps the other system UI flags already set on the decor view.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
