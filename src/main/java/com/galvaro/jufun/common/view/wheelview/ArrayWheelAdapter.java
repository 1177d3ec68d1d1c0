package com.galvaro.jufun.common.view.wheelview;

import java.util.List;

/**
 * The items of a WheelView, shown by their text.
 */
public class ArrayWheelAdapter<T> {

	private final List<T> items;

	public ArrayWheelAdapter(List<T> items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items == null ? 0 : items.size();
	}

	public T getItem(int index) {
		return items.get(index);
	}
}
