/*
 * Hands out the app's typefaces through one path-keyed cache: each public getter names a fixed
 * font asset and a system fallback, and getTypeface loads that asset on the first request and
 * returns the stored face on every later one.
 */
package com.galvaro.jufun.util;

import android.graphics.Typeface;

import com.galvaro.jufun.KratosApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's typefaces, read once each from assets/fonts/ and kept. A font file that is not
 * packaged falls back to the system default (bold for the bold faces).
 */
public class FontsUtils {

    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    /**
     * Synchronized so two first calls for the same path cannot both load it, and because HashMap
     * is not safe for concurrent use.
     */
    private static synchronized Typeface getTypeface(String assetPath, Typeface fallback) {
        Typeface typeface = TYPEFACES.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(KratosApplication.getAppContext().getAssets(), assetPath);
            } catch (RuntimeException e) {
                typeface = fallback;
            }
            // The fallback is stored too, so after a failed load later calls return it without
            // touching the assets again.
            TYPEFACES.put(assetPath, typeface);
        }
        return typeface;
    }

    public static Typeface getNumTypeface() {
        return getTypeface("fonts/num.ttf", Typeface.DEFAULT_BOLD);
    }

    public static Typeface getNormalTypeface() {
        return getTypeface("fonts/normal.ttf", Typeface.DEFAULT);
    }

    public static Typeface getNormalBoldTypeface() {
        return getTypeface("fonts/normal_bold.ttf", Typeface.DEFAULT_BOLD);
    }

    public static Typeface getBaskervilleTypeface() {
        return getTypeface("fonts/baskerville.ttf", Typeface.SERIF);
    }

    public static Typeface getBaskervilleBoldMiniTypeface() {
        // Typeface.create builds this fallback on each call, even when the cache already holds the
        // path.
        return getTypeface("fonts/baskerville_bold_mini.ttf", Typeface.create(Typeface.SERIF, Typeface.BOLD));
    }

    public static Typeface getYuanTiTypeface() {
        return getTypeface("fonts/yuanti.ttf", Typeface.DEFAULT);
    }

    public static Typeface getSuperCarTitleTypeface() {
        return getTypeface("fonts/super_car_title.ttf", Typeface.DEFAULT_BOLD);
    }

    public static Typeface getFireCatTypeface() {
        return getTypeface("fonts/fire_cat.ttf", Typeface.DEFAULT_BOLD);
    }
}
