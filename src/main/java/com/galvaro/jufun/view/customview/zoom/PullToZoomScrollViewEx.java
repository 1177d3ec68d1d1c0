/*
 * Builds a ScrollView holding a vertical LinearLayout: a FrameLayout header container first, then
 * the content view. setZoomView and setHeaderView rebuild the header container.
 * setHeaderLayoutParams fixes the resting height that pullHeaderToZoom adds the pull to and that
 * smoothScrollToTop animates back to. Scroll positions come from an anonymous ScrollView subclass.
 */
package com.galvaro.jufun.view.customview.zoom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scroll view whose header stretches when pulled down at the top: the zoom view fills the
 * header and grows with it, the header view lies over it, and the content view follows below.
 * The listener given to setOnScrollChangedListener hears every scroll position.
 */
public class PullToZoomScrollViewEx extends PullToZoomBase<ScrollView> {

    public interface OnScrollViewChangedListener {
        void onScrollChanged(int position);
    }

    private FrameLayout mHeaderContainer;
    private LinearLayout mRootContainer;
    private View mContentView;
    private int mHeaderHeight;
    private OnScrollViewChangedListener onScrollViewChangedListener;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRootView(Context context, AttributeSet attrs) {
        // Subclassing is how onScrollChanged is heard; t, the vertical scroll offset, is what gets
        // passed on.
        ScrollView scrollView = new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (onScrollViewChangedListener != null) {
                    onScrollViewChangedListener.onScrollChanged(t);
                }
            }
        };
        mRootContainer = new LinearLayout(context);
        mRootContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer = new FrameLayout(context);
        // Added first, so the header container stays above any content view added later.
        mRootContainer.addView(mHeaderContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Wrapping its content lets the scroll view scroll once header and content are taller than
        // it.
        scrollView.addView(mRootContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    /** The views are given from code; there are no layout attributes to read. */
    @Override
    public void handleStyledAttributes(TypedArray typedArray) {
    }

    public void setOnScrollChangedListener(OnScrollViewChangedListener listener) {
        onScrollViewChangedListener = listener;
    }

    public void setHeaderView(View headerView) {
        // null is ignored and the current view is kept.
        if (headerView != null) {
            mHeaderView = headerView;
            updateHeaderView();
        }
    }

    public void setZoomView(View zoomView) {
        if (zoomView != null) {
            mZoomView = zoomView;
            updateHeaderView();
        }
    }

    private void updateHeaderView() {
        // Rebuilt from scratch so each view appears once; the zoom view goes in first so the
        // header view is drawn above it.
        mHeaderContainer.removeAllViews();
        if (mZoomView != null) {
            // Matching the container lets the zoom view grow as the container's height is raised.
            mHeaderContainer.addView(mZoomView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mHeaderView != null) {
            mHeaderContainer.addView(mHeaderView);
        }
    }

    public void setScrollContentView(View contentView) {
        // Only one content view is held at a time: the previous one is removed before the new one
        // is appended below the header.
        if (mContentView != null) {
            mRootContainer.removeView(mContentView);
        }
        mContentView = contentView;
        mRootContainer.addView(contentView);
    }

    /** Fixes the header's size; its height is the height the header returns to after a pull. */
    public void setHeaderLayoutParams(LinearLayout.LayoutParams layoutParams) {
        mHeaderContainer.setLayoutParams(layoutParams);
        // WRAP_CONTENT and MATCH_PARENT are negative, which leaves mHeaderHeight at or below 0.
        // pullHeaderToZoom then falls back to the laid-out height.
        mHeaderHeight = layoutParams.height;
    }

    @Override
    protected void pullHeaderToZoom(int newScrollValue) {
        if (mHeaderHeight <= 0) {
            // Without setHeaderLayoutParams the header's laid-out height is the one to return to.
            mHeaderHeight = mHeaderContainer.getHeight();
        }
        ViewGroup.LayoutParams layoutParams = mHeaderContainer.getLayoutParams();
        // Resting height plus the pull: a rest of 600 and a pull value of -100 give 700.
        layoutParams.height = Math.abs(newScrollValue) + mHeaderHeight;
        mHeaderContainer.setLayoutParams(layoutParams);
    }

    @Override
    protected void smoothScrollToTop() {
        // Animates from the stretched height back to the resting height over 200 ms.
        ValueAnimator animator = ValueAnimator.ofInt(mHeaderContainer.getHeight(), mHeaderHeight);
        animator.setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = mHeaderContainer.getLayoutParams();
            layoutParams.height = (int) animation.getAnimatedValue();
            mHeaderContainer.setLayoutParams(layoutParams);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onPullZoomListener != null) {
                    // Called once the header is back at its resting height, which is passed on.
                    onPullZoomListener.onSmoothPullZoomEnd(mHeaderHeight);
                }
            }
        });
        animator.start();
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Ready only at the very top, so a pull in the middle of the page scrolls normally.
        return mRootView.getScrollY() == 0;
    }
}
