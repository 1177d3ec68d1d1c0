package com.galvaro.jufun.common.base;

import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.view.ProgressWebView;

/**
 * Base of the pages that show a web page: sets the layout the subclass names and finds its web
 * view (id webview), which the subclass then loads.
 */
public abstract class BaseWebViewActivity extends BaseActivity {

	protected ProgressWebView mWebView;

	public abstract int getLayoutResId();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutResId());
		mWebView = (ProgressWebView) findViewById(R.id.webview);
	}
}
