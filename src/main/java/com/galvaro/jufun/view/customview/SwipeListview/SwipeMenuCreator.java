package com.galvaro.jufun.view.customview.SwipeListview;

/**
 * Provide a creator for creating swipe menu.
 *
 */
public interface SwipeMenuCreator {

    /**
     * Adds items to the given menu instance; nothing is returned.
     */
    void create(SwipeMenu menu);

}
