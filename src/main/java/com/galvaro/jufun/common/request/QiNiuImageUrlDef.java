package com.galvaro.jufun.common.request;

import android.text.TextUtils;

/**
 * Qiniu image store: upload-token endpoints and the resize suffix for image URLs.
 */
public class QiNiuImageUrlDef {

	/** Upload token, answered as code/msg/info (full URL). */
	public static final String GET_TOKEN = Settings.generateRequestUrl(RequestUrlDef.API_QINIU_GETTOKEN);

	/** Upload token, answered as responseCode/body (path, given to Settings.generateRequestUrl). */
	public static final String GET_TOKEN_NEW = RequestUrlDef.API_QINIU_OSS_TOKEN;

	private static final String IMAGE_VIEW = "imageView2";

	/** The resize suffix for an image URL, e.g. "?imageView2/0/w/960/h/673". */
	public static String getQINiuImageUrl(int mode, int width, int height) {
		return "?" + IMAGE_VIEW + "/" + mode + "/w/" + width + "/h/" + height;
	}

	/** Whether the URL already carries a Qiniu processing suffix. */
	public static boolean isQiNiuImageUrl(String url) {
		return !TextUtils.isEmpty(url) && url.contains(IMAGE_VIEW);
	}
}
