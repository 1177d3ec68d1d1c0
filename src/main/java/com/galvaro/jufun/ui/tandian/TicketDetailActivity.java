/*
 * Shows the detail of one coupon whose int id arrives in the launching intent. onCreate binds the
 * views, configures the WebView and requests /store/coupon/detail.do; a successful response fills
 * the cover, prices, notes, optional HTML content and the buy button. Pressing the buy button,
 * when ifLogin(null) returns true, sends the same request again, and checkBuyStatus then opens the
 * sign-up or pay screen or refreshes the button. A flag stored in the application under
 * ConstantDef.TICKET_DETAIL is cleared on create and destroy and makes onResume reload the detail
 * when some other screen sets it. Links tapped in the WebView are routed by scheme, and the share
 * button and onActivityResult both use the shared Umeng social service.
 */
package com.galvaro.jufun.ui.tandian;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.CouponDetailVO;
import com.galvaro.jufun.common.model.ShareModel;
import com.galvaro.jufun.common.model.TandianTicketDetailModel;
import com.galvaro.jufun.common.model.WebViewImagesModel;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.PackageUtils;
import com.galvaro.jufun.common.util.ShareUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.TitleViewV2;
import com.galvaro.jufun.ui.WebPhotoViewActivity;
import com.galvaro.jufun.ui.WebViewActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.io.StringReader;

import org.apache.http.Header;
import org.json.JSONObject;

