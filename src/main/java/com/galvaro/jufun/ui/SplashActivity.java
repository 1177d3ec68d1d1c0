/*
 * Shows the start screen, fetches reference data, and after about one second opens the main
 * screen. onCreate fires four independent POST requests, and three of them cache the raw JSON
 * response in DataCachePreference regardless of its content. The filter request caches only when
 * the response code reports success. The one-second CountDownTimer does not wait for these
 * requests. When it finishes, it moves a string user id into the int one, clears DataManager's
 * target fields, logs into the chat service for a positive user id, starts MainActivity and
 * finishes itself. onDestroy cancels the timer so this hand-off cannot run after the activity is
 * gone.
 */
package com.galvaro.jufun.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.data.DataManager;
import com.galvaro.jufun.common.model.AppUserFaceModel;
import com.galvaro.jufun.common.model.BaseTypeModel;
import com.galvaro.jufun.common.model.MainPartyTypeModel;
import com.galvaro.jufun.common.model.PartyCategoryTagListModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.huanxin.HXLogin;

import org.apache.http.Header;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

	private CountDownTimer mTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		swipeBackFlag = false;
		initData();
		// The four requests are started in order but complete independently, and nothing here
		// waits for them.
		doBaseTypeRequest();
		doMainPartyTypeRequest();
		doFilterRequest();
		doUserFaceRequest();
		doAppStartUp();
	}

	/**
	 * 基本类型请求
	 */
	private void doBaseTypeRequest() {
		// The try only covers building and sending the request. Exceptions inside the response
		// handler are not caught here.
		try {
			JSONObject jsonObject = new JSONObject();
			HttpHelper.doPost(
					Settings.generateRequestUrl("/base/type_info_list.do"),
					jsonObject, new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							super.onSuccess(statusCode, headers, response);

							BaseTypeModel model = FastJsonUtil.jsonToObject(
									response.toString(), BaseTypeModel.class);
							// The raw response string is cached, not the parsed model.
							DataCachePreference.getInstance(mContext)
									.setBaseTypeList(response.toString());
						}

					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 主页活动类型请求
	 */
	private void doMainPartyTypeRequest() {
		try {
			JSONObject jsonObject = new JSONObject();
			HttpHelper.doPost(
					Settings.generateRequestUrl("/page/filter.do"),
					jsonObject, new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							super.onSuccess(statusCode, headers, response);
							MainPartyTypeModel model = FastJsonUtil
									.jsonToObject(response.toString(),
											MainPartyTypeModel.class);
							DataCachePreference.getInstance(mContext)
									.setMainPartyTypeList(response.toString());
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 活动筛选条件获取
	 */
	private void doFilterRequest() {
		RequestApi.doGetPartyFilter(
				Settings.generateRequestUrl("/page/party/filter.do"),
				new JsonHttpResponseHandler() {

					@Override
					public void onStart() {
						super.onStart();

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						// Unlike the other requests, parsing and the response-code check are
						// guarded, and the cache is written only on success.
						try {
							PartyCategoryTagListModel model = FastJsonUtil
									.jsonToObject(response.toString(),
											PartyCategoryTagListModel.class);
							if (StringUtils.isRepsonseSuccess(model
									.getResponseCode())) {
								String strJson = response.toString();
								DataCachePreference.getInstance(mActivity)
										.setPartyFilter(response.toString());
								AppLog.i("urlresponse", "活动删选条件=" + strJson);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * 头像列表
	 */
	private void doUserFaceRequest() {
		try {
			JSONObject jsonObject = new JSONObject();
			HttpHelper.doPost(
					Settings.generateRequestUrl("/user_info/select_user_face_list.do"),
					jsonObject, new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							super.onSuccess(statusCode, headers, response);
							AppUserFaceModel model = FastJsonUtil.jsonToObject(
									response.toString(), AppUserFaceModel.class);
							DataCachePreference.getInstance(mContext)
									.setUserInfoFace(response.toString());
						}

					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling and nulling the timer stops onFinish from navigating after the activity is
		// destroyed.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		super.onDestroy();
	}

	private void initData() {
		// The total and interval are both 1000 ms, so onTick does nothing useful and onFinish runs
		// once after about a second.
		mTimer = new CountDownTimer(1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				try {
					// Runs before reading getUserId, so an id stored only as a string is in place
					// for the check below.
					resetUid();
					clearTargetData();
					int userId = UserPreferences.getInstance(
							JuFunApplication.getInstance()).getUserId();
					// Both branches open MainActivity and finish the splash. Only a positive id
					// also triggers the chat login.
					if (userId > 0) {
						HXLogin.initHX(String.valueOf(userId));

						if (ConnectityUtils.isMobileConnected(mContext)) {
						}
						MainActivity.goToThisActivity(mActivity);
						AppManager.getAppManager()
								.finishActivity(mActivity);
					} else {
						MainActivity.goToThisActivity(SplashActivity.this);
						AppManager.getAppManager().finishActivity(
								SplashActivity.this);
					}

				} catch (Exception e) {
					e.printStackTrace();
					AppManager.getAppManager().finishActivity(
							SplashActivity.this);
				}
			}
		}.start();
	}

	private void clearTargetData() {
		try {
			// Reset on every launch, so no earlier navigation target carries over into this
			// session.
			DataManager.TargetActivityTabIndex = -1;
			DataManager.TargetActivity = "";
			DataManager.TargetParams = "";
		} catch (Exception e) {
			AppLog.e("clearTargetActivity=" + e.toString());
		}
	}

	/**
	 * Moves a user id stored as a string into the int preference. Example: "42" sets the int id to
	 * 42 and clears the string. "0" leaves the int id unchanged but still clears the string. A
	 * non-numeric string makes Integer.valueOf throw before the clear, so the string stays and the
	 * error is printed.
	 */
	private void resetUid() {
		try {
			String strUserId = UserPreferences.getInstance(
					JuFunApplication.getInstance()).getStringUserId();
			if (!TextUtils.isEmpty(strUserId)) {
				int userId = Integer.valueOf(strUserId);
				if (userId > 0)
					UserPreferences.getInstance(
							JuFunApplication.getInstance()).setUserId(userId);
				UserPreferences.getInstance(JuFunApplication.getInstance())
						.setStringUserId("");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected String getPageName() {
		return "启动页面";
	}
}
