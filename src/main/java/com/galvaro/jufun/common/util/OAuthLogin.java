package com.galvaro.jufun.common.util;

import android.app.Activity;

/**
 * Third-party login (WeChat, QQ, Sina Weibo). Those sign-in SDKs are not part of this build, so
 * every attempt ends as a failed authorisation: a toast is shown and the listener is not called.
 */
public class OAuthLogin {

	/** Called once a third-party login has signed the user in. */
	public interface OAuthLoginListener {
		void doAfterOAuthLogin();
	}

	private final Activity mActivity;
	private final OAuthLoginListener mListener;
	private final String mLoginFromTag;

	public OAuthLogin(Activity activity, OAuthLoginListener listener, String loginFromTag) {
		mActivity = activity;
		mListener = listener;
		mLoginFromTag = loginFromTag;
	}

	public void loginByWx() {
		onAuthFailed();
	}

	public void loginByQQ() {
		onAuthFailed();
	}

	public void loginBySina() {
		onAuthFailed();
	}

	private void onAuthFailed() {
		ToastManager.showToast("授权失败");
	}
}
