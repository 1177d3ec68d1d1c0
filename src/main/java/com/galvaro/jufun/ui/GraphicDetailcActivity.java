/*
 * Shows a web page whose URL comes in an intent extra, inside the web view that
 * BaseWebViewActivity provides. The launcher plays an up-in animation and finish plays an up-out
 * one. An inner WebViewClient keeps link navigation inside the view and shows the base class's
 * loading view while each page loads, removing it when the page finishes or fails.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseWebViewActivity;
import com.galvaro.jufun.common.util.AnimationUtils;

public class GraphicDetailcActivity extends BaseWebViewActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ensureUi();
	}

	private void ensureUi() {
		setTitleName(R.string.party_graphic_detail);
		mWebView.loadUrl(getIntent().getStringExtra("intent_extra_url"));
		mWebView.setWebViewClient(new EmbeddedWebViewClient());
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_graphic_detail;
	}

	@Override
	public void finish() {
		super.finish();
		AnimationUtils.activityUpOutAnimation(mActivity);
	}

	public static void goToThisActivity(Activity mContext, String url) {
		Intent intent = new Intent();
		intent.putExtra("intent_extra_url", url);
		intent.setClass(mContext, GraphicDetailcActivity.class);

		mContext.startActivity(intent);
		AnimationUtils.activityUpInAnimation(mContext);
	}

	private class EmbeddedWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every URL is reported as handled: http and https links load in the same view, and
			// any other scheme is dropped instead of being passed to the system.
			if (url.startsWith("http://") || url.startsWith("https://")) {
				view.loadUrl(url);
			}
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			setLoadingView();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			removeLoadingEmptyView();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// An error also removes the loading view, so it does not stay on screen after a failed
			// load.
			removeLoadingEmptyView();
		}
	}
}
