/*
 * Changes the user's password, or sets a first one when the stored login type is 13 and the stored
 * password tag is 1. In that case ensureUi hides the old-password row and retitles the page. The
 * complete button then checks only the new password and its confirmation and calls
 * modifyPwdByAuthCode; otherwise it also requires the old password and calls modifyPwd. Both
 * requests hit different update paths with the user id from the intent. Both share the same
 * success handling: they record that a password exists, show an alert, and when it is confirmed
 * open the login screen, clear the user preferences and finish all activities.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AlertDialogUtils;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.ui.VerifyLoginActivity;

import org.apache.http.Header;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity {

	private static final String TAG = ChangePasswordActivity.class
			.getSimpleName();
	private EditText mEditNewPwd;
	private EditText mEditRePwd;
	private EditText mEidtOldPwd;
	private int mUserId;
	private RelativeLayout mOldLayout;
	private int loginType;
	private int passwordTag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	private void ensureUi() {
		setTitleName(R.string.change_password);
		// Falls back to 0 when the extra is missing; goToThisActivity always supplies it.
		mUserId = getIntent().getIntExtra(
				"intent_extra_id", 0);
		loginType = DataCachePreference.getInstance(mContext).getLoginType();
		passwordTag  = UserPreferences.getInstance(mContext).getPasswordTag();
		mEidtOldPwd = (EditText) findViewById(R.id.edt_old_password);
		mEditNewPwd = (EditText) findViewById(R.id.edt_new_password);
		mEditRePwd = (EditText) findViewById(R.id.edt_repassword);
		mOldLayout = (RelativeLayout)findViewById(R.id.old_layout);
		
		mEidtOldPwd.requestFocus();
		
		// This condition must stay identical to the one in the complete handler, or the hidden
		// old-password row would still be required, or the visible one skipped.
		if(loginType == 13 && passwordTag == 1){
			mOldLayout.setVisibility(View.GONE);
			setTitleName("设置密码");
		}

		setLButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});

		setRTitleText(R.string.complete);
		setRButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String oldPwd = mEidtOldPwd.getText().toString();
				String newPwd = mEditNewPwd.getText().toString();
				String rePwd = mEditRePwd.getText().toString();
				
				// The checks run in this order: both new fields filled, then length, then
				// equality. For example, "abc12" typed twice is rejected as too short before the
				// match is checked.
				if(loginType == 13 && passwordTag == 1){
					
					if (!TextUtils.isEmpty(newPwd)
							&& !TextUtils.isEmpty(rePwd)) {
						// Only the new password's length is tested here; the confirmation then has
						// to equal it exactly, case and spaces included.
						if (!TextUtils.isEmpty(newPwd)
								&& newPwd.length() < 6) {
							ToastManager.showToast("新密码位数至少为6位");
						} else if (newPwd.equals(rePwd)) {
							modifyPwdByAuthCode(newPwd);
						} else {
							ToastManager.showToast("两次输入的新密码不一致，请重新输入");
						}
					} else {
						ToastManager.showToast("请输入新密码");
					}
					
				}else{
					// When the old-password row is shown, an empty old password is reported before
					// any check on the new fields.
					if (!TextUtils.isEmpty(oldPwd)
							&& !TextUtils.isEmpty(oldPwd)) {
						if (!TextUtils.isEmpty(newPwd)
								&& !TextUtils.isEmpty(rePwd)) {
							if (!TextUtils.isEmpty(newPwd)
									&& newPwd.length() < 6) {
								ToastManager.showToast("新密码位数至少为6位");
							} else if (newPwd.equals(rePwd)) {
								modifyPwd(newPwd, oldPwd);
							} else {
								ToastManager.showToast("两次输入的新密码不一致，请重新输入");
							}
						} else {
							ToastManager.showToast("请输入新密码");
						}
					} else {
						ToastManager.showToast("请输入旧密码");
					}
				}
				
			}
		});
	}

	/**
	 * The parameters take the new password first, but the request receives the old one before the
	 * new one, matching the doChangePassword call order.
	 */
	private void modifyPwd(String newPassword, String oldPassword) {
		RequestApi.doChangePassword(Settings
				.generateRequestUrl("/user/update_user_password.do"), mUserId,
				oldPassword, newPassword, new JsonHttpResponseHandler() {
					@Override
					public void onStart() {
						super.onStart();
						showLoadingDilalog();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						dismissLoadingDialog();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						dismissLoadingDialog();
						BaseModel mModel = FastJsonUtil.jsonToObject(
								response.toString(), BaseModel.class);
						if (StringUtils.isRepsonseSuccess(mModel
								.getResponseCode())) {
							// Marks in preferences that the account has a password, just before
							// the whole user preference store is cleared on confirmation.
							UserPreferences.getInstance(mContext)
									.setHasPassword(1);
							
							AlertDialogUtils.showAlert(mActivity, "提示","密码修改成功，请重新登录", new AlertDialogUtils.AlertDialogCallback() {
								
								@Override
								public void onCallback() {
									// The login screen is started first, then the cached user data
									// is cleared and every tracked activity is finished, so the
									// user must sign in again with the new password.
									VerifyLoginActivity.goToThisActivity(mActivity);
									UserPreferences.getInstance(mContext).clear();
									AppManager.getAppManager().finishAllActivity();
									
								}
							});
						} else {
							// A non-success code leaves the user on this screen with the server's
							// message and the typed fields intact.
							ToastManager.showToast(mModel.getResponseMsg());
						}
					}
				});
	}

	/**
	 * Sends an empty string in place of the old password and uses the /user_info/ path instead of
	 * /user/.
	 */
	private void modifyPwdByAuthCode(String newPassword) {
		RequestApi.doChangePassword(Settings
				.generateRequestUrl("/user_info/update_user_password.do"), mUserId,
				"", newPassword, new JsonHttpResponseHandler() {
					@Override
					public void onStart() {
						super.onStart();
						showLoadingDilalog();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						dismissLoadingDialog();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						dismissLoadingDialog();
						BaseModel mModel = FastJsonUtil.jsonToObject(
								response.toString(), BaseModel.class);
						if (StringUtils.isRepsonseSuccess(mModel
								.getResponseCode())) {
							UserPreferences.getInstance(mContext)
									.setHasPassword(1);
							
							AlertDialogUtils.showAlert(mActivity, "提示","密码修改成功，请重新登录", new AlertDialogUtils.AlertDialogCallback() {
								
								@Override
								public void onCallback() {
									VerifyLoginActivity.goToThisActivity(mActivity);
									UserPreferences.getInstance(mContext).clear();
									AppManager.getAppManager().finishAllActivity();
									
								}
							});
						} else {
							ToastManager.showToast(mModel.getResponseMsg());
						}
					}
				});
	}

	/**
	 * The id put here is the only source of mUserId; without it the requests would use 0.
	 */
	public static void goToThisActivity(Activity activity, int userID) {
		Intent intent = new Intent();
		intent.putExtra("intent_extra_id", userID);
		intent.setClass(activity, ChangePasswordActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected String getPageName() {
		return "修改密码";
	}

}
