/*
 * A RelativeLayout that reports finger positions to one registered callback once a touch has been
 * held still for the system long-press timeout. onInterceptTouchEvent records the down point and
 * posts a delayed runnable. If the finger stays within the slop until the runnable fires, later
 * moves are reported and intercepted, so onTouchEvent keeps reporting them. The callback gets (-1,
 * -1) when the touch ends, strays, or moves before the hold completes.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class EmojiLayout extends RelativeLayout {

    /**
     * Raw pixels in view coordinates, checked per axis: a down at (100, 100) followed by a move to
     * (111, 100) differs by 11 > 10 and cancels the hold.
     */
    private static final int DISTANCE_SLOP = 10;
    private PositionCallback callback;
    private float touchX = 0;
    private float touchY = 0;

    /**
     * isTouch becomes true only when the hold runnable fires; isTouchValid turns false once the
     * finger leaves the slop box, until the next ACTION_DOWN.
     */
    private boolean isTouch = false;
    private boolean isTouchValid = false;

    /**
     * Runs on the view's handler after the long-press timeout; it re-checks isTouchValid so a
     * touch already cancelled by movement does not start tracking.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (callback != null && isTouchValid) {
                callback.callback(touchX, touchY);
                isTouch = true;
            }
        }
    };

    public EmojiLayout(Context context) {
        super(context);
    }

    public EmojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result = false;
        // Actions not listed here fall through and return false, so the child views keep those
        // events.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouch = false;
                isTouchValid = true;
                touchX = event.getX();
                touchY = event.getY();
                // Removing first keeps at most one pending runnable when a new down arrives before
                // the previous one fired.
                removeCallbacks(runnable);
                postDelayed(runnable, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(runnable);
                if (callback != null) {
                    callback.callback(-1f, -1f);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // ACTION_MOVE calls the callback without a null check, so addPositionCallback must
                // run before any touch reaches this layout.
                if (Math.abs(event.getX() - touchX) > DISTANCE_SLOP
                        || Math.abs(event.getY() - touchY) > DISTANCE_SLOP) {
                    removeCallbacks(runnable);
                    callback.callback(-1f, -1f);
                    isTouchValid = false;
                } else if (isTouch && isTouchValid) {
                    callback.callback(event.getX(), event.getY());
                    result = true;
                } else if (isTouchValid) {
                    callback.callback(-1f, -1f);
                }
                break;
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                callback.callback(-1f, -1f);
                break;
            case MotionEvent.ACTION_MOVE:
                callback.callback(event.getX(), event.getY());
                break;
        }
        // Always consuming keeps the event stream coming here after interception.
        return true;
    }

    /**
     * Replaces any earlier callback; the layout holds only one.
     */
    public void addPositionCallback(PositionCallback callback) {
        this.callback = callback;
    }

    public interface PositionCallback {
        void callback(float x, float y);
    }
}
