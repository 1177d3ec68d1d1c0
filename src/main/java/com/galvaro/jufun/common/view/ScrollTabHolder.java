package com.galvaro.jufun.common.view;

import android.widget.AbsListView;

/**
 * Receives scroll changes from scroll views and from list views. pagerPosition says which page's
 * list reported the scroll.
 */
public interface ScrollTabHolder {

    /**
     * 移动距离改变
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt);

    /**
     * 滚动调(ListView)
     * @param view         AbsListView
     * @param firstVisibleItem  第一个可见line
     * @param visibleItemCount 可见line总数
     * @param totalItemCount   总的line数
     */
    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                  int totalItemCount, int pagerPosition);

    /**
     * 调整位置
     * @param scrollHeight 位移距离
     */
    public void adjustScroll(int scrollHeight);

}
