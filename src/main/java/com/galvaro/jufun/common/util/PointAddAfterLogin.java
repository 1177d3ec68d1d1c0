/*
 * Asks the server for the signed-in user's login points. On a successful answer with a body, it
 * stores the raw JSON for the points dialog and shows the body's description as a toast. Nothing
 * is sent when no user is signed in, and a failed request or a rejected answer changes nothing.
 */
package com.galvaro.jufun.common.util;

import android.text.TextUtils;

import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.model.PointAddLoginModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.RequestUrlDef;
import com.galvaro.jufun.common.request.Settings;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Claims the daily login points for the signed-in user; the answer is kept for the points
 * dialog and its text shown as a toast.
 */
public class PointAddAfterLogin {

	public static void getPointAddValue() {
		int userId = UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId();
		// A stored user id of zero or below means no one is signed in.
		if (userId <= 0) {
			return;
		}
		RequestApi.doGetpoint(Settings.generateRequestUrl(RequestUrlDef.USER_POINT), userId,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						// Parse errors, including a null response, are printed and otherwise
						// ignored.
						try {
							PointAddLoginModel model = FastJsonUtil.jsonToObject(response.toString(),
									PointAddLoginModel.class);
							if (StringUtils.isRepsonseSuccess(model.getResponseCode()) && model.getBody() != null) {
								// The whole response text is stored, not only the body.
								DataCachePreference.getInstance(JuFunApplication.getInstance())
										.setPointDialogInfo(response.toString());
								if (!TextUtils.isEmpty(model.getBody().getDescrib())) {
									ToastManager.showToast(model.getBody().getDescrib());
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
}
