package com.galvaro.jufun.common.view.wheelview;

/**
 * Told the index of the item a WheelView stopped on.
 */
public interface OnItemSelectedListener {
	void onItemSelected(int index);
}
