/*
 * onInterceptTouchEvent watches each gesture first. It sets isBeingDragged once a mostly vertical
 * downward move passes the touch slop while the root view is ready. From then on onTouchEvent
 * receives the moves and hands each clamped distance to pullHeaderToZoom and the listener. On
 * release it calls smoothScrollToTop and onPullZoomEnd. The IPullToZoom answers given here are
 * fixed: always enabled, header never hidden, no parallax.
 */
package com.galvaro.jufun.view.customview.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Base of the pull-to-zoom views: it holds the scrolling root view a subclass creates. Pulling
 * down while the root view is at its top stretches the header (pullHeaderToZoom, with half the
 * finger's travel); releasing lets the subclass shrink it back (smoothScrollToTop).
 */
public abstract class PullToZoomBase<T extends View> extends LinearLayout implements IPullToZoom<T> {

    /**
     * Divides the pull: a finger moving from y 300 down to 500 gives (300 - 500) / 2 = -100.
     */
    private static final float FRICTION = 2.0f;

    public interface OnPullZoomListener {
        void onPullZooming(int newScrollValue);

        void onPullZoomEnd();

        void onSmoothPullZoomEnd(float value);
    }

    protected T mRootView;
    protected View mHeaderView;
    protected View mZoomView;
    protected OnPullZoomListener onPullZoomListener;

    private final int mTouchSlop;
    private boolean isZooming;
    private boolean isBeingDragged;
    private float mLastMotionY;
    private float mLastMotionX;
    /**
     * Y where the gesture began; the stretch is measured from here.
     */
    private float mInitialMotionY;

    public PullToZoomBase(Context context) {
        this(context, null);
    }

    public PullToZoomBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // createRootView runs inside this super constructor, before a subclass's own field
        // initialisers. Fields it assigns must have no initialiser, or they are reset once this
        // constructor returns.
        mRootView = createRootView(context, attrs);
        addView(mRootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRootView(Context context, AttributeSet attrs);

    /** Stretches the header by the (negative) pull distance. */
    protected abstract void pullHeaderToZoom(int newScrollValue);

    /** Brings the stretched header back to its size. */
    protected abstract void smoothScrollToTop();

    protected abstract boolean isReadyForPullStart();

    public void setOnPullZoomListener(OnPullZoomListener onPullZoomListener) {
        this.onPullZoomListener = onPullZoomListener;
    }

    @Override
    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public View getZoomView() {
        return mZoomView;
    }

    @Override
    public T getPullRootView() {
        return mRootView;
    }

    @Override
    public boolean isZooming() {
        return isZooming;
    }

    @Override
    public boolean isHideHeader() {
        return false;
    }

    @Override
    public boolean isParallax() {
        return false;
    }

    @Override
    public boolean isPullToZoomEnabled() {
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullToZoomEnabled() || isHideHeader()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isBeingDragged = false;
                if (isReadyForPullStart()) {
                    mLastMotionY = mInitialMotionY = event.getY();
                    mLastMotionX = event.getX();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isReadyForPullStart()) {
                    float diffY = event.getY() - mLastMotionY;
                    float diffX = event.getX() - mLastMotionX;
                    // Only a downward move past the slop that is more vertical than horizontal
                    // starts a drag; upward moves stay with the root view for scrolling.
                    if (diffY > mTouchSlop && Math.abs(diffY) > Math.abs(diffX)) {
                        // mInitialMotionY stays at the down point, so the stretch includes the
                        // slop already travelled.
                        mLastMotionY = event.getY();
                        isBeingDragged = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                break;
        }
        // Returning true takes the rest of the gesture from the root view, which receives
        // ACTION_CANCEL, and routes it to onTouchEvent.
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPullToZoomEnabled() || isHideHeader()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down; claiming it is what brings the following
                // moves here.
                if (isReadyForPullStart()) {
                    mLastMotionY = mInitialMotionY = event.getY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isBeingDragged) {
                    mLastMotionY = event.getY();
                    // Math.min clamps to 0 when the finger goes back above its start, so the
                    // header never shrinks below its resting size.
                    int newScrollValue = Math.round(Math.min(mInitialMotionY - mLastMotionY, 0) / FRICTION);
                    pullHeaderToZoom(newScrollValue);
                    if (onPullZoomListener != null) {
                        onPullZoomListener.onPullZooming(newScrollValue);
                    }
                    // Marks that a stretch happened, so a release only animates back after a real
                    // pull.
                    isZooming = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    if (isZooming) {
                        smoothScrollToTop();
                        if (onPullZoomListener != null) {
                            onPullZoomListener.onPullZoomEnd();
                        }
                        isZooming = false;
                    }
                    return true;
                }
                break;
        }
        // Events outside a drag are left unhandled.
        return false;
    }
}