public class TicketDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Static, so every instance shares one service; onActivityResult asks its config for the SSO
	 * handler matching a request code so a share authorization can complete.
	 */
	public final static UMSocialService mController = UMServiceFactory
	          .getUMSocialService("com.umeng.share");
	
	private  TextView mTxtName;
	private  TextView mNeedPrice;
	private  TextView mOldPrice;
	private  TextView mTxtTime;
	private  TextView mTxtSpecialNote;
	private  TextView mTxtOtherNote;
	private  TextView mTxtUseNote;
	private  TextView mTxtShop;
	private  ImageView mImgCover;
	
	private  TitleViewV2 mTitleViewV2;
	private WebView mWebView; // WebView组件
	/**
	 * Set only in onDestroy; the countdown runnables in setBuyStatus and checkBuyStatus read it to
	 * stop reposting themselves once the activity is gone.
	 */
	private boolean stopRunable;
	/**
	 * Holds the last detail passed to setTicketDetailContent; the share button reads it, so a tap
	 * before the first successful response throws inside that listener's try and is only printed.
	 */
	private CouponDetailVO mCouponDetailVO;
	/**
	 * Read from the "intent_extra_id" extra (0 when absent) and sent with both detail requests;
	 * also passed to the sign-up screen.
	 */
	private int mCouponId;

	private LinearLayout mContentNote;
	private LinearLayout mOtherNoteLayout;
	private TextView mTxtContent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket_detail);
		// ensureUi also starts the first detail request, so every view is bound before any
		// response can arrive.
		ensureUi();

		TypefaceHelper.typeface(mActivity);

	}

	
	private void ensureUi() {
		// Clears any leftover reload flag so that the onResume following this onCreate does not
		// send a second request on top of the one at the end of ensureUi.
		JuFunApplication.getInstance().removeFlag(ConstantDef.TICKET_DETAIL);
		mCouponId = getIntent().getIntExtra("intent_extra_id", 0);
		
		mTitleViewV2 = (TitleViewV2) findViewById(R.id.titlebar);
		
		mTitleViewV2.setRButtonBackground(R.drawable.party_share_item);
		mTitleViewV2.setRButtonOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					ShareModel shareModel = new ShareModel();
					shareModel.setId(mCouponDetailVO.getId());
					shareModel.setType(6);
					shareModel.setCoverUrl(mCouponDetailVO.getBizCoverUrl());
					shareModel.setTitle(mCouponDetailVO.getBizUserName());
					shareModel.setUrl(mCouponDetailVO.getH5Url());
					ShareUtils.shareTandianDetail(mActivity, shareModel);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		mTxtShop = (TextView)findViewById(R.id.shop);
		mImgCover = (ImageView)findViewById(R.id.cover);
		mTxtName = (TextView) findViewById(R.id.name);
		mTxtOtherNote = (TextView) findViewById(R.id.otherNote);
		mNeedPrice = (TextView) findViewById(R.id.needPrice);
		mOldPrice = (TextView) findViewById(R.id.oldPrice);
		mTxtTime = (TextView) findViewById(R.id.time);
		mTxtSpecialNote = (TextView) findViewById(R.id.specialNote);
		mOtherNoteLayout = (LinearLayout) findViewById(R.id.otherNote_layout);
		mTxtUseNote = (TextView) findViewById(R.id.useNote);
		
		mTxtShop.setOnClickListener(this);
		
		mWebView = (WebView) findViewById(R.id.webView);
		mContentNote = (LinearLayout)findViewById(R.id.content_note);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setVerticalScrollBarEnabled(false);
		// JavaScript has to stay enabled because onPageFinished injects script into every loaded
		// page.
		mWebView.getSettings().setJavaScriptEnabled(true); // 支持js
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.getSettings().setDomStorageEnabled(true); // 开启 DOM storage API功能
		mWebView.getSettings().setDatabaseEnabled(true); // 开启 database storage API功能
		mWebView.getSettings().setAppCacheEnabled(false); // 关闭 Application Caches功能
		mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebView.getSettings().setUseWideViewPort(false);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setDefaultTextEncodingName("utf-8");
		mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url != null) {
					if (url.split(":")[0].equals("jufun")) {
						toDealWithPhoto(url);
					} else {
						AppLog.d("url = " + url);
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
				// html加载完成之后，注入js代码
				String js = StringUtils.getJsCode();
				// Runs after every finished page, including pages loaded in place by the branch
				// above.
				view.loadUrl(js);
			}

		});
		
		try {
			// Appends the app version name to the default agent; for example, version "2.1" gives
			// "<default>; duoju/2.1". If the lookup throws, the default agent is kept.
			String userAgent = mWebView.getSettings().getUserAgentString();
			String appVersion = PackageUtils.getCurrrentVersionName(mContext);
			userAgent += "; duoju/" + appVersion;
			mWebView.getSettings().setUserAgentString(userAgent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
        mTitleViewV2.setLButtonOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Back steps through WebView history first and finishes the activity through
				// AppManager only when no history is left; onBackPressed repeats this logic.
				if (mWebView.canGoBack()) {
					mWebView.goBack();
				} else {
					mWebView.onPause();
					AppManager.getAppManager().finishActivity(mActivity);
				}
				
			}
		});
        
        mTxtContent =(TextView)findViewById(R.id.content);
        // The tip text comes from a string resource and is rendered as HTML.
        mTxtContent.setText(Html.fromHtml(mContext.getResources().getString(R.string.txt_tandian_tips)));
		doStoreCouponDetailRequest();
	}
	
	private void toDealWithPhoto(String url) {
		AppLog.d("url:" + url);
		try {
			if (url != null && url.startsWith("jufun://photo/")) {
				String jsonStr = Uri.decode(url.replace("jufun://photo/", ""));
				if (jsonStr != null && jsonStr.length() > 0) {
					Gson gson = new Gson();
					JsonReader reader = new JsonReader(new StringReader(jsonStr));
					reader.setLenient(true);
					WebViewImagesModel imageModel = gson.fromJson(reader, WebViewImagesModel.class);
					int postion = imageModel.getIndex();
					WebPhotoViewActivity.goToThisActivity(mActivity, imageModel.getImages(), postion);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads only when some other screen left a non-empty flag. The flag is removed right
		// after the request is started, so one set flag causes one reload.
		if (!TextUtils.isEmpty(JuFunApplication.getInstance().getFlag(ConstantDef.TICKET_DETAIL))) {
			doStoreCouponDetailRequest();
			JuFunApplication.getInstance().removeFlag(ConstantDef.TICKET_DETAIL);
		}
	}

	/**
	 * Shows the loading dialog on start and dismisses it in both failure overloads and on success.
	 * On success the JSON is converted with FastJsonUtil, and only a response code accepted by
	 * isRepsonseSuccess redraws the page; any other code leaves the screen unchanged.
	 */
	private void doStoreCouponDetailRequest() {
		RequestApi.doStoreCouponDetail(Settings.generateRequestUrl("/store/coupon/detail.do"), mCouponId, new JsonHttpResponseHandler() {
			
			@Override
			public void onStart() {
				super.onStart();
				TicketDetailActivity.this.showLoadingDilalog();
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				TicketDetailActivity.this.dismissLoadingDialog();
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				TicketDetailActivity.this.dismissLoadingDialog();
				
				TandianTicketDetailModel resultModel = FastJsonUtil.jsonToObject(response.toString(), TandianTicketDetailModel.class);
               if (StringUtils.isRepsonseSuccess(resultModel.getResponseCode())) {
            	   setTicketDetailContent(resultModel.getBody());
			   }
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				TicketDetailActivity.this.dismissLoadingDialog();
			}
		});
	}
	
	@Override
	protected void onPause() {
		super.onPause();

	}

	/**
	 * Sends the same request as doStoreCouponDetailRequest, but a successful body goes to
	 * checkBuyStatus instead of redrawing the page, so the buy button acts on current server state
	 * rather than the state shown at load time.
	 */
	private void doCheckStoreCouponDetailRequest() {
		RequestApi.doStoreCouponDetail(Settings.generateRequestUrl("/store/coupon/detail.do"), mCouponId, new JsonHttpResponseHandler() {
			
			@Override
			public void onStart() {
				super.onStart();
				TicketDetailActivity.this.showLoadingDilalog();
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				TicketDetailActivity.this.dismissLoadingDialog();
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				TicketDetailActivity.this.dismissLoadingDialog();
				
				TandianTicketDetailModel queryModel = FastJsonUtil.jsonToObject(response.toString(), TandianTicketDetailModel.class);
               if (StringUtils.isRepsonseSuccess(queryModel.getResponseCode())) {
            	   checkBuyStatus(queryModel.getBody());
			   }
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				TicketDetailActivity.this.dismissLoadingDialog();
			}
		});
	}

	/**
	 * Stores the model for sharing, then fills the views in order. The whole body sits in one try,
	 * so an exception from any field stops filling at that point, leaves later views as laid out,
	 * and is only printed.
	 */
	private void setTicketDetailContent(final CouponDetailVO model) {
		try {
			mCouponDetailVO = model;
			
			String url = model.getCoverUrl();
			// A cover URL accepted by isQiNiuImageUrl is used as is; otherwise the suffix from
			// getQINiuImageUrl(0, 378, 378) is appended, since 378d.intValue() is 378.
			if (QiNiuImageUrlDef.isQiNiuImageUrl(model.getCoverUrl())) {
				url = model.getCoverUrl();
			} else {
				Double d = 378d;
				url = model.getCoverUrl() + QiNiuImageUrlDef.getQINiuImageUrl(0, d.intValue(), d.intValue());
			}
			
			ImageLoader.getInstance().displayImage(url, mImgCover, UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error, true));
			mTxtName.setText(model.getName());
			// A null need price leaves that view as laid out, while a null old price hides its
			// view.
			if (model.getNeedPrice() != null) {
				String needPrice = StringUtils.getPrice(model.getNeedPrice().doubleValue());
				mNeedPrice.setText(needPrice);
			}
			
			if (model.getOldPrice() != null) {
				String oldPrice = StringUtils.getPrice(model.getOldPrice().doubleValue());
			    mOldPrice.setText("门市价:" + oldPrice);
			    mOldPrice.getPaint().setAntiAlias(true);//抗锯齿 
	            // OR-ing the strike-through flag into the existing flags keeps the paint's other
	            // flags, including the anti-alias flag set just above.
	            mOldPrice.getPaint().setFlags(mOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); 
			} else {
				mOldPrice.setVisibility(View.GONE);
			}
			
			mTxtTime.setText(StringUtils.getUseTime(model.getUseBeginTime(), model.getUseEndTime()));
			if (!TextUtils.isEmpty(model.getSpecialNote())) {
				mTxtSpecialNote.setText(model.getSpecialNote());
			} else {
				// INVISIBLE keeps the special note's space in the layout, whereas the other note,
				// the use note and the content section use GONE and collapse.
				mTxtSpecialNote.setVisibility(View.INVISIBLE);
			}
			
			if (!TextUtils.isEmpty(model.getOtherNote())) {
				mTxtOtherNote.setText(model.getOtherNote());
			} else {
				mTxtOtherNote.setVisibility(View.GONE);
				mOtherNoteLayout.setVisibility(View.GONE);
			}
			
			// The null check is needed because getIsContent returns a boxed value and "== 1"
			// unboxes it; content is shown only when the value equals 1, and otherwise the whole
			// content section is hidden.
			if (model.getIsContent() != null && model.getIsContent() == 1) {
				mWebView.loadData(StringUtils.getContentHtml(model.getContent()), "text/html;charset=UTF-8", "null");
			} else {
				mContentNote.setVisibility(View.GONE);
			}
			
			if (!TextUtils.isEmpty(model.getUseNote())) {
				mTxtUseNote.setText(model.getUseNote());
			} else {
				mTxtUseNote.setVisibility(View.GONE);
			}
			
			setBuyStatus(model);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Maps buy status codes 1 to 6 to the button's text, colours and clickability; any other code
	 * leaves the button as it was. Codes 1 and 6 make it clickable. Code 2 shows the begin time
	 * and starts a countdown, and codes 3 to 5 grey it out and disable it.
	 */
	private void setBuyStatus(final CouponDetailVO model) {
		if (model.getBuyStatus() == 1) {
			mTxtShop.setText("立即抢购");
			mTxtShop.setClickable(true);
		} else if (model.getBuyStatus() == 2) {
			mTxtShop.setText(DateUtils.getTime(model.getBeginTime(), "MM月dd日 HH:mm") + "开抢");
			mTxtShop.setClickable(false);
			mTxtShop.post(new Runnable() {

				@Override
				public void run() {
					// Compares the current time, formatted as "yyyy-MM-dd HH:mm:ss", with the
					// begin time. A result of 0 or less enables the button and ends the loop. A
					// positive result reposts this runnable after 1000 ms unless stopRunable has
					// been set. Example: a difference of 5 keeps the runnable polling, and 0
					// switches the button to the buy label.
					long lastTime = DateUtils.calDateDifferent(DateUtils.getDataTime("yyyy-MM-dd HH:mm:ss"), model.getBeginTime());
					if (lastTime <= 0) {
						mTxtShop.setText("立即抢购");
						mTxtShop.setClickable(true);
					}
					AppLog.i("lastTime = " + lastTime);
					if (lastTime > 0 && !stopRunable ) {
						mTxtShop.postDelayed(this, 1000);
					} else {
						mTxtShop.removeCallbacks(this);
					}
				}
			});
		} else if (model.getBuyStatus() == 3) {
			mTxtShop.setText("已报名");
			mTxtShop.setBackgroundColor(getResources().getColor(R.color.color_tab_txt));
			mTxtShop.setClickable(false);
		} else if (model.getBuyStatus() == 4) {
			mTxtShop.setText("已下架");
			mTxtShop.setBackgroundColor(getResources().getColor(R.color.color_tab_txt));
			mTxtShop.setClickable(false);
		} else if (model.getBuyStatus() == 5) {
			mTxtShop.setText("已售罄");
			// Only code 5 also switches the text colour to white.
			mTxtShop.setTextColor(getResources().getColor(R.color.white));
			mTxtShop.setBackgroundColor(getResources().getColor(R.color.color_tab_txt));
			mTxtShop.setClickable(false);
		} else if (model.getBuyStatus() == 6) {
			mTxtShop.setText("立即抢购");
			mTxtShop.setClickable(true);
		}
	}
	
	/**
	 * Handles the fresh status fetched when the button is pressed. Code 1 opens
	 * TicketSignUpDetailActivity for mCouponId. Code 6 opens TicketGoToPayActivity only when
	 * getOrderId() is greater than 0, and does nothing otherwise. Codes 2 to 5 update the button
	 * exactly as setBuyStatus does, so a status that changed after the page loaded is shown
	 * instead of acted on.
	 */
	private void checkBuyStatus(final CouponDetailVO model) {
		if (model.getBuyStatus() == 1) {
			TicketSignUpDetailActivity.goToThisActivity(mActivity, mCouponId);
		} else if (model.getBuyStatus() == 2) {
			mTxtShop.setText(DateUtils.getTime(model.getBeginTime(), "MM月dd日 HH:mm") + "开抢");
			mTxtShop.setClickable(false);
			mTxtShop.post(new Runnable() {

				@Override
				public void run() {
					long lastTime = DateUtils.calDateDifferent(DateUtils.getDataTime("yyyy-MM-dd HH:mm:ss"), model.getBeginTime());
					if (lastTime <= 0) {
						mTxtShop.setText("立即抢购");
						mTxtShop.setClickable(true);
					}
					AppLog.i("lastTime = " + lastTime);
					if (lastTime > 0 && !stopRunable ) {
						mTxtShop.postDelayed(this, 1000);
					} else {
						mTxtShop.removeCallbacks(this);
					}
				}
			});
		} else if (model.getBuyStatus() == 3) {
			mTxtShop.setText("已报名");
			mTxtShop.setBackgroundColor(getResources().getColor(R.color.color_tab_txt));
			mTxtShop.setClickable(false);
		} else if (model.getBuyStatus() == 4) {
			mTxtShop.setText("已下架");
			mTxtShop.setBackgroundColor(getResources().getColor(R.color.color_tab_txt));
			mTxtShop.setClickable(false);
		} else if (model.getBuyStatus() == 5) {
			mTxtShop.setText("已售罄");
			mTxtShop.setTextColor(getResources().getColor(R.color.white));
			mTxtShop.setBackgroundColor(getResources().getColor(R.color.color_tab_txt));
			mTxtShop.setClickable(false);
		} else if (model.getBuyStatus() == 6) {
			if (model.getOrderId() > 0) {
				TicketGoToPayActivity.goToThisActivity(mActivity, model.getOrderId());
			}
		}
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
		// A null handler means the result does not belong to a share authorization, so nothing is
		// forwarded.
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
    }
	
	@Override
	public void onClick(View v) {
		// Only the buy button is handled, and the fresh detail request is sent only when
		// ifLogin(null) returns true.
		switch (v.getId()) {
		case R.id.shop:
		  try {
			if (ifLogin(null)) {
					doCheckStoreCouponDetailRequest();
			  }
		    } catch (Exception e) {
			  e.printStackTrace();
		   }
		 break;
		 default:
		 break;
		}
	}
	
	
	/**
	 * Mirrors the title bar's left button and never calls the superclass method, so finishing
	 * always goes through AppManager once WebView history is exhausted.
	 */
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
		// Setting stopRunable makes a pending countdown runnable stop reposting the next time it
		// runs. Removing the flag keeps a later instance from reloading because of state left by
		// this one.
		mWebView.destroy();
		stopRunable = true;
		JuFunApplication.getInstance().removeFlag(ConstantDef.TICKET_DETAIL);
	}

	/**
	 * Puts couponId under the same extra key that ensureUi reads back into mCouponId.
	 */
	public static void goToThisActivity(Context context, int couponId) {
		Intent intent = new Intent();
		intent.putExtra("intent_extra_id", couponId);
		intent.setClass(context, TicketDetailActivity.class);
		context.startActivity(intent);
	}
}
