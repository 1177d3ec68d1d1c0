/*
 * Hosts the points-store web page in a ProgressWebView and links it to native screens. initView
 * configures the WebView, registers a JavaScript object named jufunPoint, and loads the store URL
 * with the stored user id and token filled in. The WebViewClient routes each navigated URL by
 * scheme. jufun links go to toDealWithJufun, which parses the path and either opens a native
 * activity or updates the title bar. tel links go to a confirmation dialog built by call, and all
 * other URLs load in the same WebView. The back key and the left button step back through web
 * history when they can; otherwise they, like the close button, pause the WebView and finish the
 * activity.
 */
package com.galvaro.jufun.ui.me;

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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.model.AppArticlesInfo;
import com.galvaro.jufun.common.model.PointTitleModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.H5UrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.PackageUtils;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.common.view.ProgressWebView;
import com.galvaro.jufun.ui.AuthZoneActivity;
import com.galvaro.jufun.ui.ChosenCommentListActivity;
import com.galvaro.jufun.ui.MapDetailActivity;
import com.galvaro.jufun.ui.PartyDetailActivityV2;
import com.galvaro.jufun.ui.VerifyLoginActivity;
import com.galvaro.jufun.ui.WebViewActivity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.net.URLDecoder;

/**
 * 积分商城 WebView 页面
 */
public class PointStoreWebViewActivity extends BaseActivity implements View.OnClickListener {
	
	private static final String TAG = PointStoreWebViewActivity.class.getSimpleName();
	
	private ImageView ivLeftButton;	// 返回
	private ImageView ivLeftCloseButton;// 关闭页面，可以后退时显示

	private TextView tvTitleName;

	private TextView tvRightName;

	private int mUserId;

	private ProgressWebView mWebView;

	/**
	 * Static share controller, used in onActivityResult to look up the single sign-on handler that
	 * matches a request code.
	 */
	public static final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");
	
