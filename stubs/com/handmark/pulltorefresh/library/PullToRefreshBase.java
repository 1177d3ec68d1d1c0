// Stand-in for Android-PullToRefresh, the modified fork this app was built with (not served by
// any registry in a usable form: only as an apklib): only the members this app calls. It does
// the small real work: it wraps the refreshable view in a vertical LinearLayout, turns a vertical
// pull at the top (or bottom) of that view into a call of the refresh listener, and
// onRefreshComplete() ends the refresh. It draws no loading layout of its own; a header view set
// with setHeaderView is shown while a refresh runs.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which ends of the refreshable view can be pulled. */
    public enum Mode {
        DISABLED, PULL_FROM_START, BOTH;

        boolean permitsPullFromStart() {
            return this != DISABLED;
        }

        boolean permitsPullFromEnd() {
            return this == BOTH;
        }
    }

    /** Called when the view is pulled from the start (the top). */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Called when the view is pulled from the start (down) or from the end (up). */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** What getLoadingLayoutProxy() returns. */
    public interface ILoadingLayout {
        void setLastUpdatedLabel(CharSequence label);
    }

    private final T mRefreshableView;
    private final int mTouchSlop;
    private final float mPullThreshold;
    // Callers that page with pull-up never set a mode in code, so both ends are open by default.
    private Mode mMode = Mode.BOTH;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private View mHeaderView;
    private boolean mRefreshing;
    private float mDownY;
    private int mPullDirection; // 0 none, 1 from start, -1 from end

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullThreshold = 64 * context.getResources().getDisplayMetrics().density;
        mRefreshableView = createRefreshableView(context, attrs);
        addViewInternal(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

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

    /** Adds a view to this layout itself, beside the refreshable view. */
    final void addViewInternal(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                // No loading layout is drawn, so there is no label to show it in.
            }
        };
    }

    /** A view shown above the refreshable view while a refresh runs. */
    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        if (headerView != null) {
            headerView.setVisibility(mRefreshing ? VISIBLE : GONE);
            addViewInternal(headerView, 0, headerView.getLayoutParams() != null
                    ? headerView.getLayoutParams()
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(GONE);
        }
    }

    private boolean isReadyForPullStart() {
        return !mRefreshableView.canScrollVertically(-1);
    }

    private boolean isReadyForPullEnd() {
        return !mRefreshableView.canScrollVertically(1);
    }

    private void updatePullDirection(float dy) {
        if (mPullDirection != 0) {
            return;
        }
        if (dy > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
            mPullDirection = 1;
        } else if (dy < -mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
            mPullDirection = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled() || mMode == Mode.DISABLED) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
            mPullDirection = 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            updatePullDirection(event.getY() - mDownY);
        }
        return mPullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mMode == Mode.DISABLED) {
            return false;
        }
        float dy = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mPullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                updatePullDirection(dy);
                if (mPullDirection != 0) {
                    // The content follows the finger at half speed.
                    mRefreshableView.setTranslationY((mPullDirection > 0 ? Math.max(dy, 0) : Math.min(dy, 0)) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mRefreshableView.setTranslationY(0);
                int direction = mPullDirection;
                mPullDirection = 0;
                if (direction != 0 && event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dy) >= mPullThreshold) {
                    startRefresh(direction > 0);
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh(boolean fromStart) {
        if (mOnRefreshListener2 != null) {
            mRefreshing = true;
            if (mHeaderView != null && fromStart) {
                mHeaderView.setVisibility(VISIBLE);
            }
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        } else if (mOnRefreshListener != null && fromStart) {
            mRefreshing = true;
            if (mHeaderView != null) {
                mHeaderView.setVisibility(VISIBLE);
            }
            mOnRefreshListener.onRefresh(this);
        }
    }
}
