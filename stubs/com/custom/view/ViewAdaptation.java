// Stand-in for the com.custom.view screen-adaptation helper (not served by any registry): only the
// members this app calls. It records the screen size of the activity it is given; it does no
// scaling, so the second argument of InitDisplayMetrics is not used.
package com.custom.view;

import android.app.Activity;

public final class ViewAdaptation {

    private static int sScreenHeight;

    private ViewAdaptation() {
    }

    public static void InitDisplayMetrics(Activity activity, int designRes) {
        sScreenHeight = activity.getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen height in pixels, as recorded by the last InitDisplayMetrics. */
    public static int screenHeight() {
        return sScreenHeight;
    }
}
