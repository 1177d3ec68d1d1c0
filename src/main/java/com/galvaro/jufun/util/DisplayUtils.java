/*
 * Converts between dp and pixels, reads screen size and density, and scales lengths from iPhone
 * design sizes to the device screen. The context-based helpers go through getMetric and fall back
 * to fixed defaults when the display cannot be read, while pxToDip and getDensity use system
 * resources and need no context.
 */
package com.galvaro.jufun.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.galvaro.jufun.KratosApplication;

public class DisplayUtils {

    /**
     * Truncates rather than rounds: 10 dp at density 2.75 gives 27 here but 28 from dipToPx.
     */
    public static int getPixel(Context context, float dp) {
        float scale = getScreenDensity(context);
        return (int) (dp * scale);
    }

    public static float getScreenDensity(Context context) {
        DisplayMetrics m = getMetric(context);
        return m != null ? m.density : 1;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics m = getMetric(context);
        // 801 and 481 are the fallback height and width used when getMetric returns null.
        return m != null ? m.heightPixels : 801;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics m = getMetric(context);
        return m != null ? m.widthPixels : 481;
    }

    /**
     * Any failure, such as a missing window service, yields null, which the callers above turn
     * into their defaults.
     */
    public static DisplayMetrics getMetric(Context context) {
        DisplayMetrics dm = null;
        try {
            dm = new DisplayMetrics();
            WindowManager manager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            display.getMetrics(dm);
        } catch (Exception e) {
            dm = null;
        }
        return dm;
    }

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * getScreenDensity(context) + 0.5f);
    }

    public static int dipToPixel(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int pixelToDip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Scale 2 and 3 select 750 and 1125 as the design width; any other value uses 375. Example:
     * width 100, scale 2 on a 1080-pixel screen gives 100 / (750 / 1080) = 144, then 144 / 1.28 =
     * 112.5, truncated to 112.
     */
    public static int widthFromIphone(int width, int scale) {
        int widthPixels = SystemUtils.getScreenWidthPx();
        float IPHONE = 1;
        switch (scale) {
            default:
                IPHONE = 375f;
                break;
            case 2:
                IPHONE = 750f;
                break;
            case 3:
                IPHONE = 1125f;
                break;
        }
        width = (int) (width / (IPHONE / widthPixels) / 1.28);
        return width;
    }

    /**
     * Same scaling against a design height of 667, 1334 or 2001 and the screen height; the
     * parameter named width is the length being scaled.
     */
    public static int heightFromIphone(int width, int scale) {
        int height = 1;
        int heightPixels = SystemUtils.getScreenHeightPx();
        switch (scale) {
            default:
                height = (int) (width / (667f / (heightPixels)) / 1.28);
                break;
            case 2:
                height = (int) (width / (1334f / (heightPixels)) / 1.28);
                break;
            case 3:
                height = (int) (width / (2001f / (heightPixels)) / 1.28);
                break;
        }
        return height;
    }

    public static int pxToDip(int px) {
        // Rounds to the nearest dip, using the system density rather than a context.
        return (int) (px / getDensity() + 0.5f);
    }


    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Uses the application context, so no Activity is needed.
     */
    public static int getScaledTouchSlop() {
        ViewConfiguration vc = ViewConfiguration.get(KratosApplication.getAppContext());
        return vc.getScaledTouchSlop();
    }

}
