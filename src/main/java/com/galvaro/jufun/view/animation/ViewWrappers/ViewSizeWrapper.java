/*
 * ObjectAnimator finds setWidth and setHeight, and the getters when no start value is given, by
 * the property name. Each setter writes the layout params back so the view is laid out again.
 */
package com.galvaro.jufun.view.animation.ViewWrappers;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a view "width" and "height" properties, so an ObjectAnimator can animate its layout size.
 */
public class ViewSizeWrapper {

    private final View view;

    public ViewSizeWrapper(View view) {
        this.view = view;
    }

    public int getWidth() {
        // Returns the layout-param value, not the measured size, so it can be MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2). The view must already have layout params.
        return view.getLayoutParams().width;
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    public int getHeight() {
        return view.getLayoutParams().height;
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }
}
