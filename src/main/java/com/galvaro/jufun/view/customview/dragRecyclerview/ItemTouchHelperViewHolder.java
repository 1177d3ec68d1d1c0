/*
 * Lets a view holder react when it becomes selected and when it is cleared.
 */
package com.galvaro.jufun.view.customview.dragRecyclerview;

/**
 * viewHolder 状态变化Callback
 */
public interface ItemTouchHelperViewHolder {
    void onItemClear();
    void onItemSelected();
}
