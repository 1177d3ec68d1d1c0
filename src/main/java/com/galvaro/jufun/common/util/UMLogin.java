package com.galvaro.jufun.common.util;

import android.app.Activity;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * The Umeng service of the third-party logins (its SSO handlers receive the login pages'
 * activity results).
 */
public class UMLogin {

	public static final UMSocialService mLoginController = UMServiceFactory
			.getUMSocialService("com.umeng.login");

	/** Drops the third-party login authorisation; the login stand-in keeps none. */
	public static void deleteLoginOauth(Activity activity) {
	}
}
