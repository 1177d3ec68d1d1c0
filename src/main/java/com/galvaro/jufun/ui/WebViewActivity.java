/*
 * Shows a web page in a ProgressWebView and links the page back to native screens, with the URL
 * and mode taken from extras set by the static launch helpers. initView sets the user agent, adds
 * a JavaScript bridge and a WebViewClient that routes "jufun:" and "tel:" links. initData, which
 * needs those views, then resolves the URL, shows either the page or a no-network panel, and sets
 * up sharing. onResume rebuilds user-dependent URLs and reloads them when they changed. A
 * non-empty "intent_extra_tag" extra switches to a detail mode with a bottom back bar and vertical
 * slide animations.
 */
package com.galvaro.jufun.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseWebViewActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.bean.ActivityBean;
import com.galvaro.jufun.common.model.AppUserTalent;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.H5UrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AnimationUtils;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.PackageUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UMShare;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.common.view.ProgressWebView;
import com.galvaro.jufun.ui.me.HomePageActivityV2;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.net.URLDecoder;

public class WebViewActivity extends BaseWebViewActivity {
	private static final String TAG = WebViewActivity.class.getSimpleName();

	/**
	 * mUrl is what the retry button reloads and what the share button sends; in flag mode it gains
	 * share parameters after the first load, so it can differ from the page on screen.
	 */
	private String mUrl, mTitle, mShareTitle;

	private Button mBtnBottomBack;
	private RelativeLayout mBottomLayout;
	private LinearLayout mNoNetworkLayout;

	private ImageView mImgRefresh;

	private ActivityBean bean;

	/**
	 * Static, so every instance shares one Umeng service; onActivityResult asks it for the SSO
	 * handler matching a request code.
	 */
	public static final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

	// flag = 1 when started with an ActivityBean for sharing
	private int flag;
	private String mNewUrl;
	/**
	 * Set by onResume when it loads a rebuilt URL; onPageFinished clears history once, so the
	 * rebuilt page becomes the root of the back stack.
	 */
	private boolean NeedClearHistory = false;

