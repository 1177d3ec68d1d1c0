/*
 * Builds a centered horizontal row holding a ProgressBar and a hint TextView, with 10dp of
 * padding. setState switches between them: the loading state shows only the spinner, and any other
 * value hides the spinner and shows the hint, with the ready text for STATE_READY and the normal
 * text otherwise. mHideText is remembered, so after setHideText(true) non-loading states keep the
 * hint hidden.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "load more" row at the end of a list: state 0 shows the hint (normal), 1 the release hint
 * (ready) and 2 a spinner (loading). With setHideText(true) the hint is hidden (no more pages).
 */
public class XListViewFooter extends LinearLayout {

	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_LOADING = 2;

	private final ProgressBar mProgressBar;
	private final TextView mHintView;
	private boolean mHideText;

	public XListViewFooter(Context context) {
		this(context, null);
	}

	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		// 10dp in pixels; at a density of 2.0 this is 20 px on each side.
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		mProgressBar = new ProgressBar(context);
		mProgressBar.setVisibility(View.GONE);
		addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		mHintView = new TextView(context);
		mHintView.setText("查看更多");
		addView(mHintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setState(int state) {
		if (state == STATE_LOADING) {
			mProgressBar.setVisibility(View.VISIBLE);
			// Loading ignores mHideText: the hint is hidden in every case and only the spinner
			// shows.
			mHintView.setVisibility(View.GONE);
			return;
		}
		mProgressBar.setVisibility(View.GONE);
		// Any state other than STATE_READY and STATE_LOADING falls back to the normal text.
		mHintView.setText(state == STATE_READY ? "松开载入更多" : "查看更多");
		mHintView.setVisibility(mHideText ? View.GONE : View.VISIBLE);
	}

	public void setHideText(boolean hide) {
		mHideText = hide;
		mHintView.setVisibility(hide ? View.GONE : View.VISIBLE);
	}
}
