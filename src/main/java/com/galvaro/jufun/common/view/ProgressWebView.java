/*
 * Adds a horizontal ProgressBar as a child of the WebView and installs its own WebChromeClient.
 * While a page loads, that client shows the bar and advances it, hiding it at 100, and it passes
 * each received title to the callback. Calling setWebChromeClient again from outside replaces this
 * client and ends both the bar updates and the title callback.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin loading bar along its top edge. The page title, once received, goes to
 * the OnReceiveTitleCallback.
 */
public class ProgressWebView extends WebView {

	public interface OnReceiveTitleCallback {
		void onCallback(WebView view, String title);
	}

	private ProgressBar mProgressBar;
	private OnReceiveTitleCallback mOnReceiveTitleCallback;

	public ProgressWebView(Context context) {
		this(context, null);
	}

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// WebView.LayoutParams takes width, height, x and y: full width, 5 pixels tall, pinned at
		// the top-left corner.
		mProgressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 5, 0, 0));
		addView(mProgressBar);
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Any value below 100 makes the bar visible again, so a new load after a finished
				// one shows it.
				if (newProgress >= 100) {
					mProgressBar.setVisibility(View.GONE);
				} else {
					mProgressBar.setVisibility(View.VISIBLE);
					mProgressBar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				if (mOnReceiveTitleCallback != null) {
					mOnReceiveTitleCallback.onCallback(view, title);
				}
			}
		});
	}

	public void setOnReceiveTitleCallback(OnReceiveTitleCallback callback) {
		mOnReceiveTitleCallback = callback;
	}
}
