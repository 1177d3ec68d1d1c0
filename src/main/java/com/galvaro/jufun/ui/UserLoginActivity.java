/*
 * Signs a user in with account and password, or hands off to third-party sign-in through
 * OAuthLogin. Text watchers on the two fields toggle their clear icons and enable the login button
 * only while checkLogin(false) passes. Tapping login validates again with toasts and posts the
 * credentials through doLogin. On a successful response it stores the user, sets up chat and the
 * push alias, then runs afterLogin, which the OAuth callback also reaches. afterLogin picks the
 * next screen from the intent extras and the activity stack, then finishes this one. The
 * goToThisActivity overloads set the extras that initView reads.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.jpush.android.api.JPushInterface;

import com.custom.view.MyButton;
import com.custom.view.MyEditText;
import com.custom.view.MyImageView;
import com.custom.view.MyLinearLayout;
import com.custom.view.MyTextView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.AppUserInfo;
import com.galvaro.jufun.common.model.UserLoginModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.RequestClientApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.OAuthLogin;
import com.galvaro.jufun.common.util.OberverUtil;
import com.galvaro.jufun.common.util.PointAddAfterLogin;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.util.UMLogin;
import com.galvaro.jufun.huanxin.HXLogin;
import com.galvaro.jufun.ui.me.HomePageActivityV2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class UserLoginActivity extends BaseActivity implements View.OnClickListener, OAuthLogin.OAuthLoginListener {
	
	/**
	 * Tags given to SimpleTextWatcher so one watcher class knows which field's clear icon to
	 * toggle.
	 */
	private static final int EDIT_LOGIN_ACCOUNT = 1000;
	private static final int EDIT_LOGIN_PASSWORD = 1001;
	
	private MyEditText mAccount;
	private MyEditText mPassword;
	private MyTextView mtvForgetPassword;
	private MyImageView mImgAccountClear;
	private MyImageView mImgPwdClear;
	private MyButton mLoginBtn;
	private MyLinearLayout llOtherLogin;
	private MyLinearLayout llOtherOptions;
	private MyImageView mivOtherLoginStatus;
	
	private OAuthLogin mOAuthLogin;
	
	/**
	 * phone and password are refreshed from the fields on every checkLogin call, so doLogin and
	 * the stats request send the values last validated.
	 */
	private String phone, password, comeFromTag , loginFromTag ,telPhone;
	
	private MyTextView btn_sina = null;
	private MyTextView btn_qq = null;
	private MyTextView btn_wechat = null;

	/**
	 * Used only in onActivityResult to route single-sign-on results back to their handler.
	 */
	private UMSocialService socialService = UMLogin.mLoginController;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_login);
		swipeBackFlag = false;
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	private void ensureUi() {
		this.initView();
	}
	
	private void initView() {
		comeFromTag = getIntent().getStringExtra("comeFromTag");
		telPhone = getIntent().getStringExtra("telPhone");
		loginFromTag = getIntent().getStringExtra("intent_extra_from_tag");

		setTitleName("密码登录");
		setLButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelper.hideInputMethod();
				AppManager.getAppManager().finishActivity(UserLoginActivity.this);
			}
		});
		
		btn_sina = (MyTextView) findViewById(R.id.mtv_sina);
		btn_qq = (MyTextView) findViewById(R.id.mtv_qq);
		btn_wechat = (MyTextView) findViewById(R.id.mtv_weixin);
		
		mtvForgetPassword = (MyTextView) findViewById(R.id.mtv_forget_password);
		mAccount = (MyEditText) findViewById(R.id.et_account);
		mAccount.addTextChangedListener(new SimpleTextWatcher(EDIT_LOGIN_ACCOUNT));
		mPassword = (MyEditText) findViewById(R.id.et_password);
		mPassword.addTextChangedListener(new SimpleTextWatcher(EDIT_LOGIN_PASSWORD));
		mImgAccountClear = (MyImageView) findViewById(R.id.miv_account_clear);
		mImgPwdClear = (MyImageView) findViewById(R.id.miv_password_clear);
		mivOtherLoginStatus = (MyImageView) findViewById(R.id.miv_other_login_status);
		mLoginBtn = (MyButton) findViewById(R.id.mbtn_login);
		llOtherLogin = (MyLinearLayout) findViewById(R.id.ll_other_login);
		llOtherOptions = (MyLinearLayout) findViewById(R.id.ll_other_options);
		
		// Prefills the account only when the passed number is non-empty and passes checkMobile;
		// otherwise the field stays empty and the clear icon keeps its layout visibility.
		if (!TextUtils.isEmpty(telPhone) && StringUtils.checkMobile(telPhone)) {
			mAccount.setText(telPhone);
			mImgAccountClear.setVisibility(View.VISIBLE);
		}
		
		// The root layout takes clicks so that tapping outside the fields hides the keyboard.
		findViewById(R.id.user_login_layout).setOnClickListener(this);
		mLoginBtn.setOnClickListener(this);
		btn_sina.setOnClickListener(this);
		btn_qq.setOnClickListener(this);
		btn_wechat.setOnClickListener(this);
		mImgAccountClear.setOnClickListener(this);
		mImgPwdClear.setOnClickListener(this);
		mtvForgetPassword.setOnClickListener(this);
		llOtherLogin.setOnClickListener(this);
		
		// Built after the extras are read so that it receives loginFromTag. This activity is
		// passed in as an OAuthLoginListener, whose doAfterOAuthLogin runs afterLogin.
		mOAuthLogin = new OAuthLogin(this, this, loginFromTag);
	}
	
	/**
	 * Reads both fields, then checks in order: the account is non-empty, the account passes
	 * checkAccount, the password is non-empty. The first failing check decides the result and
	 * shows its toast only when nShowToast is true. So with an empty account and an empty
	 * password, only the account prompt appears.
	 */
	private boolean checkLogin(boolean nShowToast) {
		boolean isOK = false;
		phone = mAccount.getText().toString();
		password = mPassword.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			if (nShowToast)
				ToastManager.showToast("请输入您的帐号！");
		} else if (StringUtils.checkAccount(phone) == false) {
			if (nShowToast)
				ToastManager.showToast("请检查您的账号输入是否正确！");
		} else if (password.equals("")) {
			if (nShowToast)
				ToastManager.showToast("请输入您的密码！");
		} else {
			isOK = true;
		}
		return isOK;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.miv_account_clear:
			mAccount.setText("");
			break;
		case R.id.user_login_layout:
			UIHelper.hideInputMethod();
			break;
		case R.id.miv_password_clear:
			mPassword.setText("");
			break;
		case R.id.mbtn_login:
			// This click-stats request is sent on every tap, before validation; the analytics
			// event after the block also fires whether or not a login was attempted.
			RequestClientApi.doButtonClickRequest(0, "密码登录",4);
			if (checkLogin(true)) {
				doLogin();
				// Issued right after doLogin is called, so it does not wait for or depend on the
				// login result.
				RequestClientApi.doTjUserLoginRequest(phone ,password);
			}
			MobclickAgent.onEvent(mContext, "Login_02"); 
			break;
		case R.id.mtv_forget_password:
			FindPwdActivity.goToThisActivity(mActivity);
			MobclickAgent.onEvent(mContext, "Login_04"); 
			break;
		case R.id.ll_other_login:
			// When hidden, the panel is made visible at once and slides in. When shown, it is set
			// to GONE only in onAnimationEnd, so the slide-out stays visible while it plays. The
			// arrow icon flips in both cases.
			if (llOtherOptions.getVisibility() == View.GONE) {
				mivOtherLoginStatus.setImageResource(R.drawable.arrow_down);
				Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
				llOtherOptions.startAnimation(anim);
				llOtherOptions.setVisibility(View.VISIBLE);
			} else {
				mivOtherLoginStatus.setImageResource(R.drawable.arrow_up);
				Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out_full);
				anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {}
					@Override
					public void onAnimationRepeat(Animation animation) {}
					@Override
					public void onAnimationEnd(Animation animation) {
						llOtherOptions.setVisibility(View.GONE);
					}
				});
				llOtherOptions.startAnimation(anim);
			}
			break;
		case R.id.mtv_weixin:
			// Each third-party login is wrapped so an exception is only logged; the analytics
			// event is then skipped because it follows the call.
			try {
				mOAuthLogin.loginByWx();
				MobclickAgent.onEvent(mContext, "Login_07");
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.mtv_qq:
			try {
				mOAuthLogin.loginByQQ();
				MobclickAgent.onEvent(mContext, "Login_05"); 
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.mtv_sina:
			try {
				mOAuthLogin.loginBySina();
				MobclickAgent.onEvent(mContext, "Login_06");  
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Looks up the SSO handler for this request code and passes the result to it; codes with
		// no handler are ignored.
		UMSsoHandler handler = socialService.getConfig().getSsoHandler(requestCode);
		if(handler != null){
			handler.authorizeCallBack(requestCode, resultCode, data);
		}
    }
	
	private class SimpleTextWatcher implements TextWatcher {
		
		private int tag;
		
		public SimpleTextWatcher(int tag) {
			this.tag = tag;
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Shows the matching clear icon while the field has text; when it is empty the icon
			// becomes INVISIBLE, keeping its layout space.
			if(tag == EDIT_LOGIN_ACCOUNT){
				if (TextUtils.isEmpty(s)) {
					mImgAccountClear.setVisibility(View.INVISIBLE);
				} else{
					mImgAccountClear.setVisibility(View.VISIBLE);
				}
			}
			if(tag == EDIT_LOGIN_PASSWORD){
				if (TextUtils.isEmpty(s)) {
					mImgPwdClear.setVisibility(View.INVISIBLE);
				} else {
					mImgPwdClear.setVisibility(View.VISIBLE);
				}
			}
		}
		@Override
		public void afterTextChanged(Editable s) {
			// Runs after each edit in either field and re-validates both fields silently, so the
			// button is enabled and coloured only while account and password both pass.
			if (checkLogin(false)) {
				mLoginBtn.setBackgroundResource(R.drawable.user_login_btn_bg);
				mLoginBtn.setEnabled(true);
			} else {
				mLoginBtn.setBackgroundResource(R.drawable.user_login_gray_btn_bg);	
				mLoginBtn.setEnabled(false);
			}
		}		
	}

	@Override
	public void doAfterOAuthLogin() {
		afterLogin();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Order: point update, hide keyboard, close VerifyLoginActivity when coming from it, navigate,
	 * handle a pending point-store jump, then close the register screen and this one. Any
	 * exception is logged and the remaining steps are skipped.
	 */
	private void afterLogin() {
		try {
			PointAddAfterLogin.getPointAddValue();
			
			UIHelper.hideInputMethod();
			if (!TextUtils.isEmpty(comeFromTag) && comeFromTag.equals("verify_login_tag")) {
				AppManager.getAppManager().finishActivity(VerifyLoginActivity.class);
			}
			// needCompleteProfile always returns false, so this branch always runs; the call is
			// still needed for its side effect of recording a PartyDetailActivity origin.
			if (!needCompleteProfile()) {
				if (getIntent() != null && getIntent().getIntExtra("intent_extra_tag", 0) == ConstantDef.HOME_PAGE_TAG) {
					HomePageActivityV2.goToThisActivity(mActivity, UserPreferences.getInstance(mContext).getUserId());
				} else {
					// With at most one managed activity there is nothing to return to, so
					// MainActivity is started. Otherwise RESULT_OK lets a caller that used
					// startActivityForResult react.
					int size = AppManager.getAppManager().getActivitySize();
					// 如果当前只有一个Activity，则直接跳转至MainActivity
					if (size <= 1) {
						Intent intent = new Intent();
						intent.setClass(this, MainActivity.class);
						startActivity(intent);
					} else {
						setResult(RESULT_OK);
					}
				}
			}
			
			// 如果是登录后跳转到积分商城
			if (MainActivity.MainActivityObj != null && ConstantDef.AFTER_LOGIN_GO_SOME_ACTIVITY.equals("goPointStore")) {
				// Cleared before dispatch, so a stored point-store request is acted on only once.
				ConstantDef.AFTER_LOGIN_GO_SOME_ACTIVITY ="";
				// 处理activity跳转观察者
				OberverUtil oberver = new OberverUtil();
				oberver.addObserver(MainActivity.MainActivityObj);
				oberver.doActionBystr("goPointStore");
			}
			
			AppManager.getAppManager().finishActivity(UserRegisterActivity.class);
			AppManager.getAppManager().finishActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 是否需要完善资料
	private boolean needCompleteProfile() {
		// Never set to true, so the method returns false. Its effect is that, when login came from
		// PartyDetailActivity, it stores login-from tag 1 and sets RESULT_OK.
		boolean needCompleteProfile = false;
		
		// 从PartyDetailActivity需要登录后直接进入显示
		if (loginFromTag != null && loginFromTag.equals(PartyDetailActivity.class.getSimpleName())) {
			DataCachePreference.getInstance(mContext).setLoginFromTag(1);
			setResult(RESULT_OK);
		}
		return needCompleteProfile;
	}

	private void doLogin() {
		// Shows the loading dialog on start and closes it on both failure and success; failure
		// does nothing more. A success status with a non-success response code shows the server
		// message and keeps the user here. A success code stores the user info and login type and
		// uses the user id for both HX and the JPush alias before afterLogin.
		RequestApi.login(Settings.generateRequestUrl("/user/member/login.do"), phone, password,
				new JsonHttpResponseHandler() {

					@Override
					public void onStart() {
						super.onStart();
						showLoadingDilalog();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable, errorResponse);
						dismissLoadingDialog();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
						dismissLoadingDialog();
						AppLog.d("登录=" + response.toString());

						UserLoginModel model = FastJsonUtil.jsonToObject(response.toString(), UserLoginModel.class);
						if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
							AppUserInfo userInfo = model.getBody().getUserInfo();
							UserPreferences.getInstance(mContext).setUserModel(userInfo);
							DataCachePreference.getInstance(mContext).setLoginType(
									model.getBody().getLoginType());

							// 初始化HX
							HXLogin.initHX(String.valueOf(userInfo.getId()));

							// JPush Register alias
							JPushInterface.setAlias(UserLoginActivity.this,
									String.valueOf(userInfo.getId()), null);

							afterLogin();
						} else {
							ToastManager.showToast(model.getResponseMsg());
						}
					}
				});
	}

	/**
	 * With no extras, comeFromTag and loginFromTag read null here. The other overloads use
	 * startActivityForResult, so the RESULT_OK set in afterLogin or needCompleteProfile reaches
	 * their caller.
	 */
	public static void goToThisActivity(Activity mActivity) {
		Intent intent = new Intent();
		intent.setClass(mActivity, UserLoginActivity.class);
		mActivity.startActivity(intent);
	}

	public static void goToThisActivity(Activity mActivity,
			String comeFromTag, int intentRequest) {
		Intent intent = new Intent();
		intent.setClass(mActivity, UserLoginActivity.class);
		intent.putExtra("comeFromTag", comeFromTag);
		mActivity.startActivityForResult(intent, intentRequest);
	}
	
	public static void goToThisActivity(Activity mActivity,
			String comeFromTag,String loginFromTag,int intentRequest) {
		Intent intent = new Intent();
		intent.setClass(mActivity, UserLoginActivity.class);
		intent.putExtra("comeFromTag", comeFromTag);
		intent.putExtra("intent_extra_from_tag", loginFromTag);
		mActivity.startActivityForResult(intent, intentRequest);
	}
	
	public static void goToThisActivity(Activity mActivity,
			String comeFromTag,String loginFromTag,int intentRequest, String telphone) {
		Intent intent = new Intent();
		intent.setClass(mActivity, UserLoginActivity.class);
		intent.putExtra("comeFromTag", comeFromTag);
		// The number is only placed in the account field if it passes checkMobile in initView.
		intent.putExtra("telPhone", telphone);
		intent.putExtra("intent_extra_from_tag", loginFromTag);
		mActivity.startActivityForResult(intent, intentRequest);
	}
	
	@Override
	protected String getPageName() {
		return "密码页面";
	}
	
}
