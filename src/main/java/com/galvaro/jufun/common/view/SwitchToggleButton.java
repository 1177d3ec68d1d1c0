/*
 * Keeps the on/off state in mToggleOn and draws it in onDraw: a pill filled with the on or off
 * color, and a white knob at the right end when on and at the left end when off. The view's own
 * click listener flips the state, redraws and then notifies the listener, while the two setters
 * only change the state and redraw.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch. A tap flips it and reports the new state to OnToggleChanged;
 * setToggleOn/setToggleOff set the state without reporting it.
 */
public class SwitchToggleButton extends View {

	public interface OnToggleChanged {
		void onToggle(boolean on);
	}

	private static final int ON_COLOR = 0xFF4EBB7F;
	private static final int OFF_COLOR = 0xFFDADBDA;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mRect = new RectF();
	private boolean mToggleOn;
	private OnToggleChanged mListener;

	public SwitchToggleButton(Context context) {
		this(context, null);
	}

	public SwitchToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mToggleOn = !mToggleOn;
				invalidate();
				if (mListener != null) {
					mListener.onToggle(mToggleOn);
				}
			}
		});
	}

	public void setOnToggleChanged(OnToggleChanged listener) {
		mListener = listener;
	}

	public void setToggleOn() {
		mToggleOn = true;
		invalidate();
	}

	public void setToggleOff() {
		mToggleOn = false;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float w = getWidth();
		float h = getHeight();
		// The corner radius is half the height, so the ends are semicircles, and the knob is
		// centered in one of them.
		float r = h / 2f;
		mRect.set(0, 0, w, h);
		mPaint.setColor(mToggleOn ? ON_COLOR : OFF_COLOR);
		canvas.drawRoundRect(mRect, r, r, mPaint);
		mPaint.setColor(0xFFFFFFFF);
		float cx = mToggleOn ? w - r : r;
		// The knob radius is r - 2, which leaves a 2 px rim of track color; in a 60x30 view the
		// knob has radius 13 and is centered at x 45 when on and x 15 when off.
		canvas.drawCircle(cx, r, r - 2, mPaint);
	}
}
