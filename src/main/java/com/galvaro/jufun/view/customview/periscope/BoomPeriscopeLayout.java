/*
 * Each boomList() call starts one independent flight per drawable, each with a new ImageView and
 * its own ValueAnimator, so bursts can overlap. setDrawablesResIdList() has to come first, and
 * boomList() does nothing until the layout has been measured.
 */
package com.galvaro.jufun.view.customview.periscope;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;
import java.util.Random;

/**
 * Periscope burst: boomList() sends one image of each drawable in the list from the bottom
 * centre of this layout up to its top along a random Bezier curve, fading out on the way. Each
 * image is size by size pixels and is removed when it arrives.
 */
public class BoomPeriscopeLayout extends RelativeLayout {

    /**
     * Flight time in milliseconds; the alpha reaches 0 at the end of it.
     */
    private static final long DURATION = 3000;

    private final Random random = new Random();
    private List<Integer> drawablesResIdList;
    private int size;

    public BoomPeriscopeLayout(Context context) {
        super(context);
    }

    public BoomPeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawablesResIdList(List<Integer> drawablesResIdList, int size) {
        this.drawablesResIdList = drawablesResIdList;
        this.size = size;
    }

    public void boomList() {
        // Width and height are 0 before the first layout, so a call made that early is dropped,
        // not queued.
        if (drawablesResIdList == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        for (Integer resId : drawablesResIdList) {
            boom(resId);
        }
    }

    private void boom(int resId) {
        final ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(resId);
        addView(imageView, new LayoutParams(size, size));

        // Room left after the image's own size keeps the translations inside the layout. A 400 by
        // 800 layout with size 100 gives 300 by 700, and the start (150, 700) centres the image on
        // the bottom edge.
        int width = getWidth() - size;
        int height = getHeight() - size;
        PointF start = new PointF(width / 2f, height);
        // Random.nextInt needs a positive bound; Math.max keeps it at least 1 when size is as
        // large as the layout.
        PointF end = new PointF(random.nextInt(Math.max(width, 1)), 0);
        // One control point is drawn from the lower half (y from height/2 upward) and one from the
        // upper half, so each path rises with a random bend.
        BezierEvaluator evaluator = new BezierEvaluator(
                new PointF(random.nextInt(Math.max(width, 1)), random.nextInt(Math.max(height / 2, 1)) + height / 2f),
                new PointF(random.nextInt(Math.max(width, 1)), random.nextInt(Math.max(height / 2, 1))));
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, start, end);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // With no rules the view sits at the top-left, so each evaluated point is applied as a
        // translation from there.
        animator.addUpdateListener(animation -> {
            PointF point = (PointF) animation.getAnimatedValue();
            imageView.setTranslationX(point.x);
            imageView.setTranslationY(point.y);
            imageView.setAlpha(1 - animation.getAnimatedFraction());
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view at the end keeps finished images from piling up.
                removeView(imageView);
            }
        });
        animator.start();
    }
}
