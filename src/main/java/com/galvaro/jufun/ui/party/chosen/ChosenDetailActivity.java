/*
 * Shows a featured article's H5 page in a WebView and builds its address from the page URL in the
 * launch intent plus the stored user id and token. onResume rebuilds that address and reloads the
 * page whenever the login state has changed. Links the page opens go through
 * shouldOverrideUrlLoading: jufun: links go to toDealWithJufun, which parses the path and opens a
 * native screen; tel: links go to call; all other links load in the same WebView. Page scripts can
 * use the JuInterface bridge to read the app version, start a native activity by class name, or
 * supply share content. The share button uses that content in preference to the article object
 * from the intent. initData must run before initView, because initView builds and loads the
 * address from mWapUrl.
 */
package com.galvaro.jufun.ui.party.chosen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.model.AppArticlesInfo;
import com.galvaro.jufun.common.model.ShareModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.H5UrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.PackageUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UMShare;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.common.view.ProgressWebView;
import com.galvaro.jufun.ui.AuthZoneActivity;
import com.galvaro.jufun.ui.ChosenCommentListActivity;
import com.galvaro.jufun.ui.MapDetailActivity;
import com.galvaro.jufun.ui.PartyDetailActivityV2;
import com.galvaro.jufun.ui.VerifyLoginActivity;
import com.galvaro.jufun.ui.me.HomePageActivityV2;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.net.URLDecoder;

/**
 * 精选详情
 */
public class ChosenDetailActivity extends BaseActivity {

