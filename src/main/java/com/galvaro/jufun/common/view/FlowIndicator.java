/*
 * setCount measures again and redraws, while setSeletion only redraws. onMeasure fits the count
 * dots with their gaps inside the padding, and onDraw centres that row in the view and paints each
 * dot.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page; the dot of the selected page is drawn white, the others grey.
 */
public class FlowIndicator extends View {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mCount;
	private int mSelection;
	private float mRadius;
	private float mSpace;

	public FlowIndicator(Context context) {
		this(context, null);
	}

	public FlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Radius and gap follow the screen density: at density 2 the radius is 6px and the gap
		// 16px.
		float density = context.getResources().getDisplayMetrics().density;
		mRadius = 3 * density;
		mSpace = 8 * density;
	}

	public void setCount(int count) {
		mCount = count;
		requestLayout();
		invalidate();
	}

	public void setSeletion(int index) {
		mSelection = index;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// At density 2, 4 dots need 4*12 + 3*16 = 96px plus padding, and 0 dots need only the
		// padding.
		int width = (int) (getPaddingLeft() + getPaddingRight() + mCount * mRadius * 2 + Math.max(0, mCount - 1) * mSpace);
		int height = (int) (getPaddingTop() + getPaddingBottom() + mRadius * 2);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float total = mCount * mRadius * 2 + Math.max(0, mCount - 1) * mSpace;
		// x is the first dot's centre; the row is centred in the full width, padding aside.
		float x = (getWidth() - total) / 2f + mRadius;
		float y = getHeight() / 2f;
		for (int i = 0; i < mCount; i++) {
			// A selection outside 0..count-1 leaves every dot grey.
			mPaint.setColor(i == mSelection ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(x, y, mRadius, mPaint);
			x += mRadius * 2 + mSpace;
		}
	}
}
