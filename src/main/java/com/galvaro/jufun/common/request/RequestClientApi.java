package com.galvaro.jufun.common.request;

import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.loopj.android.http.JsonHttpResponseHandler;

/**
 * Behaviour tracking ("tj") records: app start, page stays, clicks, plays and the login and
 * register steps, sent for the signed-in user (0 when signed out) to the tracking host. The
 * replies are not used.
 */
public class RequestClientApi {

	private static String url(String path) {
		return TjRequestUrlDef.generateRequestUrl(path);
	}

	private static int getUserId() {
		return UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId();
	}

	private static JsonHttpResponseHandler handler() {
		return new JsonHttpResponseHandler();
	}

	public static void doAppStartUpRequest(String mac, String channel, int cityId, String cityName) {
		RequestApi.doStartUp(url(RequestUrlDef.TJ_APP_STARTUP), getUserId(), mac, channel, cityId, cityName,
				handler());
	}

	public static void doUserStayIntoRequest(String mac, String channel, String types, int position) {
		RequestApi.doUserStayInto(url(RequestUrlDef.TJ_USER_STAY_INTO), getUserId(), mac, channel, types,
				position, handler());
	}

	public static void doUserStayLeaveRequest(String mac, String channel, String types, int position) {
		RequestApi.doUserStayLeave(url(RequestUrlDef.TJ_USER_STAY_LEAVE), mac, channel, types, position,
				handler());
	}

	public static void doBehaviorUpdateRequest(int behaviorId) {
		RequestApi.doUpdateBehavior(url(RequestUrlDef.TJ_UPDATE_BEHAVIOR), getUserId(), behaviorId, handler());
	}

	/** A tap on a button: the target id (0 for none), the button name and the page type. */
	public static void doButtonClickRequest(int targetId, String buttonName, int type) {
		RequestApi.doButtonClick(url(RequestUrlDef.TJ_BUTTON_CLICK), getUserId(), targetId, buttonName, type,
				handler());
	}

	public static void doPartyClickRequest(int partyId, String partyName, int templateId, int type) {
		RequestApi.doPartyClick(url(RequestUrlDef.TJ_PARTY_CLICK), getUserId(), partyId, partyName, templateId,
				type, handler());
	}

	/** A play of a party's media: type 1 music or 2 video, pageType 1 list or 2 detail page. */
	public static void doPlayClickRequest(int partyId, String partyName, int templateId, int type, int pageType) {
		RequestApi.doPlayClick(url(RequestUrlDef.TJ_PLAY_CLICK), getUserId(), partyId, partyName, templateId,
				type, pageType, handler());
	}

	public static void doWidgetClickRequest(int widgetId, String widgetName, int position, int type, int targetId) {
		RequestApi.doWidgetClick(url(RequestUrlDef.TJ_WIDGET_CLICK), getUserId(), widgetId, widgetName, position,
				type, targetId, handler());
	}

	public static void doAuthorClickRequest(int articlesId, int authorId, String authorName) {
		RequestApi.doAuthorClick(url(RequestUrlDef.TJ_AUTHOR_CLICK), getUserId(), articlesId, authorId,
				authorName, handler());
	}

	public static void doTjRegisterGetCodeRequest(String phone, int type) {
		RequestApi.doTjRegisterGetCode(url(RequestUrlDef.TJ_MEMBER_REGISTER_GETCODE), getUserId(), phone, type,
				handler());
	}

	public static void doTjUserLoginRequest(String name, String password) {
		RequestApi.doTjUserLogin(url(RequestUrlDef.TJ_MEMBER_LOGIN), getUserId(), name, "", handler());
	}

	public static void doTjAuthCodeLoginRequest(String phone) {
		RequestApi.doTjAuthCodeLogin(url(RequestUrlDef.TJ_LOGIN_BY_PHONE), getUserId(), phone, handler());
	}
}
