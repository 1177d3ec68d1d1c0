package com.galvaro.jufun.common.request;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Addresses of the H5 pages shown in the web views, with the session fields they need.
 */
public class H5UrlDef {

	private static final String H5_HOST = "http://h5.partyhub.example";

	public static String generateRequestUrl(String originalUrl) {
		return TextUtils.isEmpty(originalUrl) ? null : H5_HOST.concat(originalUrl.trim());
	}

	/** An article page for the user (0 when logged out) and session token. */
	public static String getChosenUrl(String url, int userId, String token) {
		url = setParameter(url, "userId", String.valueOf(userId));
		return setParameter(url, "token", token == null ? "" : token);
	}

	/** A talent's page, for the viewing user. */
	public static String getDarenUrl(String url, int appUserInfoId, int userId) {
		url = setParameter(url, "appUserInfoId", String.valueOf(appUserInfoId));
		return setParameter(url, "userId", String.valueOf(userId));
	}

	/** The talent list page, for the viewing user. */
	public static String getMoreDarenUrl(String url, int userId) {
		return setParameter(url, "userId", String.valueOf(userId));
	}

	/** Sets one query parameter, replacing an earlier value, so the result can be passed again. */
	private static String setParameter(String url, String name, String value) {
		if (TextUtils.isEmpty(url)) {
			return url;
		}
		Uri uri = Uri.parse(url);
		Uri.Builder builder = uri.buildUpon().clearQuery();
		for (String key : uri.getQueryParameterNames()) {
			if (!key.equals(name)) {
				for (String v : uri.getQueryParameters(key)) {
					builder.appendQueryParameter(key, v);
				}
			}
		}
		builder.appendQueryParameter(name, value);
		return builder.build().toString();
	}
}
