/*
 * Time picker whose minute spinner moves in ten-minute steps. Once the picker is attached, it
 * replaces the platform minute spinner's range with step indexes and labels. It then sets a flag
 * so getCurrentMinute turns the index back into minutes. Until that switch succeeds, minutes are
 * reported as they are.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.List;

public class JFTimePicker extends TimePicker {
	private static final int TIME_PICKER_INTERVAL = 10;

	/** True once the minute spinner has been switched to step indexes. */
	private boolean mMinuteStepped;

	public JFTimePicker(Context context) {
		super(context);
	}

	public JFTimePicker(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	public JFTimePicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public JFTimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Integer getCurrentMinute() {
		// Example: spinner index 3, labelled "30", gives 30.
		return mMinuteStepped ? super.getCurrentMinute() * 10 : super.getCurrentMinute();
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		try {
			// look up the internal minute spinner by reflection
			Class<?> idClass = Class.forName("com.android.internal.R$id");
			java.lang.reflect.Field f = idClass.getField("minute");
			int minuteId = f.getInt(null);

			NumberPicker mMinuteSpinner = (NumberPicker) findViewById(minuteId);
			mMinuteSpinner.setMinValue(0);
			// With an interval of 10 the range is 0..5, one index for each label.
			mMinuteSpinner.setMaxValue(60 / TIME_PICKER_INTERVAL - 1);

			List<String> displayedValues = new ArrayList<String>();
			for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
				// Produces six zero-padded labels: 00, 10, 20, 30, 40 and 50.
				displayedValues.add(String.format("%02d", i));
			}

			mMinuteSpinner.setDisplayedValues(displayedValues.toArray(new String[0]));
			// Set last, so a failure at any step above leaves minutes unscaled.
			mMinuteStepped = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
