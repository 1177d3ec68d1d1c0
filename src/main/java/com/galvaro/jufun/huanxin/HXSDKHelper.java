package com.galvaro.jufun.huanxin;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;

/**
 * Set-up of the Easemob (Huanxin) chat SDK for the party app and its chat settings. The one
 * helper instance is created by the application (JFHXSDKHelper) and reached via getInstance.
 */
public class HXSDKHelper {

	private static HXSDKHelper me;

	protected Context appContext;
	protected HXSDKModel hxModel;

	public HXSDKHelper() {
		me = this;
	}

	public static HXSDKHelper getInstance() {
		return me;
	}

	/** Applies the saved chat settings to the SDK. */
	public synchronized boolean onInit(Context context) {
		appContext = context;
		hxModel = new HXSDKModel(context);
		EMChatOptions options = EMChatManager.getInstance().getChatOptions();
		options.setNotificationEnable(hxModel.getSettingMsgNotification());
		EMChatManager.getInstance().setChatOptions(options);
		return true;
	}

	public HXSDKModel getModel() {
		return hxModel;
	}

	/** Signs out of the chat server; the callback (may be null) gets the result. */
	public void logout(EMCallBack callback) {
		EMChatManager.getInstance().logout(callback);
	}

	/** The chat settings kept on the device. */
	public static class HXSDKModel {

		private static final String PREFS = "hx_settings";
		private static final String KEY_MSG_NOTIFICATION = "msg_notification";

		private final SharedPreferences preferences;

		public HXSDKModel(Context context) {
			preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		}

		public boolean getSettingMsgNotification() {
			return preferences.getBoolean(KEY_MSG_NOTIFICATION, true);
		}

		public void setSettingMsgNotification(boolean enable) {
			preferences.edit().putBoolean(KEY_MSG_NOTIFICATION, enable).commit();
		}
	}
}
