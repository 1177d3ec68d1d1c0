// Stand-in for the support library's AnimatorCompatHelper (dropped from support-compat after 25.x;
// advrecyclerview 0.10.2, built against 25.x, still calls it): only the member it calls. Puts a
// view's property animator back on the platform's default interpolator.
package android.support.v4.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorCompatHelper {

    private static TimeInterpolator defaultInterpolator;

    private AnimatorCompatHelper() {
    }

    public static void clearInterpolator(View view) {
        if (defaultInterpolator == null) {
            defaultInterpolator = new ValueAnimator().getInterpolator();
        }
        view.animate().setInterpolator(defaultInterpolator);
    }
}
