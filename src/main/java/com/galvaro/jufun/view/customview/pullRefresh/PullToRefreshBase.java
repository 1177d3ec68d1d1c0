package com.galvaro.jufun.view.customview.pullRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The app's own pull-to-refresh base (its copy of the Android-PullToRefresh library, with a custom
 * header view). It holds the refreshable view a subclass creates; a pull at the start (or end) of
 * that view, in a direction the Mode permits and once the subclass says the view is ready for it,
 * starts a refresh: the header view shows and the OnRefreshListener is called until
 * onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which ends of the refreshable view can be pulled. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Style of the library's loading indicator; the header view set here replaces it. */
    public enum AnimationStyle {
        ROTATE, FLIP
    }

    /** Direction the refreshable view scrolls in. */
    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    protected T mRefreshableView;

    private final LinearLayout mHeaderLayout;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mOnRefreshListener;
    private int mTouchSlop;
    private float mPullThreshold;
    private boolean mRefreshing;
    private float mDownPosition;
    private int mPullDirection; // 0 none, 1 from start, -1 from end

    public PullToRefreshBase(Context context) {
        super(context);
        mHeaderLayout = new LinearLayout(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderLayout = new LinearLayout(context);
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        mHeaderLayout = new LinearLayout(context);
        mMode = mode;
        init(context, null);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        this(context, mode);
    }

    private void init(Context context, AttributeSet attrs) {
        boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
        setOrientation(vertical ? VERTICAL : HORIZONTAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullThreshold = 64 * context.getResources().getDisplayMetrics().density;

        mHeaderLayout.setOrientation(vertical ? VERTICAL : HORIZONTAL);
        mHeaderLayout.setGravity(Gravity.CENTER);
        mHeaderLayout.setVisibility(GONE);
        super.addView(mHeaderLayout, -1, vertical
                ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mRefreshableView, -1, vertical
                ? new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f)
                : new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    public abstract Orientation getPullToRefreshScrollDirection();

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    /** Children given in a layout go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    /** The layout that holds the header view; it is shown while a refresh runs. */
    protected LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    /** Replaces the view shown in the header while a refresh runs. */
    public void setHeaderView(View headerView) {
        mHeaderLayout.removeAllViews();
        if (headerView != null) {
            mHeaderLayout.addView(headerView);
        }
    }

    /**
     * Colour for the header's text. The header here shows only the view given to setHeaderView
     * and no text of its own, so nothing is coloured.
     */
    public void setTextColor(int color) {
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Starts a refresh from code, as a pull from the start would, and calls the listener. */
    public final void setRefreshing(boolean doScroll) {
        if (!mRefreshing) {
            startRefresh();
        }
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
        mHeaderLayout.setVisibility(GONE);
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeaderLayout.setVisibility(VISIBLE);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }

    private float positionOf(MotionEvent event) {
        return getPullToRefreshScrollDirection() == Orientation.VERTICAL ? event.getY() : event.getX();
    }

    private void updatePullDirection(float delta) {
        if (mPullDirection != 0) {
            return;
        }
        if (delta > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
            mPullDirection = 1;
        } else if (delta < -mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
            mPullDirection = -1;
        }
    }

    private void setContentOffset(float offset) {
        if (getPullToRefreshScrollDirection() == Orientation.VERTICAL) {
            mRefreshableView.setTranslationY(offset);
        } else {
            mRefreshableView.setTranslationX(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled() || mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownPosition = positionOf(event);
                mPullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                updatePullDirection(positionOf(event) - mDownPosition);
                break;
        }
        return mPullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        float delta = positionOf(event) - mDownPosition;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownPosition = positionOf(event);
                mPullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                updatePullDirection(delta);
                if (mPullDirection != 0) {
                    // The content follows the finger at half speed, only in the pull direction.
                    setContentOffset((mPullDirection > 0 ? Math.max(delta, 0) : Math.min(delta, 0)) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setContentOffset(0);
                int direction = mPullDirection;
                mPullDirection = 0;
                if (direction != 0 && event.getActionMasked() == MotionEvent.ACTION_UP
                        && delta * direction >= mPullThreshold) {
                    startRefresh();
                }
                return true;
            default:
                return true;
        }
    }
}
