/*
 * Edits the user's nickname and hands the result back to the caller through setResult.
 * goToThisActivityForResult passes the user id and current name as extras, and ensureUi reads them
 * into mUserId and mUsername and fills the edit box. The right button validates the trimmed text
 * and calls modifyName, which posts to /user/update_user_info.do only when the name changed. On
 * success it saves the returned user model to UserPreferences. Each finish in this class first
 * sets RESULT_OK with the name under intent_extra_username.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.UserUpdateModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 
 * 昵称
 * 
 */
public class NicknameActivity extends BaseActivity {

	private static final String TAG = NicknameActivity.class.getSimpleName();

	/**
	 * Defaults to 0 when the intent has no user id extra.
	 */
	private int mUserId;

	private EditText mEditUsername;

	/**
	 * The name the screen was opened with; it is returned unchanged by the left button and used by
	 * modifyName to detect that nothing changed.
	 */
	private String mUsername;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nickname);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
}

	protected void ensureUi() {

		setTitleName(R.string.change_nickname);

		mEditUsername = (EditText) findViewById(R.id.edt_username);
		// 右按钮文字
		setRTitleText(R.string.complete);
		// 左按钮(不修改直接返回原昵称)
		setLButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("intent_extra_username", mUsername);
				setResult(RESULT_OK, intent);
				AppManager.getAppManager().finishActivity(mActivity);
				
			}
		});
		// 右按钮(用来提交修改数据)
		setRButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The empty check, the 10-character limit and the submitted name all use the
				// trimmed text.
				if (TextUtils.isEmpty(mEditUsername.getText().toString().trim())) {
					ToastManager.showToast("检查输入是否为空");
				} else if (mEditUsername.getText().toString().trim().length() > 10) {
					ToastManager.showToast("请输入名称大小不超过10个");
				} else {
					modifyName(mEditUsername.getText().toString().trim());
				}
			}
		});

		// The listeners above read mUsername only when clicked, so reading the extras after
		// registering them still gives them the value.
		mUserId = getIntent().getIntExtra("intent_extra_user_id", 0);
		mUsername = getIntent().getStringExtra("intent_extra_username");
		mEditUsername.setText(mUsername);
	}

	private void modifyName(final String edtUsername) {
		// The trimmed input is compared with the untrimmed original. For example, original " Tom"
		// and input "Tom" count as a change and send a request, and a null original always does.
		if (!edtUsername.equals(mUsername)) {
			RequestApi.doUserUpdate(Settings.generateRequestUrl("/user/update_user_info.do"), mUserId,
					"nickName", edtUsername, new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
							UserUpdateModel model = FastJsonUtil.jsonToObject(response.toString(), UserUpdateModel.class);

							// A non-success code shows the server's message and leaves the screen
							// open. Only onSuccess is overridden, so an HTTP failure shows nothing
							// from this class.
							if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
								// 保存用户信息
								UserPreferences.getInstance(mContext).setUserModel(model.getBody());
								ToastManager.showToast("修改成功");
								Intent intent = new Intent();
								// The nickname returned to the caller comes from the server's
								// response body, not from the typed text.
								intent.putExtra("intent_extra_username", model.getBody().getNickName());
								setResult(RESULT_OK, intent);
								AppManager.getAppManager().finishActivity(mActivity);
							} else {
								ToastManager.showToast(model.getResponseMsg());
							}
						}
					});
		} else {
			Intent intent = new Intent();
			intent.putExtra("intent_extra_username", mUsername);
			setResult(RESULT_OK, intent);
			AppManager.getAppManager().finishActivity(mActivity);
		}
	}

	/**
	 * 进入本页面
	 * 
	 * @param activity
	 */
	public static void goToThisActivityForResult(Activity activity, int requestCode, int userId, String username) {
		Intent intent = new Intent();
		// These extra keys must match the ones ensureUi reads back.
		intent.putExtra("intent_extra_user_id", userId);
		intent.putExtra("intent_extra_username", username);
		intent.setClass(activity, NicknameActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected String getPageName() {
		return "修改昵称";
	}
}
