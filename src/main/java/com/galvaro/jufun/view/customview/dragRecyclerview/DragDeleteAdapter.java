/*
 * Adapter contract for moving an item between positions and dismissing one.
 */
package com.galvaro.jufun.view.customview.dragRecyclerview;

public interface DragDeleteAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