	/**
	 * Read and reset in onPageFinished. When true, the history is cleared once the next page
	 * finishes, after which canGoBack is false and the back actions finish the activity.
	 */
	private boolean NeedClearHistory = false;// 页面加载完成后是否清除历史记录
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_point_store);

		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The user id and token are read from preferences on every resume. onResume and onPause
		// pass the same arguments, "7" and 0, to the enter and leave stay calls.
		mUserId = UserPreferences.getInstance(mContext).getUserId();
		UserPreferences.getInstance(mContext).geToken();
		doUserStayInto("7", 0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		doUserStayLeave("7", 0);
	}

	private void ensureUi() {
		initView();
	}

	/**
	 * 初始化 view，设置 WebView 及事件
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {

		ivLeftButton = (ImageView) findViewById(R.id.left_button);
		ivLeftCloseButton = (ImageView) findViewById(R.id.left_close_button);
		tvTitleName = (TextView) findViewById(R.id.title_name);
		tvRightName = (TextView) findViewById(R.id.right_name);

		ivLeftButton.setOnClickListener(this);
		ivLeftCloseButton.setOnClickListener(this);
		
		mWebView = (ProgressWebView) findViewById(R.id.webview);
		// The HTTP cache and the app cache are both off, so every load fetches the store page
		// again. DOM storage and the database stay on for the page's scripts.
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		mWebView.getSettings().setDatabaseEnabled(true);
		mWebView.getSettings().setAppCacheEnabled(false);
		mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebView.getSettings().setUseWideViewPort(false);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// Page scripts reach JuPointInterface as window.jufunPoint. On API 17 and later, only
		// methods annotated with @JavascriptInterface are callable from JavaScript.
		mWebView.addJavascriptInterface(new JuPointInterface(), "jufunPoint");

		// The path template holds %d and %s, which getUrl fills with the user id and token. For
		// example, user 42 with token "abc" gives "credit?userId=42&token=abc" inside the URL that
		// generateRequestUrl returns.
		mWebView.loadUrl(getUrl(H5UrlDef.generateRequestUrl("/credit?userId=%d&token=%s")));
		String ua = mWebView.getSettings().getUserAgentString();
		try {
			String version = PackageUtils.getCurrrentVersionName(JuFunApplication.getInstance());
			// Appends "; duoju/" and the version name, so version 2.3 gives "...; duoju/2.3". If
			// the version lookup throws, the default user agent is kept.
			mWebView.getSettings().setUserAgentString(ua + "; duoju/" + version);
		} catch (Exception e) {
			e.printStackTrace();
		}

		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every URL returns true, so the WebView never navigates on its own. Ordinary URLs
				// are loaded explicitly with view.loadUrl, which keeps them inside this WebView.
				if (url != null) {
					// jufun:// 协议由应用处理，tel: 弹出拨号确认

					if (url.split(":")[0].equals("jufun")) {
						toDealWithJufun(url);
					} else if (url.split(":")[0].equals("tel")) {
						// The text after the first colon is dialled. For
						// example, "tel:010-1234" gives "010-1234".
						call(url.substring(url.indexOf(":") + 1));
					} else {
						view.loadUrl(url);
					}
				}

				// The close button is shown only while web history exists, which lets the user
				// leave in one tap instead of stepping back page by page.
				if (mWebView.canGoBack()) {
					ivLeftCloseButton.setVisibility(View.VISIBLE);
				} else {
					ivLeftCloseButton.setVisibility(View.GONE);				
				}

				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if(NeedClearHistory){
					   view.clearHistory();
					   NeedClearHistory = false;
					} 
			}

		});
	}

	/**
	 * Reads the id and token from preferences on each call rather than using the mUserId field.
	 */
	private String getUrl(String hostUrl){
		return String.format(hostUrl, UserPreferences.getInstance(mContext).getUserId(),
				UserPreferences.getInstance(mContext).geToken());
	}
	/**
	 * 处理 jufun:// 协议，跳转到对应页面
	 */
	private void toDealWithJufun(String url) {

		// Any parse failure, such as a non-numeric id, bad JSON or a null model, is caught at the
		// end and printed, so a malformed link opens nothing.
		try{
		// The prefix checks run in order and the first match wins. Each route strips its prefix
		// and parses what is left.
		if (url != null && url.startsWith("jufun://ju/")) { //jufun://ju/<juId>
			String juId = url.replace("jufun://ju/", "");
			if (juId != null && juId.length() > 0) {
				int key_id = Integer.valueOf(juId);
				PartyDetailActivityV2.goToThisActivity(this, key_id);
			}
		}else if (url != null && url.startsWith("jufun://home/")) { //jufun://home/<userid>/<pageNo>
			String info = url.replace("jufun://home/", "");
			if (info != null && info.length() > 0) {
				String array[] = info.split("/");
				if (array.length >= 2) {
					int userId = Integer.valueOf(array[0]);
					int pageNo = Integer.valueOf(array[1]) ;
					HomePageActivityV2.goToThisActivity(mActivity, userId, pageNo);
				}
			}
		}else if (url != null && url.startsWith("jufun://commentMore/")) { //jufun://commentMore/<chosenId>
			String chosenId = url.replace("jufun://commentMore/", "");
			if (!TextUtils.isEmpty(chosenId)) {
				int key_id = Integer.valueOf(chosenId);
				ChosenCommentListActivity.goToThisActivity(mActivity, key_id);
			}
		}else if (url != null && url.startsWith("jufun://editor/")) { //jufun://editor/<editorID>
			String editorID = url.replace("jufun://editor/", "");
			if (!TextUtils.isEmpty(editorID)) {
				int key_id = Integer.valueOf(editorID);
				AuthZoneActivity.goToThisActivity(mActivity, key_id);
			}
		}else if (url != null && url.startsWith("jufun://gomap/")) { //jufun://gomap/<longitude>/<latitude>/<address>
			String info = url.replace("jufun://gomap/", "");
			if (info != null && info.length() > 0) {
				// "116.4/39.9/Some%20Place" gives longitude 116.4, latitude 39.9 and the decoded
				// address "Some Place". The call passes latitude first, and passes the address
				// twice, in both the name and address positions.
				String array[] = info.split("/");
				if (array.length >= 3) {
					double longitude  = Double.valueOf(array[0]);
					double latitude  = Double.valueOf(array[1]);				
					String address = URLDecoder.decode( array[2], "utf-8");
					MapDetailActivity.goToThisActivity(mActivity, latitude, longitude, address, address);
				}
			}
		
		}else if (url != null && url.startsWith("jufun://login")) { //jufun://login
			VerifyLoginActivity.goToThisActivity(mActivity, 1);
			
		}else if (url != null && url.startsWith("jufun://titleBar")) {
			// The rest of the URL is parsed as JSON into PointTitleModel. Its title and
			// right-label fields are URL-decoded as UTF-8 before they are shown.
			String title= url.replace("jufun://titleBar/", "");
			AppLog.i("pointTitle = " + title);
			if(!TextUtils.isEmpty(title)){
				final PointTitleModel model = FastJsonUtil.jsonToObject(title, PointTitleModel.class);
				tvTitleName.setText(URLDecoder.decode(model.getTitle(), "utf-8"));
				// A non-empty right label shows tvRightName, and tapping it opens rightLink in
				// WebViewActivity. An empty label hides it, so a later titleBar link can remove a
				// label set earlier.
				if(!TextUtils.isEmpty(model.getRightName())){
					tvRightName.setVisibility(View.VISIBLE);
					tvRightName.setText(URLDecoder.decode(model.getRightName(), "utf-8"));
					tvRightName.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							WebViewActivity.goToThisActivity(mActivity, model.getRightLink(), "");
						}
					});
				}else{
					tvRightName.setVisibility(View.GONE);
				}
			}
		}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	
	private void call(final String phone){
		new AlertView.Builder(this).setMessage("是否要拨打电话？").setCancelable(true).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		}).setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Uri uri = Uri.parse("tel://" + phone.replace("-", ""));
				Intent intent = new Intent(Intent.ACTION_CALL, uri);
				startActivity(intent);
			} 
		}).create().show();
	}
	

	@Override
	public void onClick(View v) {
		// left_button steps back in web history when it can, and finishes otherwise.
		// left_close_button always finishes, whatever history exists.
		switch (v.getId()) {
		case R.id.left_button:
			if (mWebView.canGoBack()) {
				mWebView.goBack();

			} else {
				mWebView.onPause();
				AppManager.getAppManager().finishActivity(mActivity);
			}
			break;
		case R.id.left_close_button:
			mWebView.onPause();
			AppManager.getAppManager().finishActivity(mActivity);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			mWebView.onPause();
			AppManager.getAppManager().finishActivity(mActivity);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is destroyed after the superclass teardown and must not be used afterwards.
		mWebView.destroy();
	}

	/**
	 * 打开此页面
	 * @param context
	 * @param url
	 * @param chosenResponse 
	 */
	public static void goToThisActivity(Context context, String url, AppArticlesInfo chosenResponse) {
		Intent intent = new Intent();
		// Starting an activity from a context that is not an Activity, such as the application,
		// requires FLAG_ACTIVITY_NEW_TASK, so the flag is set only in that case.
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra("intent_extra_url", url);
		intent.putExtra("intent_extra_object", chosenResponse);
		intent.setClass(context, PointStoreWebViewActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Same as the three-argument form, without the article extra.
	 */
	public static void goToThisActivity(Context context, String url) {
		Intent intent = new Intent();
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra("intent_extra_url", url);
		intent.setClass(context, PointStoreWebViewActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected String getPageName() {
		return "积分商城";
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** 将 SSO 授权结果交给对应的 handler 处理 */
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		
	}
	
	/**
	 * 提供给 js 调用的接口
	 */
	class JuPointInterface {

		/**
		 * Answers page queries by key. "versioncode" returns the version code as text, for example
		 * "37", and "versionname" returns the version name. Any other key, including null, returns
		 * an empty string.
		 */
		@JavascriptInterface
		public String get(String name) {
			String result = "";
			if("versioncode".equals(name)){
				int versioncode = PackageUtils.getCurrentVersion(mContext);
				result = "" + versioncode;
			}else if ("versionname".equals(name)) {
				result = PackageUtils.getCurrrentVersionName(mContext);
			}

			return result;
		}
		
		@JavascriptInterface
		public void onReceiverTitle(String title) {
			
			try{
				AppLog.i("title =" + title);
			}catch(Exception ex){
				ex.printStackTrace();
			}

		}
		
	}

}
