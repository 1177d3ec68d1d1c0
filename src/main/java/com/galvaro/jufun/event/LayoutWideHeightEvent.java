/*
 * Carries a pair of int dimensions captured at construction.
 */
package com.galvaro.jufun.event;

public class LayoutWideHeightEvent {

    private final int viewWide;
    private final int viewHeight;

    /**
     * The first argument is returned by getLayoutWide, the second by getLayoutHeight; neither is
     * range-checked.
     */
    public LayoutWideHeightEvent(int wide,int height) {
        this.viewWide = wide;
        this.viewHeight = height;
    }

    public int getLayoutWide(){
        return viewWide;
    }
    public int getLayoutHeight(){
        return viewHeight;
    }
}
