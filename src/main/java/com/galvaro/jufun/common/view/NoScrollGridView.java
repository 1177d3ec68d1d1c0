/*
 * Grid view that lays out every row at full height instead of scrolling inside its own bounds. A
 * transparent selector means touched cells show no highlight.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.custom.view.MyGridView;

/**
 * 处理滑动冲突的gridview
 * 
 */
public class NoScrollGridView extends MyGridView {

	public NoScrollGridView(Context context) {
		super(context);
		setSelector(new ColorDrawable(Color.TRANSPARENT));
	}

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSelector(new ColorDrawable(Color.TRANSPARENT));
	}

	public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setSelector(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Integer.MAX_VALUE >> 2 is a large size that still fits the spec's size bits without
		// touching the mode bits. With AT_MOST, this lets the grid grow tall enough for all rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
