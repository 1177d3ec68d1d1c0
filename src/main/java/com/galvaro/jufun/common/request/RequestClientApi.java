package com.galvaro.jufun.common.request;

import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

/**
 * Behaviour tracking ("tj") requests: clicks, plays, app start, page stay and login/register
 * steps, posted to the tracking host. Replies are not used.
 */
public class RequestClientApi {

	private static void post(String path, JSONObject jsonObject) {
		HttpHelper.doPost(TjRequestUrlDef.generateRequestUrl(path), jsonObject, new JsonHttpResponseHandler());
	}

	private static int getUserId() {
		return UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId();
	}

	public static void doAppStartUpRequest(String mac, String channel, int cityId, String cityName) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("mac", mac);
			jsonObject.put("referer", channel);
			jsonObject.put("cityId", cityId);
			jsonObject.put("cityName", cityName);
			post(RequestUrlDef.TJ_APP_STARTUP, jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void doUserStayIntoRequest(String mac, String channel, String types, int position) {
		doUserStayRequest(RequestUrlDef.TJ_USER_STAY_INTO, mac, channel, types, position);
	}

	public static void doUserStayLeaveRequest(String mac, String channel, String types, int position) {
		doUserStayRequest(RequestUrlDef.TJ_USER_STAY_LEAVE, mac, channel, types, position);
	}

	private static void doUserStayRequest(String path, String mac, String channel, String types, int position) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("mac", mac);
			jsonObject.put("referer", channel);
			jsonObject.put("types", types);
			jsonObject.put("position", position);
			post(path, jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void doBehaviorUpdateRequest(int behaviorId) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("behaviorId", behaviorId);
			jsonObject.put("userId", getUserId());
			post(RequestUrlDef.TJ_UPDATE_BEHAVIOR, jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** A tap on a button, for the given target id (0 for none), button name and page type. */
	public static void doButtonClickRequest(int targetId, String name, int type) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("targetId", targetId);
			jsonObject.put("name", name);
			jsonObject.put("type", type);
			post(RequestUrlDef.TJ_BUTTON_CLICK, jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void doPartyClickRequest(int partyId, String partyName, int templateId, int templateType) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("partyId", partyId);
			jsonObject.put("partyName", partyName);
			jsonObject.put("templateId", templateId);
			jsonObject.put("templateType", templateType);
			post(RequestUrlDef.TJ_PARTY_CLICK, jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** A play of a party's music (type 1) or video (type 2), from a list (1) or a detail page (2). */
	public static void doPlayClickRequest(int partyId, String partyName, int templateId, int type, int source) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("partyId", partyId);
			jsonObject.put("partyName", partyName);
			jsonObject.put("templateId", templateId);
			jsonObject.put("type", type);
			jsonObject.put("source", source);
			post(RequestUrlDef.TJ_PLAY_CLICK, jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void doWidgetClickRequest(int widgetId, String widgetName, int position, int type, int partyId) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("widgetId", widgetId);
			jsonObject.put("widgetName", widgetName);
			jsonObject.put("position", position);
			jsonObject.put("type", type);
			jsonObject.put("partyId", partyId);
			post(RequestUrlDef.TJ_WIDGET_CLICK, jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void doAuthorClickRequest(int articlesId, int authorId, String authorName) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("articlesId", articlesId);
			jsonObject.put("authorId", authorId);
			jsonObject.put("authorName", authorName);
			post(RequestUrlDef.TJ_AUTHOR_CLICK, jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** A request for a register (1) or other (2) verification code. */
	public static void doTjRegisterGetCodeRequest(String phone, int type) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("phone", phone);
			jsonObject.put("type", type);
			post(RequestUrlDef.TJ_MEMBER_REGISTER_GETCODE, jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** A password login attempt; the password itself is not sent. */
	public static void doTjUserLoginRequest(String phone, String password) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("phone", phone);
			post(RequestUrlDef.TJ_MEMBER_LOGIN, jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void doTjAuthCodeLoginRequest(String phone) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("phone", phone);
			post(RequestUrlDef.TJ_LOGIN_BY_PHONE, jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
