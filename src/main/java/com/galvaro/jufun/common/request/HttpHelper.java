package com.galvaro.jufun.common.request;

import android.content.Context;
import android.text.TextUtils;

import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.preference.LocationPerference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.util.MD5Util;
import com.galvaro.jufun.common.util.PackageUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Posts the party-app requests. A JSON body gets the session (userId, token), city, device and
 * version fields it does not hold yet, a createTime and an auth digest over all of them, and is
 * sent as the form field "json". Requests are tagged with the application context so that
 * cancelPressed can drop them.
 */
public class HttpHelper {

	private static final int TIMEOUT = 20 * 1000;

	private static AsyncHttpClient client;

	private static AsyncHttpClient getClient() {
		if (client == null) {
			client = new AsyncHttpClient();
			client.setTimeout(TIMEOUT);
		}
		return client;
	}

	public static void doPost(String url, JSONObject jsonObject, JsonHttpResponseHandler handler) {
		try {
			addCommonFields(jsonObject);
			RequestParams params = new RequestParams();
			params.put("json", jsonObject.toString());
			getClient().post(JuFunApplication.getInstance(), url, params, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void doPost(String url, RequestParams params, JsonHttpResponseHandler handler) {
		try {
			if (params == null) {
				params = new RequestParams();
			}
			// The digest covers the sent text fields too, so they go in first; RequestParams lists
			// them only to its subclasses.
			JSONObject common = new JSONObject();
			Method sent = RequestParams.class.getDeclaredMethod("getParamsList");
			sent.setAccessible(true);
			for (Object field : (List<?>) sent.invoke(params)) {
				common.put(((NameValuePair) field).getName(), ((NameValuePair) field).getValue());
			}
			addCommonFields(common);
			Iterator<String> keys = common.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				if (!params.has(key)) {
					params.put(key, String.valueOf(common.get(key)));
				}
			}
			getClient().post(JuFunApplication.getInstance(), url, params, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Cancels the requests still running (the back key leaves the page). */
	public static void cancelPressed(Context context) {
		getClient().cancelRequests(JuFunApplication.getInstance(), true);
	}

	/**
	 * The auth digest of a request: MD5 of the fields sorted by name, as "name=value" joined by
	 * "&".
	 */
	public static String djEncryption(JSONObject jsonObject) {
		try {
			List<String> names = new ArrayList<String>();
			Iterator<String> keys = jsonObject.keys();
			while (keys.hasNext()) {
				names.add(keys.next());
			}
			Collections.sort(names);
			StringBuilder sb = new StringBuilder();
			for (String name : names) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(name).append('=').append(jsonObject.get(name));
			}
			return MD5Util.md5(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void addCommonFields(JSONObject jsonObject) throws Exception {
		Context context = JuFunApplication.getInstance();
		int userId = UserPreferences.getInstance(context).getUserId();
		if (!jsonObject.has("userId") && userId > 0) {
			jsonObject.put("userId", userId);
		}
		if (!jsonObject.has("token")) {
			String token = UserPreferences.getInstance(context).geToken();
			if (!TextUtils.isEmpty(token)) {
				jsonObject.put("token", token);
			}
		}
		if (!jsonObject.has("cityId")) {
			jsonObject.put("cityId", LocationPerference.getInstance(context).getCityId());
		}
		if (!jsonObject.has("deviceType")) {
			jsonObject.put("deviceType", "android");
		}
		if (!jsonObject.has("appNo")) {
			jsonObject.put("appNo", PackageUtils.getCurrrentVersionName(context));
		}
		if (!jsonObject.has("deviceNo")) {
			jsonObject.put("deviceNo", PackageUtils.getIMEI(context));
		}
		if (!jsonObject.has("systemNo")) {
			jsonObject.put("systemNo", PackageUtils.getSystemNo());
		}
		if (!jsonObject.has("version")) {
			jsonObject.put("version", PackageUtils.getCurrrentVersionName(context));
		}
		if (!jsonObject.has("channel")) {
			String channelName = StringUtils.getChannelName(context);
			jsonObject.put("channel", TextUtils.isEmpty(channelName) ? "" : channelName);
		}
		jsonObject.put("createTime", System.currentTimeMillis());
		String auth = djEncryption(jsonObject);
		if (!TextUtils.isEmpty(auth)) {
			jsonObject.put("auth", auth);
		}
	}
}
