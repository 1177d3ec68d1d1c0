package com.galvaro.jufun.huanxin;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.galvaro.jufun.common.util.MD5Util;

/**
 * Signs the app user in to the chat server after an app login: the chat user name is the user
 * id and the password its MD5.
 */
public class HXLogin {

	public static void initHX(String userId) {
		EMChatManager.getInstance().login(userId, MD5Util.md5(userId), new EMCallBack() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(int code, String message) {
			}
		});
	}
}
