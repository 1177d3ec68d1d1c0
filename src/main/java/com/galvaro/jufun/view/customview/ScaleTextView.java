/*
 * While editable is set, turns touch into translation and scale of the view itself; otherwise
 * touch goes to TextView unchanged. Every event first goes to a ScaleGestureDetector. One-finger
 * moves then shift the translation by the change in raw coordinates since the previous event.
 * lastX and lastY carry that previous position from event to event, and NaN in them marks that a
 * finger was lifted.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.TextView;

/**
 * Text placed on a story picture. While editable, one finger drags it and two fingers scale it;
 * reset() puts it back to its original place and size.
 */
public class ScaleTextView extends TextView {

    private boolean editable;
    private float lastX;
    private float lastY;
    private ScaleGestureDetector scaleGestureDetector;

    public ScaleTextView(Context context) {
        super(context);
        init();
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale compounds: at 1.5, a factor of 1.2 gives 1.8. Y copies X so the text never
                // stretches unevenly, and there is no lower or upper limit.
                float scale = getScaleX() * detector.getScaleFactor();
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void reset() {
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0);
        setTranslationY(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable) {
            return super.onTouchEvent(event);
        }
        scaleGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because translation moves the view, and
                // coordinates relative to the view would shift along with it.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag is skipped while two fingers are down or a pinch is running.
                if (event.getPointerCount() == 1 && !scaleGestureDetector.isInProgress() && !Float.isNaN(lastX)) {
                    setTranslationX(getTranslationX() + event.getRawX() - lastX);
                    setTranslationY(getTranslationY() + event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // After a pinch, the remaining finger may rest somewhere else. NaN makes the next
                // move only take its position as the new anchor instead of jumping the text there.
                lastX = Float.NaN;
                lastY = Float.NaN;
                break;
        }
        // The view's own handling still runs, so a tap still reaches its OnClickListener.
        super.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
