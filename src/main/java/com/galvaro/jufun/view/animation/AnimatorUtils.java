package com.galvaro.jufun.view.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

/**
 * Animator helpers shared by the game, gift and picture screens.
 */
public class AnimatorUtils {

    private static AnimatorSet single(Animator animator, long duration, TimeInterpolator interpolator) {
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        set.setDuration(duration);
        set.setInterpolator(interpolator);
        return set;
    }

    /** Fades view from one alpha to another; not started. */
    public static AnimatorSet getAlphaAnimation(View view, float from, float to, long duration, TimeInterpolator interpolator) {
        return single(ObjectAnimator.ofFloat(view, View.ALPHA, from, to), duration, interpolator);
    }

    /** Moves view vertically from one translation to another; not started. */
    public static AnimatorSet getTranslationYAnimation(View view, float from, float to, long duration, TimeInterpolator interpolator) {
        return single(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to), duration, interpolator);
    }

    /** Moves view horizontally from one translation to another; not started. */
    public static AnimatorSet getTranslationXAnimation(View view, float from, float to, long duration, TimeInterpolator interpolator) {
        return single(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, to), duration, interpolator);
    }

    /**
     * Animates an int property of a wrapper object (for example ViewSizeWrapper "width"); not
     * started.
     */
    public static ObjectAnimator CreateWrapperIntAnim(Object target, String propertyName, long duration, int... values) {
        ObjectAnimator animator = ObjectAnimator.ofInt(target, propertyName, values);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Flies a copy of image, width by height pixels, in an arc from the centre of from to the
     * centre of to. The copy is added to rootLayout for the flight and removed when it lands.
     */
    public static void addCart(Activity activity, ImageView image, final ViewGroup rootLayout, View from, View to,
                               long duration, int width, int height) {
        final ImageView flying = new ImageView(activity);
        flying.setImageDrawable(image.getDrawable());
        rootLayout.addView(flying, new ViewGroup.LayoutParams(width, height));

        int[] rootLocation = new int[2];
        int[] fromLocation = new int[2];
        int[] toLocation = new int[2];
        rootLayout.getLocationInWindow(rootLocation);
        from.getLocationInWindow(fromLocation);
        to.getLocationInWindow(toLocation);
        float startX = fromLocation[0] - rootLocation[0] + (from.getWidth() - width) / 2f;
        float startY = fromLocation[1] - rootLocation[1] + (from.getHeight() - height) / 2f;
        float endX = toLocation[0] - rootLocation[0] + (to.getWidth() - width) / 2f;
        float endY = toLocation[1] - rootLocation[1] + (to.getHeight() - height) / 2f;

        Path path = new Path();
        path.moveTo(startX, startY);
        path.quadTo((startX + endX) / 2, Math.min(startY, endY), endX, endY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float[] position = new float[2];
        ValueAnimator animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            pathMeasure.getPosTan((float) animation.getAnimatedValue(), position, null);
            flying.setTranslationX(position[0]);
            flying.setTranslationY(position[1]);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rootLayout.removeView(flying);
            }
        });
        animator.start();
    }

    /**
     * Shows a coin change text, floats it up by height while it fades, then hides it again and
     * puts it back.
     */
    public static void showCoinChangeTextDataAnimation(final View view, int height) {
        view.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, -height),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 1f, 0f));
        set.setDuration(1500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
                view.setTranslationY(0);
                view.setAlpha(1f);
            }
        });
        set.start();
    }

    /**
     * Floats the experience text by offset (negative is up) over duration while it fades out;
     * the listener hears the end.
     */
    public static void showPresentExperienceChangeTextDataAnimation(View view, int offset, long duration,
                                                                    Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, offset),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 1f, 0f));
        set.setDuration(duration);
        set.addListener(listener);
        set.start();
    }

    private static void setPivotAt(View view, View pivotView) {
        int[] viewLocation = new int[2];
        int[] pivotLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        pivotView.getLocationOnScreen(pivotLocation);
        view.setPivotX(pivotLocation[0] - viewLocation[0] + pivotView.getWidth() / 2f);
        view.setPivotY(pivotLocation[1] - viewLocation[1] + pivotView.getHeight() / 2f);
    }

    /** Opens a popup: contentView grows out of pivotView to full size. */
    public static void showDrawGuessPopupOpenAnimation(View contentView, View pivotView, long duration,
                                                       Animator.AnimatorListener listener) {
        setPivotAt(contentView, pivotView);
        contentView.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(contentView, View.SCALE_X, 0f, 1f),
                ObjectAnimator.ofFloat(contentView, View.SCALE_Y, 0f, 1f),
                ObjectAnimator.ofFloat(contentView, View.ALPHA, 0f, 1f));
        set.setDuration(duration);
        set.addListener(listener);
        set.start();
    }

    /** Closes a popup: contentView shrinks into pivotView, then is hidden (INVISIBLE). */
    public static void showDrawGuessPopupCloseAnimation(final View contentView, View pivotView, long duration,
                                                        Animator.AnimatorListener listener) {
        setPivotAt(contentView, pivotView);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(contentView, View.SCALE_X, 1f, 0f),
                ObjectAnimator.ofFloat(contentView, View.SCALE_Y, 1f, 0f),
                ObjectAnimator.ofFloat(contentView, View.ALPHA, 1f, 0f));
        set.setDuration(duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                contentView.setVisibility(View.INVISIBLE);
                contentView.setScaleX(1f);
                contentView.setScaleY(1f);
                contentView.setAlpha(1f);
            }
        });
        set.addListener(listener);
        set.start();
    }

    /** A die lands: it drops in, grows to a small overshoot and settles. */
    private static void showDiceAnimation(View diceView) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(diceView, View.SCALE_X, 0.3f, 1f),
                ObjectAnimator.ofFloat(diceView, View.SCALE_Y, 0.3f, 1f),
                ObjectAnimator.ofFloat(diceView, View.TRANSLATION_Y, -diceView.getHeight(), 0),
                ObjectAnimator.ofFloat(diceView, View.ALPHA, 0f, 1f));
        set.setDuration(400);
        set.setInterpolator(new OvershootInterpolator());
        set.start();
    }

    public static void showFirstDiceAnimation(View diceView) {
        showDiceAnimation(diceView);
    }

    public static void showSecondDiceAnimation(View diceView) {
        showDiceAnimation(diceView);
    }

    public static void showThirdDiceAnimation(View diceView) {
        showDiceAnimation(diceView);
    }

    /**
     * Zooms expandedView from the place and size of thumbView to its own place in container, and
     * fades background in. A running zoom is cancelled first. Returns the new animation, or null
     * when there is no thumbnail to start from (the view is then shown as it is).
     */
    public static com.nineoldandroids.animation.Animator zoomImageFromThumb(View thumbView,
                                                                            com.nineoldandroids.animation.Animator currentAnimator,
                                                                            ViewGroup container, final View expandedView,
                                                                            View background) {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        if (thumbView == null) {
            return null;
        }
        Rect startBounds = new Rect();
        Rect finalBounds = new Rect();
        Point globalOffset = new Point();
        thumbView.getGlobalVisibleRect(startBounds);
        container.getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // The start rectangle gets the final aspect ratio, grown around the thumbnail, so the
        // image does not stretch while zooming.
        float startScale;
        if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        expandedView.setPivotX(0f);
        expandedView.setPivotY(0f);
        com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
        set.playTogether(
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(expandedView, "x", startBounds.left, finalBounds.left),
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(expandedView, "y", startBounds.top, finalBounds.top),
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(expandedView, "scaleX", startScale, 1f),
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(expandedView, "scaleY", startScale, 1f),
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(background, "alpha", 0f, 1f));
        set.setDuration(300);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                // Later scaling of the view (pinch zoom) is about its centre again.
                expandedView.setPivotX(expandedView.getWidth() / 2f);
                expandedView.setPivotY(expandedView.getHeight() / 2f);
            }
        });
        set.start();
        return set;
    }
}
