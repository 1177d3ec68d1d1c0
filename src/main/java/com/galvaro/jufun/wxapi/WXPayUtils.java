/*
 * Builds a WeChat API handle on the application context and registers the same app id
 * WXPayEntryActivity uses before returning it.
 */
package com.galvaro.jufun.wxapi;

import com.galvaro.jufun.common.base.JuFunApplication;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayUtils {

	public static IWXAPI createWxApi() {
		IWXAPI api = WXAPIFactory.createWXAPI(JuFunApplication.getInstance(),
						"WX_APP_ID_PLACEHOLDER");
		api.registerApp("WX_APP_ID_PLACEHOLDER");
		return api;
	}
}
