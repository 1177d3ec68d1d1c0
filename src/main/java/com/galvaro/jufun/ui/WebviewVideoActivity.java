/*
 * Shows the web page of an advert passed in the intent, in a WebView that fills the screen with
 * JavaScript and DOM storage enabled. The back key steps back through the page's history and
 * closes the page only when there is no history left. The WebView is paused, resumed and destroyed
 * along with the activity.
 */
package com.galvaro.jufun.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.AppBasePartyAdvert;
import com.galvaro.jufun.common.util.AppManager;

/**
 * Shows the page of a home banner (an advert whose page holds a video) in a full-screen web
 * view. The back key goes back in the page history first.
 */
public class WebviewVideoActivity extends BaseActivity {

	private static final String EXTRA_ADVERT = "intent_extra_object";

	private WebView mWebView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no advert the WebView stays blank and the title is left unchanged.
		AppBasePartyAdvert advert = (AppBasePartyAdvert) getIntent().getSerializableExtra(EXTRA_ADVERT);
		mWebView = new WebView(this);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		mWebView.setWebChromeClient(new WebChromeClient());
		// A plain WebViewClient keeps links loading inside this WebView instead of handing them to
		// a browser.
		mWebView.setWebViewClient(new WebViewClient());
		setContentView(mWebView);
		if (advert != null) {
			setTitle(advert.getName());
			mWebView.loadUrl(advert.getWapUrl());
		}
	}

	@Override
	public void onBackPressed() {
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			AppManager.getAppManager().finishActivity(mActivity);
		}
	}

	@Override
	protected void onPause() {
		mWebView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mWebView.onResume();
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before super.onDestroy, while the activity still holds it.
		mWebView.destroy();
		super.onDestroy();
	}

	@Override
	protected String getPageName() {
		return "视频详情";
	}

	public static void goToThisActivity(Context context, AppBasePartyAdvert advert) {
		Intent intent = new Intent(context, WebviewVideoActivity.class);
		intent.putExtra(EXTRA_ADVERT, advert);
		// Starting an activity from a context that is not an Activity, such as the application
		// context, needs FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
