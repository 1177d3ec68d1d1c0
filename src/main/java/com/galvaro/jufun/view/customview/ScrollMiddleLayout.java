/*
 * Slides its content vertically between three rest positions: closed at scroll Y -minOffset,
 * middle at -middleOffset and opened at -maxOffset, so a larger offset shifts the content further
 * down. onInterceptTouchEvent decides whether to take a gesture from the children, based on the
 * drag direction, the settled state and whether the associated list, recycler or scroll view is at
 * its top. onTouchEvent then drags the content, and on release or fling completeMove picks a rest
 * position. Animated moves run through the Scroller and computeScroll, and scrollTo reports the
 * progress ratio on every call and the status once a rest position is reached.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.galvaro.jufun.R;

/**
 * 可以放一个ScrollView到该Layout中，默认有三个状态：展开/open，中间值/middle，折叠/close
 * 使用setOnScrollChangedListener设置监听器
 * 使用onScrollFinished获得滚动完成后的状态，showOrHide()触发滚动效果
 * 使用setMinOffset/setMiddleOffset/setMaxOffset设置不同状态的对应的滚动值
 * setScrollViewTop(int top, boolean canPullDownToRefresh)表示内部的ScrollView相对于该layout顶部的偏移量
 */

public class ScrollMiddleLayout extends LinearLayout {
    /**
     * This factor scales the fling distance: with 400 ms and this factor, onFling moves 0.14 px
     * for each px/s of velocity.
     */
    private static final float FLING_TO_MIDDLE_FACTOR = 0.7f;
    private static final int MAX_SCROLL_DURATION = 400;
    private static final int MIN_SCROLL_DURATION = 100;
    private static final int MILLISECONDS_PER_SECOND = 1000;
    /**
     * This is the largest step, in px, that onTouchEvent applies for a single move event.
     */
    private static final int SCROLL_THRESHOLD = 30;

    /**
     * This is the minimum vertical travel since ACTION_DOWN, in px, before a drag may be
     * intercepted.
     */
    private static final int MOTION_DISTANCE_SLOP = 10;

    public enum Status {
        OPENED, CLOSED, MIDDLE
    }

    /**
     * MOVING marks a finger drag in progress and SCROLLING an animation run by the scroller.
     * getCurrentStatus reports both as OPENED.
     */
    private enum InnerStatus {
        OPENED, CLOSED, MIDDLE, MOVING, SCROLLING
    }

    private Scroller scroller = new Scroller(getContext());
    private float lastX;
    private float lastY;
    private float lastDownX;
    private float lastDownY;

    private boolean isAllowHorizontalScroll = true;// 默认允许水平滑动
    private boolean isAllowPointerIntercepted = true;
    private OnScrollChangedListener onScrollChangedListener;
    /**
     * currentInnerStatus follows every change, while initialStatus keeps the last settled state.
     * completeMove needs initialStatus to pick a target after a drag, because currentInnerStatus
     * reads MOVING at that point.
     */
    private InnerStatus currentInnerStatus = InnerStatus.MIDDLE;
    private InnerStatus initialStatus = InnerStatus.MIDDLE;
    /**
     * A value below zero means unset, in which case isInScrollView falls back to the top of the
     * associated view.
     */
    private int scrollViewTop = -1;
    private boolean canPullDownToRefresh;

    private int maxOffset;
    private int middleOffset;
    private int minOffset;

    private AbsListView listView;
    private RecyclerView recyclerView;
    private ScrollView scrollView;

