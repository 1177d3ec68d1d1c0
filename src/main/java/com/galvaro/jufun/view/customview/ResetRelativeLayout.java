/*
 * Hands each size change, with the new and old width and height in pixels, to the single listener
 * that is set, after RelativeLayout's own handling has run.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Relative layout that reports its size changes, for example when the soft keyboard resizes the
 * window.
 */
public class ResetRelativeLayout extends RelativeLayout {

    public interface OnResizeListener {
        void OnResize(int newWidth, int newHeight, int oldWidth, int oldHeight);
    }

    private OnResizeListener onResizeListener;

    public ResetRelativeLayout(Context context) {
        super(context);
    }

    public ResetRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResetRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnResizeListener(OnResizeListener onResizeListener) {
        this.onResizeListener = onResizeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no listener set, a resize is not reported. A new listener replaces the old one. On
        // the first layout the old width and height arrive as 0.
        if (onResizeListener != null) {
            onResizeListener.OnResize(w, h, oldw, oldh);
        }
    }
}
