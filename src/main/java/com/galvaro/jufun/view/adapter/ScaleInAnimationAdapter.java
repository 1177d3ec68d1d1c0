/*
 * Wraps another RecyclerView adapter and supplies, through getAnimators, the animators the
 * AnimationAdapter base plays on a row's view.
 */
package com.galvaro.jufun.view.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Rows grow from half their size to full size as they are bound.
 */
public class ScaleInAnimationAdapter extends AnimationAdapter {

    private static final float DEFAULT_SCALE_FROM = 0.5f;

    public ScaleInAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // Both axes start from the same factor, so the row keeps its shape while growing, and both
        // end at 1, leaving it at normal size.
        return new Animator[]{
                ObjectAnimator.ofFloat(view, View.SCALE_X, DEFAULT_SCALE_FROM, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, DEFAULT_SCALE_FROM, 1f)};
    }
}
