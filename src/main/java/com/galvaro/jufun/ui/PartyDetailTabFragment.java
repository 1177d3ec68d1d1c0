package com.galvaro.jufun.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.model.WebViewImagesModel;
import com.galvaro.jufun.common.preference.LocationPerference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.PackageUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.view.ObservableScrollView;

import java.io.StringReader;

import org.json.JSONObject;

public class PartyDetailTabFragment extends BaseFragment {

	private int mPartyId;
	private int i = 0;

	private int lastHeight;
	private boolean updateHeight;
	private boolean isUpdateHeight=false;
	private WebView mWebView;
	private String url;
	private ObservableScrollView mScrollView;

	/**
	 * The id goes into the arguments Bundle so it survives recreation; onCreate reads it back
	 * under "party_id".
	 */
	public static PartyDetailTabFragment newInstance(int partyId){

		PartyDetailTabFragment f = new PartyDetailTabFragment();
		Bundle b = new Bundle();
		b.putInt("party_id", partyId);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPartyId = getArguments().getInt("party_id");

		// The URL is built once per creation, so its createTime and auth reflect when the fragment
		// was created.
		url = getContentUrl();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContentView = inflater.inflate(R.layout.fragment_party_detail_tab, null);
		mWebView = (WebView) mContentView.findViewById(R.id.webView);
		// JavaScript must be enabled for the injected image script to run.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				if(url != null) {
					if(url.split(":")[0].equals("jufun")) {
						toDealWithPhoto(url);
					} else {
						AppLog.d("PartyDetailTabFragment url = " + url);
						if (StringUtils.isUrl(url)) {
							WebViewActivity.goToThisActivity(mActivity, url, "");
						} else {
							view.loadUrl(url);
						}
					}
				}

				return true;
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				
				super.onPageFinished(view, url);
				view.getMeasuredHeight();
				String js=getJsCode();
				// The script runs after every finished page, so images on each newly loaded page
				// get tap handlers.
				view.loadUrl(js);
			}
		});
		return mContentView;
	}

	/**
	 * 更新WebView的高度
	 *
	 * @param height WebView的高度
	 */
	private void updateWebViewHeight(final int height) {
		int screenHeight = DisplayUtils.getScreenHeight(mContext);
		// The height floor is the screen height minus 50dp minus 500 px; on a 1920 px screen where
		// 50dp is 150 px, the floor is 1270.
		final int newHeight = screenHeight - DisplayUtils.dipToPixel(mContext, 50f) - 500;

		// Only positive heights are used, and once a height above the floor is applied,
		// isUpdateHeight blocks later updates. The change runs 1.5 s later on the calling thread's
		// looper.
		if (height > 0 && !isUpdateHeight) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {

					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
					// A reported 900 with a floor of 1270 sets 1270 and leaves the flag false, so
					// a later, taller height can still be applied.
					params.height = Math.max(height, newHeight);
					mWebView.requestLayout();

					if (height > newHeight) {
						isUpdateHeight = true;
					}
				}
			}, 1500);
		}
	}
	
	private String getJsCode(){
		// preventDefault and stopPropagation keep the image's own link from navigating. The page
		// is sent {'index':n,'images':[src,...]} through a location change.
		String jsStr="javascript: (function(){" +
				"Array.prototype.slice.call(document.querySelectorAll('img')).forEach" +
				"(function(image, index, images) {" +
				"image.onclick = function(e) {" +
				"        e.preventDefault();" +
				"        e.stopPropagation();" +
				"        var imgs = {'index':index,'images':images.map(function(a){" +
				"        return a.src;" +
				"        })};" +
				"        window.location.href='jufun://photo/'+JSON.stringify(imgs);" +
				"    }});})()";
		return jsStr;
		
	}

	private void toDealWithPhoto(String url){
		
		AppLog.d("xxxx:"+url);
		if(url==null)return;
		try {
			if(url.startsWith("jufun://photo/")){
				// The prefix is stripped and the rest is URI-decoded, because the JSON's quotes
				// and braces arrive percent-encoded in the URL.
				String json = Uri.decode(url.replace("jufun://photo/", ""));
			    if(json!=null&&json.length()>0){
			    Gson gson=new Gson();
				JsonReader reader=new JsonReader(new StringReader(json));
				// The lenient reader accepts loosely formed JSON. Parse errors are caught and
				// printed, so a bad tap opens nothing.
				reader.setLenient(true);
				WebViewImagesModel model=gson.fromJson(reader,WebViewImagesModel.class);
				int index=model.getIndex();
				WebPhotoViewActivity.goToThisActivity(getActivity(),model.getImages(), index);
			    }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initData() {
		if (!TextUtils.isEmpty(url)) {
			mWebView.loadUrl(url);
		}
	}
	
	/**
	 * This method needs onCreateView to have run already, because mWebView is assigned there.
	 */
	public void setUrl(String url) {
		this.url = url;
		mWebView.loadUrl(url);
	}

	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}

	@Override
	protected View getContentView() {
		return mContentView;
	}
	
	private String getContentUrl() {
		// If building fails, the URL stays empty and initData skips loading.
		String url = "";
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("partyId", mPartyId);
			int userId = UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId();
			if(!jsonObject.has("userId")) {
				// userId is added only when positive and the token only when non-empty, so a
				// logged-out user sends neither.
				if(userId > 0) {
					jsonObject.put("userId", userId);
				}
			}
			if(!jsonObject.has("token")) {
				String token = UserPreferences.getInstance(JuFunApplication.getInstance()).geToken();
				if(!TextUtils.isEmpty(token)) {
					jsonObject.put("token", token);
				}
			}
			if(!jsonObject.has("cityId")) {
				int cityId = LocationPerference.getInstance(JuFunApplication.getInstance()).getCityId();
				jsonObject.put("cityId", cityId);
			}
			if(!jsonObject.has("deviceType")) {
				jsonObject.put("deviceType", "android");
			}
			if(!jsonObject.has("appNo")) {
				String version = PackageUtils.getCurrrentVersionName(JuFunApplication.getInstance());
				jsonObject.put("appNo", version);
			}

			if(!jsonObject.has("deviceNo")) {
				String deviceName = PackageUtils.getIMEI(JuFunApplication.getInstance());
				jsonObject.put("deviceNo", deviceName);
			}

			if(!jsonObject.has("systemNo")) {
				String deviceName = PackageUtils.getSystemNo();
				jsonObject.put("systemNo", deviceName);
			}

			if(!jsonObject.has("version")) {
				String version = PackageUtils.getCurrrentVersionName(JuFunApplication.getInstance());
				jsonObject.put("version", version);
			}
			
			String channelName = StringUtils.getChannelName(JuFunApplication.getInstance());
			 
			if(TextUtils.isEmpty(channelName)) {
				channelName = "";
			}
			if(!jsonObject.has("channel")) {
				jsonObject.put("channel", channelName);
			}

			// The timestamp is added after the other fields and before signing, so the signature
			// covers it.
			jsonObject.put("createTime", System.currentTimeMillis());


			// djEncryption is computed over every field gathered so far, and the result is added
			// as "auth" only when it is non-empty.
			String auth = HttpHelper.djEncryption(jsonObject);
			if(!TextUtils.isEmpty(auth)) {
				jsonObject.put("auth", auth);
			}
			
			// The whole JSON object is URI-encoded and sent as the single "json" query parameter.
			url = Settings.generateRequestUrl("/party/select_party_content.do") + "?json=" + Uri.encode(jsonObject.toString());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return url;
	}
}
