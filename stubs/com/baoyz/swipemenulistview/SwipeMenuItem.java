// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview; not served by any registry): only
// the members this app calls.
// One button of a row's menu: title, title size (sp) and colour, background resource, width (px).
package com.baoyz.swipemenulistview;

import android.content.Context;

public class SwipeMenuItem {
    private String title;
    private int titleSize;
    private int titleColor;
    private int background;
    private int width;

    public SwipeMenuItem(Context context) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setBackground(int resId) {
        this.background = resId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    String getTitle() {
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