	private static final String TAG = ChosenDetailActivity.class.getSimpleName();
	private ProgressWebView mWebView;
	private Handler mHandler;
	private ImageView mImgBack , mImgShare, mImgRefresh;
	private LinearLayout mNoNetworkLayout;
	private  RelativeLayout mTitlebarLayout;
	/**
	 * Article passed in the intent. It is null when the activity is started through the url-only
	 * goToThisActivity, and sharing then depends on mShareModel.
	 */
	private AppArticlesInfo mChosenResponse;
	private int mUserId;
	/**
	 * mUrl is the address currently loaded (the wap URL plus the user id and token, built by
	 * H5UrlDef); mWapUrl is the raw page address from the intent.
	 */
	private String mUrl , mWapUrl;
	/**
	 * Share content that the page hands over through onReceiverContent; when set, the share button
	 * uses it instead of mChosenResponse.
	 */
	private ShareModel mShareModel;
	/**
	 * Set when onResume loads a new address. onPageFinished then clears the history once, so going
	 * back cannot return to the page loaded under the old login.
	 */
	private boolean NeedClearHistory = false;
	/**
	 * Shared social service instance; onActivityResult looks up its SSO handler to finish
	 * authorization that was started while sharing.
	 */
	public static final UMSocialService mController = UMServiceFactory  
            .getUMSocialService("com.umeng.share");
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chosen_detail);
		mHandler = new Handler();
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mUserId = UserPreferences.getInstance(mContext).getUserId();
		String token = UserPreferences.getInstance(mContext).geToken();
		String mNewUrl = H5UrlDef.getChosenUrl(mWapUrl, mUserId, token);
		if(!mUrl.equals(mNewUrl)){
			mWebView.loadUrl(mNewUrl);
			mUrl = mNewUrl;
			NeedClearHistory = true;
			AppLog.i(TAG, "onResume mNewUrl = " + mUrl);
		}
		
		//  精选详情...
		doUserStayInto("7", 0);
		
		AppLog.i(TAG, "onResume mNewUrl = " + mNewUrl);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		//  精选详情...
		doUserStayLeave("7", 0);
	}
	
	/**
	 * 
	* @Title: ensureUi 
	* @Description: 初始化界面和数据
	* @return: void
	 */
	private void ensureUi(){
		// The order matters: initView reads mWapUrl to build mUrl and loads it straight away.
		initData();
		initView();
	}
	
	/**
	 * 
	* @Title: initView 
	* @Description: 执行初始化界面操作
	* @return: void
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initView(){
		mWebView = (ProgressWebView) findViewById(R.id.webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// 关闭webview H5缓存
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.getSettings().setDomStorageEnabled(true);
		//开启 database storage API 功能
		mWebView.getSettings().setDatabaseEnabled(true);
		//关闭 Application Caches 功能
		mWebView.getSettings().setAppCacheEnabled(false);
		//优先加载
		mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebView.getSettings().setUseWideViewPort(false);
		// 调整图片至适合webview的大小
		mWebView.getSettings().setLoadWithOverviewMode(true);
		// 支持缩放
		mWebView.getSettings().setSupportZoom(true);
		 mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		
		mImgBack = (ImageView) findViewById(R.id.back);
		mTitlebarLayout = (RelativeLayout) findViewById(R.id.titlebar);
		
		mImgBack.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Back first walks the WebView history. Only when no history is left does it
					// pause the WebView and finish the activity, which is the same path
					// onBackPressed takes.
					if(mWebView.canGoBack()){
						mWebView.goBack();
					}else{
						mWebView.onPause();
						AppManager.getAppManager().finishActivity(mActivity);
					}
					
				}
			}
		);
		mImgShare = (ImageView) findViewById(R.id.share);
		mNoNetworkLayout = (LinearLayout) findViewById(R.id.no_network_layout);
		mImgRefresh = (ImageView) findViewById(R.id.no_network_refresh);
		mImgRefresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(mWebView != null){
					// Reloads only once the network is back, and first undoes what the offline
					// branch in initView did: it restores the titlebar background and shows the
					// share button again.
					if(ConnectityUtils.isNetworkConnected(mContext)){
						mTitlebarLayout.setBackgroundResource(R.drawable.chosen_detail_titlebar_bg);
						mNoNetworkLayout.setVisibility(View.GONE);
						mWebView.setVisibility(View.VISIBLE);
						mImgShare.setVisibility(View.VISIBLE);
						
						mWebView.loadUrl(mUrl);
					}else{
						ToastManager.showToast("网络断开连接，请检查一下网络设置");
					}
				}
			}
		});
		
		mImgShare.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						String title 	= "";
						String url 		= "";
						String subTitle = "";
						String coverUrl = "";
						
						int chosenId = 0;
						
						// Share data comes from mShareModel if present, otherwise from the
						// intent's article. If both are null, every field stays empty and chosenId
						// stays 0.
						if (mShareModel != null) {
							title 		= mShareModel.getTitle();
							subTitle 	= mShareModel.getSubtitle();
							url 		= mShareModel.getUrl();
							chosenId 	= mShareModel.getId();
							coverUrl = mShareModel.getCoverUrl();
						} else if (mChosenResponse != null) {
							title 		= mChosenResponse.getTitle();
							subTitle 	= mChosenResponse.getSubtitle();
							url 		= mChosenResponse.getH5url();
							chosenId 	= mChosenResponse.getId();
							coverUrl = mChosenResponse.getCoverUrl();
						}
						
						// An empty title is replaced by two spaces, so the share call is never
						// given an empty title.
						if (TextUtils.isEmpty(title)) {
							title = "  ";
						}
						
						if (TextUtils.isEmpty(subTitle)) {
							subTitle = "";
						}
						
						
						// The link is the article URL plus chosenId, share=1 and the device
						// number: for URL U and id 12 it becomes U?chosenId=12&share=1&deviceNo=
						// followed by the IMEI. The link is also appended to the subtitle to form
						// the share text.
						UMShare.openShare(ChosenDetailActivity.this, getSupportFragmentManager(), title, subTitle + getChosenUrl(url, chosenId, 1), 
								getChosenUrl(url, chosenId, 1), coverUrl, 5, 0);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		);
		
		// Appends the app version name to the default user agent so the page can read it. If the
		// version lookup throws, the default agent is kept.
		String ua = mWebView.getSettings().getUserAgentString();
		//在userAgent中加上app版本号
		try {
			String version = PackageUtils.getCurrrentVersionName(JuFunApplication.getInstance());
			mWebView.getSettings().setUserAgentString(ua + "; duoju/" + version);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Exposes JuInterface to page scripts under the name jufun.
		mWebView.addJavascriptInterface(new JuInterface(), "jufun");
        
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(
        	new WebViewClient() {
            	// The scheme is taken as the text before the first colon. The method returns true
            	// in every case, so plain links are loaded explicitly through view.loadUrl and
            	// stay in this WebView; a null URL is simply dropped.
            	public boolean shouldOverrideUrlLoading(WebView view, String url) {
            		if (url != null) {
            			if (url.split(":")[0].equals("jufun")) {
            				toDealWithJufun(url);
            			} else if (url.split(":")[0].equals("tel")){
            				// For tel:010-123, the text after the first colon ("010-123") is
            				// passed to call, which strips the dashes before dialing.
            				call(url.substring(url.indexOf(":") + 1));
            			}else {
            				view.loadUrl(url);
            			}
            		}
	                  return true;  
	              }
            	
            	public void onPageFinished(WebView view, String url) {
            		super.onPageFinished(view, url);
            		// Clearing after the reloaded page finishes drops the entries from before the
            		// reload. Resetting the flag keeps this to a single clear per reload.
            		if(NeedClearHistory){            			
            			view.clearHistory();
            			NeedClearHistory = false;
            		}
            	};
            }
        );
        
		// This is the baseline that onResume compares against to decide whether the login state
		// has changed.
		mUrl = H5UrlDef.getChosenUrl(mWapUrl, UserPreferences.getInstance(mContext).getUserId(), UserPreferences.getInstance(mContext).geToken());
		AppLog.i(TAG, "wapurl = " +  mWapUrl);
		// When offline, nothing is loaded: the no-network layout and a red titlebar are shown, and
		// the share button is hidden until a refresh succeeds.
		if (!ConnectityUtils.isNetworkConnected(mContext)){
			mNoNetworkLayout.setVisibility(View.VISIBLE);
			mImgShare.setVisibility(View.GONE);
			mTitlebarLayout.setBackgroundColor(getResources().getColor(R.color.main_red));
		}else{
			mTitlebarLayout.setBackgroundResource(R.drawable.chosen_detail_titlebar_bg);
			mNoNetworkLayout.setVisibility(View.GONE);
			mWebView.setVisibility(View.VISIBLE);
			mImgShare.setVisibility(View.VISIBLE);
			mWebView.loadUrl(mUrl);
		}
	}
	
	/**
	 * 
	 * @Title: initData 
	 * @Description: 解析页面传过来的参数
	 * @return: void
	 */
	private void initData () {
		mUserId = UserPreferences.getInstance(mContext).getUserId();
		Intent mIntent = getIntent();
		// Optional; null when the caller used the two-argument goToThisActivity.
		mChosenResponse = (AppArticlesInfo) mIntent.getSerializableExtra("intent_extra_object");
		mWapUrl = mIntent.getStringExtra("intent_extra_url");
	}
	
	/**
	 * 拼接分享用的精选链接
	 */
	private String getChosenUrl(String chosenUrl, int chonsenId, int shareId){
		// For URL U, id 7 and shareId 1 the result is U?chosenId=7&share=1&deviceNo= followed by
		// the device IMEI.
		String url = chosenUrl + "?chosenId=" + chonsenId + "&share=" + shareId + "&deviceNo=";
		return url + PackageUtils.getIMEI(JuFunApplication.getInstance());
	}
	
	/**
	 * 
	 * @Title: toDealWithJufun 
	 * @Description: 处理在webview拦截的jufun://的跳转
	 * @param url
	 * @return: void
	 */
	private void toDealWithJufun(String url){
		try{
			// Each branch strips a fixed prefix and parses what remains. A non-numeric id throws
			// NumberFormatException, which the catch at the end prints and ignores, so a malformed
			// link opens nothing.
			if (url != null && url.startsWith("jufun://ju/")) {
				// 跳到详情页，"jufun://ju/[聚合id]";
				String juId = url.replace("jufun://ju/", "");
				if(juId != null && juId.length() > 0){
					int key_id = Integer.valueOf(juId);
					PartyDetailActivityV2.goToThisActivity(this, key_id);
				}
			}else if(url != null && url.startsWith("jufun://home/")){
				//跳到用户主页，"jufun://home/[用户id]/[页码]"
				String info = url.replace("jufun://home/", "");
				if(info != null && info.length() > 0){
					String [] array = info.split("/");
					if(array.length >= 2){
						int userId = Integer.valueOf(array[0]);
						int pageNo = Integer.valueOf(array[1]);
						HomePageActivityV2.goToThisActivity(mActivity, userId, pageNo);
					}
				}
			}else if(url != null && url.startsWith("jufun://commentMore/")){
				// 跳到更多评论，"jufun://commentMore/[精选id]"
				String chosenId = url.replace("jufun://commentMore/", "");
				if (!TextUtils.isEmpty(chosenId)) {
					int key_id = Integer.valueOf(chosenId);
					ChosenCommentListActivity.goToThisActivity(mActivity, key_id);
				}
			}else if(url != null && url.startsWith("jufun://editor/")){
				// 跳到编辑主页，"jufun://editor/[编辑id]"
				String editorID = url.replace("jufun://editor/", "");
				if (!TextUtils.isEmpty(editorID)) {
					int key_id = Integer.valueOf(editorID);
					AuthZoneActivity.goToThisActivity(mActivity, key_id);
				}
			}else if(url != null && url.startsWith("jufun://gomap/")){
				//地图, "jufun://gomap/[经度]/[纬度]/[地址]"
				String info = url.replace("jufun://gomap/", "");
				if(info != null && info.length() > 0){
					String [] array = info.split("/");
					if(array.length >= 3){
						double longitude = Double.valueOf(array[0]);
						double latitude = Double.valueOf(array[1]);
						String address = URLDecoder.decode(array[2] , "utf-8");
						MapDetailActivity.goToThisActivity(mActivity,latitude, longitude, address, address);
					}
				}
			}else if(url != null && url.startsWith("jufun://login")){
				//登录
				VerifyLoginActivity.goToThisActivity(mActivity, 1);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Asks for confirmation first; only the positive button places the call.
	 */
	private void call(final String phone){
		new AlertView.Builder(this)
		.setMessage("是否要拨打电话？")
		.setCancelable(true)
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
		})
		.create().show();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroys the WebView when the activity ends; it is not used again after this point.
		mWebView.destroy();
		
	}
	
	@Override
	public void onBackPressed() {
		if(mWebView.canGoBack()){
			mWebView.goBack();
		}else{
			mWebView.onPause();
			AppManager.getAppManager().finishActivity(mActivity);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.galvaro.jufun.common.base.BaseActivity#getPageName()
	 */
	@Override
	protected String getPageName() {
		return "精选详情页";
	}
	
	/**
	 * NEW_TASK is added when the context is not an Activity, because starting an activity from
	 * such a context requires that flag.
	 */
	public static void goToThisActivity(Context context, String url, AppArticlesInfo appArticlesInfo) {
        Intent intent = new Intent();
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_extra_url", url);
        intent.putExtra("intent_extra_object", appArticlesInfo);
        intent.setClass(context, ChosenDetailActivity.class);
        context.startActivity(intent);
    }
	
    /**
     * Url-only variant: the detail screen then has no article object and relies on the page for
     * share content.
     */
    public static void goToThisActivity(Context context, String url) {
        Intent intent = new Intent();
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_extra_url", url);
        intent.setClass(context, ChosenDetailActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Passes the result to the SSO handler registered for this request code, if there is one,
    	// so third-party authorization started from the share panel can complete.
    	UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
    	if (ssoHandler != null) {
    		ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    	}
    }
	 
	/**
	 * 提供给H5页面调用的接口
	 */
	private class JuInterface {
		
	    /**
	     * Returns the version code as a decimal string for "versioncode", the version name for
	     * "versionname", and an empty string for any other key.
	     */
	    @JavascriptInterface  
	    public String get(String key){
	    	String s;
	    	if("versioncode".equals(key)){
	    		int versioncode = PackageUtils.getCurrentVersion(mContext);
	    		s = "" + versioncode ;
	    	}else if("versionname".equals(key)){
	    		s = PackageUtils.getCurrrentVersionName(mContext);
	    	}else{
	    		s = "";
	    	}
	        return s;
	    }  
	    
	    /**
	     * Starts the activity whose class name the page passes, within this app's package. A
	     * failure such as an unknown class is printed and ignored.
	     */
	    @JavascriptInterface  
	    public void skiptonative(String nativeActivity , String nativeParams){
	    	try {
	    		Intent it = new Intent();
	    		it.setClassName(ChosenDetailActivity.this.getPackageName() , nativeActivity);
				if(nativeParams != null && nativeParams.length() > 0){
					// Parses a query-style string into string extras: a=1&b gives a="1" and b="".
					// For x=1=2, only the text between the first and second = is kept ("1"). Empty
					// pairs are skipped.
					String [] keyvalueArray = nativeParams.split("&");
					for(int i=0;i<keyvalueArray.length ; i++){
						String keyvalue = keyvalueArray[i];
						if(keyvalue != null && keyvalue.length() > 0){
							String [] array = keyvalue.split("=");
							it.putExtra(array[0], array.length > 1 ? array[1] : "");
						}
					}
				}
				ChosenDetailActivity.this.startActivity(it);
				// Applies the slide-in-from-right transition to the newly started screen.
				ChosenDetailActivity.this.overridePendingTransition(
						R.anim.slide_right_in, R.anim.slide_left_out);
			} catch (Exception e) {
				e.printStackTrace();
			}
	    }
	    
	    /**
		 * H5页面传给app的分享内容
		 */
		@JavascriptInterface  
		public void onReceiverContent(final String jsonString){
			// Bridge methods are called off the main thread, so the parse and the assignment are
			// posted to the Handler created in onCreate. That keeps writes to mShareModel on the
			// thread where the share click reads it.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
						AppLog.i(TAG, "jsonString = " + jsonString);
						mShareModel = FastJsonUtil.jsonToObject(jsonString, ShareModel.class);
				}
			});
		}
	}

}