    private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Example: velocityY 2000 px/s gives 400 * 2000 / 2 / 1000 * 0.7 = 280 px. A downward
            // fling has positive velocity, which lowers finalY toward -maxOffset.
            int distance = (int) (MAX_SCROLL_DURATION * velocityY / 2 / MILLISECONDS_PER_SECOND * FLING_TO_MIDDLE_FACTOR);
            int finalY = getScrollY() - distance;
            completeMove(finalY);
            return true;
        }
    };
    private GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener);

    public interface OnScrollChangedListener {
        void onScrollFinished(Status currentStatus);

        void onScrollProgressChanged(float ratio);
    }

    public ScrollMiddleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs);
    }

    public ScrollMiddleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public ScrollMiddleLayout(Context context) {
        super(context);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ScrollMiddleLayout, 0, 0);
        // The one-argument constructor skips this and leaves maxOffset at 0.
        maxOffset = a.getDimensionPixelOffset(R.styleable.ScrollMiddleLayout_maxOffset,
                maxOffset);
        a.recycle();
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        // The ratio maps the closed position to 0 and the opened position to 1. Example: minOffset
        // 0, maxOffset 600 and y -150 give 0.25.
        float ratio = (float) (-y - minOffset) / (maxOffset - minOffset);
        onScrollProgressChanged(ratio);
        // A status is settled only when both the scroller's final Y and y sit on that rest offset,
        // and only if it differs from the current one, so each arrival notifies the listener once.
        if (scroller.getFinalY() == -minOffset && y == -minOffset) {
            if (currentInnerStatus != InnerStatus.CLOSED) {
                initialStatus = currentInnerStatus = InnerStatus.CLOSED;
                // forceFinished makes the next computeScroll abort instead of requesting more
                // frames.
                scroller.forceFinished(true);
                onScrollFinished(Status.CLOSED);
            }
        } else if (scroller.getFinalY() == -maxOffset && y == -maxOffset) {
            if (currentInnerStatus != InnerStatus.OPENED) {
                initialStatus = currentInnerStatus = InnerStatus.OPENED;
                scroller.forceFinished(true);
                onScrollFinished(Status.OPENED);
            }
        } else if (scroller.getFinalY() == y && y == -middleOffset) {
            if (currentInnerStatus != InnerStatus.MIDDLE) {
                initialStatus = currentInnerStatus = InnerStatus.MIDDLE;
                scroller.forceFinished(true);
                onScrollFinished(Status.MIDDLE);
            }
        }
    }

    private void onScrollFinished(Status status) {
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollFinished(status);
        }
    }

    private void onScrollProgressChanged(float ratio) {
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollProgressChanged(ratio);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the scroller's current Y and invalidates to get another
        // computeScroll. The animation ends when scrollTo reaches the target and forces the
        // scroller finished.
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            int finalY = scroller.getCurrY();
            scrollTo(0, finalY);
            invalidate();
        } else {
            scroller.abortAnimation();//通知该scroller立即停止滚动
        }
    }

    private boolean isInScrollView(MotionEvent ev) {
        boolean isInList = false;
        // An explicit top from setScrollViewTop wins. Otherwise the top of the list view, then the
        // recycler view, then the scroll view is used. With none of them set, no touch counts as
        // inside.
        if (scrollViewTop >= 0) {
            isInList = ev.getY() > scrollViewTop;
        } else {
            int topOffset = 0;
            if (listView != null) {
                topOffset = listView.getTop();
            } else if (recyclerView != null) {
                topOffset = recyclerView.getTop();
            } else if (scrollView != null) {
                topOffset = scrollView.getTop();
            } else {
                return false;
            }
            isInList = ev.getY() > topOffset;
        }
        return isInList;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A running animation is never interrupted by a new drag.
        if (currentInnerStatus == InnerStatus.SCROLLING) {
            return false;
        }

        boolean result = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDownX = lastX = ev.getX();
                lastDownY = lastY = ev.getY();
                isAllowPointerIntercepted = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() == 1 && isAllowPointerIntercepted) {
                    if (ev.getY() < -getScrollY()) {//触点位于内容区域上方，不拦截
                        break;
                    }
                    int diffY = (int) (ev.getY() - lastDownY);
                    int diffX = (int) (ev.getX() - lastDownX);
                    //纵向偏移小于10px时不拦截；横向偏移大于纵向偏移且允许水平滑动时（比如ViewPager左右滑动）也不拦截
                    if (Math.abs(diffY) < MOTION_DISTANCE_SLOP) {
                        break;
                    }
                    // Clearing the flag disables interception for the rest of the gesture, until
                    // the next ACTION_DOWN, so a mostly horizontal swipe stays with the child.
                    if (Math.abs(diffY) < Math.abs(diffX) && isAllowHorizontalScroll) {
                        isAllowPointerIntercepted = false;
                        break;
                    }

                    // When closed, only a downward drag is taken, and only while the associated
                    // content is at its top. When middle, drags in both directions are taken,
                    // except a downward one inside the scroll view when pull-to-refresh is
                    // enabled. When opened, only upward drags are taken.
                    if (currentInnerStatus == InnerStatus.CLOSED) {
                        if (diffY < 0 || !isInFirstItemPosition()) {
                            break;
                        }
                        result = true;
                    } else if (currentInnerStatus == InnerStatus.MIDDLE) {
                        if (isInScrollView(ev) && canPullDownToRefresh && diffY > 0) {
                            break;
                        }
                        result = true;
                    } else if (currentInnerStatus == InnerStatus.OPENED) {
                        if (diffY > 0) {
                            break;
                        }
                        result = true;
                    } else {
                        result = true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The release is taken during a drag so onTouchEvent can settle the position.
                if (currentInnerStatus == InnerStatus.MOVING) {
                    result = true;
                }
                break;
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = true;

        // Multi-touch and events during an animation are left unconsumed.
        if (ev.getPointerCount() > 1 || currentInnerStatus == InnerStatus.SCROLLING) {
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                gestureDetector.onTouchEvent(ev);
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() == 1) {
                    gestureDetector.onTouchEvent(ev);
                    int diff = (int) (ev.getY() - lastY);
                    // The step is clamped to plus or minus 30 px, e.g. 45 becomes 30 and -5 stays
                    // -5. Fractional moves truncate to 0.
                    diff = (int) Math.signum(diff) * Math.min(Math.abs(diff), SCROLL_THRESHOLD);

                    if (diff == 0) {//比如，diff小于1，被强制变成0
                        result = false;
                        break;
                    }
                    int finalY = getScrollY() - diff;
                    // A drag that pushes further past the closed or opened bound is not consumed.
                    if (diff < 0 && getScrollY() >= -minOffset) {
                        result = false;
                        break;
                    }
                    if (diff > 0 && getScrollY() <= -maxOffset) {
                        result = false;
                        break;
                    }

                    currentInnerStatus = InnerStatus.MOVING;

                    // finalY is clamped into the range from -maxOffset to -minOffset.
                    if (finalY >= -minOffset) {
                        scrollTo(0, -minOffset);
                    } else if (finalY <= -maxOffset) {
                        scrollTo(0, -maxOffset);
                    } else {
                        scrollTo(0, finalY);
                    }

                    // lastY advances only after a step has been applied. After an early break, the
                    // next event still measures from the last applied point.
                    lastY = ev.getY();
                } else {
                    result = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A fling detected here calls completeMove before the MOVING check, and
                // completeMove always leaves MOVING. The release branch therefore settles only
                // when no fling happened.
                gestureDetector.onTouchEvent(ev);
                if (currentInnerStatus == InnerStatus.MOVING) {
                    int finalY = getScrollY();
                    completeMove(finalY);
                } else {
                    result = false;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * From CLOSED, a Y past closed stops at middle if above the middle–opened midpoint, else opens;
     * e.g. middle 300 and max 600 give -450, so -400 goes to middle. From MIDDLE, any move past
     * middle goes to the neighbour on that side. From OPENED, crossing the middle–closed midpoint
     * closes, otherwise middle.
     */
    private void completeMove(int finalY) {
        // The choice is based on the state before the drag, not on currentInnerStatus.
        if (initialStatus == InnerStatus.CLOSED) {
            if (finalY < -minOffset) {
                if (finalY > (-middleOffset + -maxOffset) / 2) {
                    scrollToMiddle();
                } else {
                    scrollToOpen();
                }
            } else {
                scrollToClose();
            }
        } else if (initialStatus == InnerStatus.MIDDLE) {
            if (finalY < -middleOffset) {
                scrollToOpen();
            } else if (finalY > -middleOffset) {
                scrollToClose();
            } else {
                scrollToMiddle();
            }
        } else if (initialStatus == InnerStatus.OPENED) {
            if (finalY > -maxOffset) {
                // Example for opened: minOffset 0 and middleOffset 300 give a midpoint of -150, so
                // finalY -100 closes and -200 goes to middle.
                if (finalY > (-middleOffset + -minOffset) / 2) {
                    scrollToClose();
                } else {
                    scrollToMiddle();
                }
            } else {
                scrollToOpen();
            }
        }
    }

    /**
     * This acts only when settled at opened or closed. In middle, or while moving or scrolling, it
     * does nothing.
     */
    public void showOrHide() {
        if (currentInnerStatus == InnerStatus.OPENED) {
            scrollToClose();
        } else if (currentInnerStatus == InnerStatus.CLOSED) {
            scrollToOpen();
        }
    }

    public void scrollToOpen() {
        if (currentInnerStatus != InnerStatus.OPENED) {
            // finalY here is the distance left to travel, not a position. Example: scroll Y -300
            // with maxOffset 600 and minOffset 0 gives -300 and a duration of 300 * 300 / 600 +
            // 100 = 250 ms.
            int finalY = -getScrollY() - maxOffset;
            if (finalY == 0) {
                initialStatus = currentInnerStatus = InnerStatus.OPENED;
                onScrollFinished(Status.OPENED);
            } else {
                // The status stays SCROLLING until scrollTo sees the scroller arrive at the
                // target.
                currentInnerStatus = InnerStatus.SCROLLING;
                int duration = getScrollDuration(finalY, maxOffset - minOffset);
                scroller.startScroll(0, getScrollY(), 0, finalY, duration);
                invalidate();
            }
        }
    }

    public void scrollToClose() {
        if (currentInnerStatus != InnerStatus.CLOSED) {
            int finalY = -getScrollY() - minOffset;
            if (finalY == 0) {
                initialStatus = currentInnerStatus = InnerStatus.CLOSED;
                onScrollFinished(Status.CLOSED);
            } else {
                currentInnerStatus = InnerStatus.SCROLLING;
                int duration = getScrollDuration(finalY, maxOffset - minOffset);
                scroller.startScroll(0, getScrollY(), 0, finalY, duration);
                invalidate();
            }
        }
    }

    public void scrollToMiddle() {
        if (currentInnerStatus != InnerStatus.MIDDLE) {
            int finalY = -getScrollY() - middleOffset;
            if (finalY == 0) {
                initialStatus = currentInnerStatus = InnerStatus.MIDDLE;
                onScrollFinished(Status.MIDDLE);
            } else {
                currentInnerStatus = InnerStatus.SCROLLING;
                int duration;
                // A positive distance means coming from the opened side, so the max-to-middle span
                // sets the speed. Example: from -600 with middleOffset 300 the distance is 300,
                // giving 300 * 300 / 300 + 100 = 400 ms.
                if (finalY > 0) {
                    duration = getScrollDuration(finalY, maxOffset - middleOffset);
                } else {
                    duration = getScrollDuration(finalY, middleOffset - minOffset);
                }
                scroller.startScroll(0, getScrollY(), 0, finalY, duration);
                invalidate();
            }
        }
    }

    private int getScrollDuration(int diff, int total) {
        // The duration scales linearly: a move over the whole span takes 400 ms, and a zero move
        // takes 100 ms.
        return Math.abs(diff * 300 / total) + MIN_SCROLL_DURATION;
    }

    /**
     * These jump without animation and set both statuses directly.
     */
    public void setToMiddle() {
        scrollTo(0, -middleOffset);
        initialStatus = currentInnerStatus = InnerStatus.MIDDLE;
    }

    public void setToOpen() {
        scrollTo(0, -maxOffset);
        initialStatus = currentInnerStatus = InnerStatus.OPENED;
    }

    public void setToClosed() {
        scrollTo(0, -minOffset);
        initialStatus = currentInnerStatus = InnerStatus.CLOSED;
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    public int getMinOffset() {
        return minOffset;
    }

    public void setMiddleOffset(int middleOffset) {
        this.middleOffset = middleOffset;
    }

    public int getMiddelOffset() {
        return middleOffset;
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
        // The top padding is reduced by maxOffset, so content laid out that far above the top
        // becomes visible at scroll Y -maxOffset.
        this.setPadding(this.getPaddingLeft(), this.getPaddingTop() - maxOffset,
                this.getPaddingRight(), this.getPaddingBottom());
    }

    public void setScrollViewTop(int top, boolean canPullDownToRefresh) {
        // canPullDownToRefresh is shared with the updateAssociatedScrollView overloads, and the
        // last call wins.
        this.scrollViewTop = top;
        this.canPullDownToRefresh = canPullDownToRefresh;
    }

    public int getMaxOffset() {
        return maxOffset;
    }

    public boolean isAllowHorizontalScroll() {
        return isAllowHorizontalScroll;
    }

    public void setAllowHorizontalScroll(boolean allowHorizontalScroll) {
        isAllowHorizontalScroll = allowHorizontalScroll;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    public Status getCurrentStatus() {
        // MOVING and SCROLLING fall into the default and are reported as OPENED.
        Status status = Status.OPENED;
        switch (currentInnerStatus) {
            case CLOSED:
                status = Status.CLOSED;
                break;
            case OPENED:
                status = Status.OPENED;
                break;
            case MIDDLE:
                status = Status.MIDDLE;
                break;
            default:
                status = Status.OPENED;
                break;
        }
        return status;
    }

    private boolean isInFirstItemPosition() {
        boolean result = true;
        // The list view is checked first, then the recycler view, then the scroll view; with none
        // set, the result is true. For a list or recycler view, the first item must be visible
        // with its top flush against the view's top padding.
        if (listView != null) {
            if (listView.getChildCount() == 0) {
                // 没有item的时候也可以下拉刷新
                result = true;
            } else if (listView.getFirstVisiblePosition() == 0) {
                View firstVisibleChild = listView.getChildAt(0);
                if (firstVisibleChild != null) {
                    result = firstVisibleChild.getTop() == listView.getPaddingTop();
                }
            } else {
                result = false;
            }
        } else if (recyclerView != null) {
            if (recyclerView.getChildCount() == 0) {
                // 没有item的时候也可以下拉刷新
                result = true;
            } else if (recyclerView.getLayoutManager()
                    instanceof LinearLayoutManager && ((LinearLayoutManager) recyclerView
                    .getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                View firstVisibleChild = recyclerView.getChildAt(0);
                if (firstVisibleChild != null) {
                    result =
                            firstVisibleChild.getTop() == recyclerView.getPaddingTop();
                }
            } else {
                result = false;
            }
        } else if (scrollView != null) {
            result = scrollView.getScrollY() == 0;
        }
        return result;
    }

    /**
     * Each overload sets only its own view field. Because the list view is checked before the
     * recycler and scroll views, a set list view takes precedence.
     */
    public void updateAssociatedScrollView(AbsListView listView, boolean canPullDownToRefresh) {
        this.listView = listView;
        this.canPullDownToRefresh = canPullDownToRefresh;
    }

    public void updateAssociatedScrollView(RecyclerView recyclerView, boolean canPullDownToRefresh) {
        this.recyclerView = recyclerView;
        this.canPullDownToRefresh = canPullDownToRefresh;
    }

    public void updateAssociatedScrollView(ScrollView scrollView, boolean canPullDownToRefresh) {
        this.scrollView = scrollView;
        this.canPullDownToRefresh = canPullDownToRefresh;
    }
}
