package com.galvaro.jufun.view.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Short scale "pop" animations for taps and for views that appear or disappear.
 */
public class Pop {

    /** Scales the view through the given values, X and Y together. */
    private static AnimatorSet scale(View view, long duration, float... values) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, values),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, values));
        set.setDuration(duration);
        return set;
    }

    /** The tap pop, not yet started: a quick press in and a small overshoot back. */
    public static AnimatorSet getPopAnimation(View view) {
        AnimatorSet set = scale(view, 300, 1f, 0.85f, 1.1f, 1f);
        set.setInterpolator(new DecelerateInterpolator());
        return set;
    }

    /** Plays the tap pop. */
    public static void show(View view) {
        getPopAnimation(view).start();
    }

    /** The tap pop for buttons, a little shorter. */
    public static void showButton(View view) {
        scale(view, 200, 1f, 0.9f, 1.05f, 1f).start();
    }

    /** A gentle pop that only grows a little. */
    public static void showSoftly(View view) {
        scale(view, 300, 1f, 1.1f, 1f).start();
    }

    /** A slower, deeper pop. */
    public static void showDeepSoftly(View view) {
        scale(view, 500, 1f, 0.7f, 1.1f, 1f).start();
    }

    /** Grows the view from nothing with a small overshoot. */
    public static void none2Show(View view) {
        scale(view, 300, 0f, 1.1f, 1f).start();
    }

    /** Grows the view from nothing while it fades in. */
    public static void none2ShowDeepSoftly(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scale(view, 500, 0f, 1.1f, 1f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(500));
        set.start();
    }

    /** Shrinks and fades the view out, then hides it (GONE) and restores its scale and alpha. */
    public static void gone(final View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scale(view, 300, 1f, 0f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).setDuration(300));
        set.setInterpolator(new AccelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setScaleX(1f);
                view.setScaleY(1f);
                view.setAlpha(1f);
            }
        });
        set.start();
    }

    /** The entrance of the big-win banner: from nothing to a large overshoot and back. */
    public static void bigWinShow(View view) {
        scale(view, 600, 0f, 1.3f, 0.9f, 1f).start();
    }
}
