/*
 * Turns a plain View with the show_canvas background into a button that follows the finger and
 * still reports taps. One touch listener moves the view by the raw screen distance between events.
 * It also hands a screen-coordinate copy of each event to a GestureDetector, whose single-tap
 * callback calls the stored click listener. The listener consumes every event, and
 * setOnClickListener only stores the listener.
 */
package com.galvaro.jufun.view.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.galvaro.jufun.R;
import com.galvaro.jufun.util.LogUtils;

/**
 * 可拖动的猜画展示按钮，单击时回调点击监听
 */

public class ShowDrawGuessButton extends View {
    private GestureDetector gestureDetector;
    /**
     * Raw screen point of the previous event, reset on down and after each move, so a move applies
     * only the distance since the last one.
     */
    private float oldMoveX, oldMoveY;
    /**
     * Kept here and not passed to View, so clicks come only from the detector's single tap.
     */
    private OnClickListener onClickListener;

    public ShowDrawGuessButton(Context context) {
        super(context);
        setBackgroundResource(R.drawable.show_canvas);
        addListener();
    }

    public ShowDrawGuessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.show_canvas);
        addListener();
    }

    public ShowDrawGuessButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.show_canvas);
        addListener();
    }

    /**
     * Sets the background and installs touch handling like the other constructors; this superclass
     * constructor needs API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShowDrawGuessButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setBackgroundResource(R.drawable.show_canvas);
        addListener();
    }

    private void addListener() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning false here does not stop the detector from reporting the later single
                // tap.
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onClickListener != null) {
                    // Read at tap time, so a listener set after construction is still used.
                    onClickListener.onClick(ShowDrawGuessButton.this);
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    oldMoveX = motionEvent.getRawX();
                    oldMoveY = motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw coordinates stay steady while the view moves: a down at raw (100, 200)
                    // then a move to (110, 195) shifts the view 10 px right and 5 px up, and the
                    // stored point becomes (110, 195).
                    float moveX = motionEvent.getRawX() - oldMoveX;
                    float moveY = motionEvent.getRawY() - oldMoveY;
                    LogUtils.e("moveX:" + (int) moveX + "   moveY:" + (int) moveY);
                    setX(getX() + moveX);
                    setY(getY() + moveY);
                    oldMoveX = motionEvent.getRawX();
                    oldMoveY = motionEvent.getRawY();
                    break;
            }
            // Every event reaches the detector in screen coordinates, moves included. A drag past
            // the touch slop is therefore not reported as a single tap.
            MotionEvent screenEvent = MotionEvent.obtain(motionEvent);
            screenEvent.setLocation(motionEvent.getRawX(), motionEvent.getRawY());
            gestureDetector.onTouchEvent(screenEvent);
            screenEvent.recycle();
            // Consuming the down keeps the later moves and the up arriving here.
            return true;
        });
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.onClickListener = l;
    }
}
