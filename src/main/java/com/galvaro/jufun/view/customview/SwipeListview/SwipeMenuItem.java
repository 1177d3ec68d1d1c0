/*
 * Holds the settings of one menu button. Public setters fill it, and SwipeMenuListView reads the
 * values back through the package-private getters when it builds the button.
 */
package com.galvaro.jufun.view.customview.SwipeListview;

import android.content.Context;

/**
 * One button of a row's swipe menu: title, title size (sp) and colour, background resource and
 * width in pixels.
 */
public class SwipeMenuItem {

    private final Context context;
    private CharSequence title;
    private int titleSize;
    private int titleColor;
    private int background;
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setTitle(int resId) {
        // The string is resolved at once with the context given to the constructor.
        title = context.getString(resId);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Values that are never set stay 0; SwipeMenuListView treats a title size or background of 0
     * as not set.
     */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setBackground(int resId) {
        background = resId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    CharSequence getTitle() {
        return title;
    }

    int getTitleSize() {
        return titleSize;
    }

    int getTitleColor() {
        return titleColor;
    }

    int getBackground() {
        return background;
    }

    int getWidth() {
        return width;
    }
}
