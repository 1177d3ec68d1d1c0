/*
 * Shows an adapter's items as the labels of a NumberPicker whose values run from 0 to count-1, so
 * the picker's value is the item index, and each change of value goes to the listener as that
 * index.
 */
package com.galvaro.jufun.common.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A scrolling wheel of text items (the items of an ArrayWheelAdapter). The index the wheel stops
 * on goes to the OnItemSelectedListener.
 */
public class WheelView extends NumberPicker {

	private OnItemSelectedListener mListener;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Keeps the inner text field from taking focus, so the labels can't be edited by keyboard.
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		setWrapSelectorWheel(false);
		setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				if (mListener != null) {
					mListener.onItemSelected(newVal);
				}
			}
		});
	}

	public void setAdapter(ArrayWheelAdapter<?> adapter) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		// There is at least one label: 3 items give range 0..2, and no items give one empty label
		// and range 0..0.
		String[] values = new String[Math.max(1, count)];
		for (int i = 0; i < count; i++) {
			values[i] = String.valueOf(adapter.getItem(i));
		}
		if (count == 0) {
			values[0] = "";
		}
		// The old labels are dropped before the range changes, so the picker never reads a label
		// array of the wrong length.
		setDisplayedValues(null);
		setMinValue(0);
		setMaxValue(values.length - 1);
		setDisplayedValues(values);
	}

	public void setCurrentItem(int index) {
		setValue(index);
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		mListener = listener;
	}
}