	private AppUserTalent mUserTalent;
	private int mUserId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView must run first because initData uses mWebView and mNoNetworkLayout, which are
		// looked up there.
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_webview;
	}

	private void ensureUi() {
		initView();
		initData();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		mWebView = (ProgressWebView) findViewById(R.id.webview);
		mBtnBottomBack = (Button)findViewById(R.id.bottom_back);
		mBottomLayout = (RelativeLayout)findViewById(R.id.bottom_layout);
		// The version name is appended as "; duoju/" plus the version; if reading it throws, the
		// default user agent is kept.
		String ua = mWebView.getSettings().getUserAgentString();

		try {
			String version = PackageUtils.getCurrrentVersionName(JuFunApplication.getInstance());
			mWebView.getSettings().setUserAgentString(ua+"; duoju/"+version);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Page scripts reach JuInterface through the global name "jufun".
		mWebView.addJavascriptInterface(new JuInterface(), "jufun");
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The scheme is the text before the first colon, e.g. "tel:010-1234" calls
				// call("010-1234"). Returning true for every URL means the WebView never navigates
				// by itself; all other links are loaded explicitly here.
				if (url != null) {
					if (url.split(":")[0].equals("jufun")) {
						toDealWithJufun(url);
					} else if(url.split(":")[0].equals("tel")) {
						call(url.substring(url.indexOf(":") + 1));
					} else {
						view.loadUrl(url);
					}
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Clearing after the new page finishes makes canGoBack false afterwards, so the
				// bottom back button finishes the activity instead of returning to a page built
				// for another user id.
				if(NeedClearHistory) {
					view.clearHistory();
					NeedClearHistory = false;
				}
			}
		});
		
		if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_extra_tag"))) {
			setButtonGone();
			mBottomLayout.setVisibility(View.VISIBLE);
			
			mBtnBottomBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Web history is walked first; the activity is finished through AppManager
					// only at the root page.
					if (mWebView.canGoBack()) {
						mWebView.goBack();
					} else {
						AppManager.getAppManager().finishActivity(mActivity);
					}
				}
			});
		}
		
		mNoNetworkLayout = (LinearLayout)findViewById(R.id.no_network_layout);
		mImgRefresh = (ImageView)findViewById(R.id.no_network_refresh);
		mImgRefresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mWebView != null) {
					if (ConnectityUtils.isNetworkConnected(mContext)) {
						mNoNetworkLayout.setVisibility(View.GONE);
						mWebView.setVisibility(View.VISIBLE);
						// Reloads mUrl, which in flag mode already carries the share parameters by
						// this point.
						mWebView.loadUrl(mUrl);
					} else {
						ToastManager.showToast("网络断开连接，请检查一下网络设置");
					}
				}
			}
		});
	}

	private void initData() {
		Intent mIntent = getIntent();
		
		mTitle = mIntent.getStringExtra("intent_extra_title");
		mUrl = mIntent.getStringExtra("intent_extra_url");
		mUserTalent = (AppUserTalent)mIntent.getSerializableExtra("intent_extra_object");

		if (mUserTalent != null) {
			// A talent object overrides the passed URL, which is rebuilt with the talent's id and
			// the current user id.
			mUrl = H5UrlDef.getDarenUrl(mUserTalent.getUrl(), mUserTalent.getAppUserInfoId(), UserPreferences.getInstance(mContext).getUserId());
		}

		if (!TextUtils.isEmpty(mTitle) && mTitle.equals("达人列表")) {
			if (!TextUtils.isEmpty(mUrl)) {
				mUrl = H5UrlDef.getMoreDarenUrl(mUrl, UserPreferences.getInstance(mContext).getUserId());
			}
		}

		// Titles reported by the page replace the intent title set just below, unless they are
		// empty.
		mWebView.setOnReceiveTitleCallback(new ProgressWebView.OnReceiveTitleCallback() {
			@Override
			public void onCallback(WebView view, String title) {
				if (!TextUtils.isEmpty(title)) {
					setTitleName(title);
				}
			}
		});
		
		setTitleName(mTitle);

		// When offline, nothing is loaded; the page only loads once the refresh image finds a
		// connection.
		if (!ConnectityUtils.isNetworkConnected(mContext)) {
			mNoNetworkLayout.setVisibility(View.VISIBLE);
		} else {
			mNoNetworkLayout.setVisibility(View.GONE);
			mWebView.setVisibility(View.VISIBLE);
			mWebView.loadUrl(mUrl);
		}

		// This runs after loadUrl, so the page is loaded without share parameters while mUrl, used
		// for sharing, gets them.
		flag = mIntent.getIntExtra("flag", 0);
		// Only flag 1 leaves the right button alone; the other branches call base-class hide
		// methods.
		if (flag == 1) {
			bean = (ActivityBean) mIntent.getSerializableExtra("bean");
			mUrl = getShareUrl(mUrl, UserPreferences.getInstance(mContext).getUserId(), 1);
		} else if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_extra_tag"))){
			setButtonGone();
		} else {
			setRButtonGone();
		}

		setRTitleText(R.string.share);

		mShareTitle = "多聚·"+mTitle;
		setRButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// bean is only set in flag mode; any exception from the share call is printed
					// and swallowed.
					UMShare.openShare(WebViewActivity.this ,getSupportFragmentManager(),
							mShareTitle , bean.getShareIntro(), mUrl, bean.getCover(), 5, 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/***
	 * 活动的分享地址添加参数
	 * @param shareId 分享 主题id
	 */
	private String getShareUrl(String shareUrl, int userId, int shareId) {
		String format;
		if (!TextUtils.isEmpty(shareUrl) && shareUrl.contains("?")) {
			format = "%s&userId=%d&share=%d&deviceNo=%s";
		} else {
			format = "%s?userId=%d&share=%d&deviceNo=%s";
		}
		return String.format(format, shareUrl, userId, shareId,
				PackageUtils.getIMEI(JuFunApplication.getInstance()));
	}

	@Override
	protected void onResume() {
		super.onResume();

		try {
			// The user id is read again on each resume, so returning from a login screen reloads
			// the page with the new id.
			int userId = UserPreferences.getInstance(mContext).getUserId();
			if (mUserTalent != null) {
				String mNewUrl = H5UrlDef.getDarenUrl(mUserTalent.getUrl(), mUserTalent.getAppUserInfoId(), userId);
				// Comparing with mUrl keeps ordinary resumes, including the first one after
				// onCreate, from reloading the page.
				if (!mUrl.equals(mNewUrl)) {
					mWebView.loadUrl(mNewUrl);
					mUrl = mNewUrl;
					NeedClearHistory = true;
				}
				AppLog.i(TAG , "onResume mNewUrl = " + mNewUrl);
			} else if (!TextUtils.isEmpty(mTitle) && mTitle.equals("达人列表")) {
				// Built from the original intent URL rather than mUrl, so the user parameters are
				// not appended twice.
				String mMoreDarenUrl = H5UrlDef.getMoreDarenUrl(getIntent().getStringExtra("intent_extra_url"),
						UserPreferences.getInstance(mContext).getUserId());
				if (!mUrl.equals(mMoreDarenUrl)) {
					mWebView.loadUrl(mMoreDarenUrl);
					mUrl = mMoreDarenUrl;
					NeedClearHistory = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prefixes are checked in order and unmatched "jufun:" URLs do nothing. A non-numeric id
	 * throws NumberFormatException, which is caught, so no screen opens.
	 */
	private void toDealWithJufun(String url) {
		try {
			if (url != null && url.startsWith("jufun://ju/")) {
				String juId = url.replace("jufun://ju/", "");
				if (juId != null && juId.length() > 0) {
					int key_id = Integer.valueOf(juId);
					PartyDetailActivityV2.goToThisActivity(this, key_id);
				}
			} else if (url != null && url.startsWith("jufun://home/")) {
				String info = url.replace("jufun://home/", "");
				if (info != null && info.length() > 0) {
					String[] array = info.split("/");
					if (array.length >= 2) {
						int userId = Integer.valueOf(array[0]);
						int pageNo = Integer.valueOf(array[1]);
						HomePageActivityV2.goToThisActivity(mActivity, userId, pageNo);
					}
				}
			} else if (url != null && url.startsWith("jufun://commentMore/")) {
				// commentMore links are ignored
			} else if (!TextUtils.isEmpty(url) && url.startsWith("jufun://editor/")) {
				String editorID = url.replace("jufun://editor/", "");
				if (!TextUtils.isEmpty(editorID)) {
					int key_id = Integer.valueOf(editorID);
					AuthZoneActivity.goToThisActivity(mActivity, key_id);
				}
			} else if (url != null && url.startsWith("jufun://gomap/")) {
				String info = url.replace("jufun://gomap/", "");
				if (info != null && info.length() > 0) {
					String[] array = info.split("/");
					if (array.length >= 3) {
						double longitude = Double.valueOf(array[0]);	// 经度
						double latitude = Double.valueOf(array[1]);		// 纬度
						String address = URLDecoder.decode(array[2], "utf-8");
						MapDetailActivity.goToThisActivity(mActivity, latitude, longitude, address, address);
					}
				}
			} else if (url != null && url.startsWith("jufun://login") ) {
				VerifyLoginActivity.goToThisActivity(mActivity, 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Methods here are called from page JavaScript; WebView runs them on its own background
	 * thread, not the UI thread.
	 */
	private class JuInterface {
		@JavascriptInterface
		public  String get(String key) {
			// Unknown keys return an empty string; the version code is returned as decimal text.
			String s = "";
			if ("versioncode".equals(key)) {
				int versioncode = PackageUtils.getCurrentVersion(mContext);
				s = versioncode+"";
			} else if ("versionname".equals(key)) {
				s = PackageUtils.getCurrrentVersionName(mContext);
			}
			return s;
		}

		@JavascriptInterface
		public void skiptonative(String nativeActivity , String nativeParams) {
			try {
				Intent it = new Intent();
				// The class name is resolved inside this app's package, so the page chooses which
				// screen opens.
				it.setClassName(getPackageName() , nativeActivity);
				if (nativeParams != null && nativeParams.length() > 0) {
					String[] keyvalueArray = nativeParams.split("&");
					for (int i = 0 ; i < keyvalueArray.length ; i++) {
						String keyvalue = keyvalueArray[i];
						if (keyvalue != null && keyvalue.length() > 0) {
							// Parameters are parsed like a query string, all as String extras:
							// "a=1&b" gives a="1" and b=""; for "d=e=f" only "e" is kept.
							String[] array = keyvalue.split("=");
							it.putExtra(array[0], array.length > 1 ? array[1] : "");
						}
					}
				}

				startActivity(it);
				overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void call(String phone) {

		AlertView alertView = new AlertView.Builder(this)
				.setMessage("是否要拨打电话？").setCancelable(true)
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
					}
				}).setPositiveButton("呼叫", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						Uri uri = Uri.parse("tel://" + phone.replace("-", ""));
						Intent intent = new Intent(Intent.ACTION_CALL, uri);
						startActivity(intent);
					}
				}).create();

		alertView.show();
	}

	@Override
	public void finish() {
		super.finish();
		// Pairs with the slide-up entry used by the tag-mode launcher.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_extra_tag"))) {
			AnimationUtils.activityUpOutAnimation(mActivity);
		}
	}

	public static void goToThisActivity(Context context, String url, String title) {
		Intent intent = new Intent();
		if (!(context instanceof Activity)) {
			// Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra("intent_extra_url", url);
		intent.putExtra("intent_extra_title", title);
		intent.setClass(context, WebViewActivity.class);
		context.startActivity(intent);
	}

	public static void goToThisActivity(Context context, String url, String title, AppUserTalent userTalent) {
		Intent intent = new Intent();
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra("intent_extra_url", url);
		intent.putExtra("intent_extra_title", title);
		intent.putExtra("intent_extra_object", userTalent);
		intent.setClass(context, WebViewActivity.class);
		context.startActivity(intent);
	}

	public static void goToThisActivityForResult(Activity activity, String url, String title, ActivityBean activityBean, int requestCode) {
		Intent intent = new Intent();
		if (!(activity instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// flag 1 together with the bean turns on share mode in initData.
		intent.putExtra("flag", 1);
		intent.putExtra("bean", activityBean);
		intent.putExtra("intent_extra_url", url);
		intent.putExtra("intent_extra_title", title);
		intent.setClass(activity, WebViewActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	// 图文详情页
	public static void goToThisActivity(Activity activity, String url, String title, String tag) {
		Intent intent = new Intent();
		if (!(activity instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra("intent_extra_url", url);
		intent.putExtra("intent_extra_title", title);
		intent.putExtra("intent_extra_tag", tag);
		intent.setClass(activity, WebViewActivity.class);
		activity.startActivity(intent);
		
		// Detail mode slides in upward; finish plays the matching exit animation.
		AnimationUtils.activityUpInAnimation(activity);
	}

	@Override
	public String getPageName() {
		// Page names are chosen by priority: the tag extra first, then the two fixed titles, then
		// the default.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_extra_tag"))) {
			return "图文详情页";
		} else if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_extra_title")) && getIntent().getStringExtra("intent_extra_title").equals("达人列表")) {
			return "达人列表页";
		} else if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_extra_title")) && getIntent().getStringExtra("intent_extra_title").equals("个人主页")) {
			return "达人个人主页";
		}else {
			return "第三方活动跳出的H5页";
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// hand the result to the Umeng SSO handler
		UMSsoHandler ssoHandler = WebViewActivity.mController.getConfig().getSsoHandler(requestCode) ;
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is destroyed after the base class, ending its page and the bridge.
		mWebView.destroy();
	}
}
