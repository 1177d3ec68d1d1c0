/*
 * Receives an item's old and new position when the item moves.
 */
package com.galvaro.jufun.view.customview.dragRecyclerview;

public interface CallbackItemTouch {

    void itemTouchOnMove(int oldPosition, int newPosition);
}
