/*
 * Lets the user edit a WeChat number and a contact-visibility switch, then save both to the
 * server. ensureUi reads the cached user model from UserPreferences, fills the text field, sets
 * the toggle and tips text from the stored open flag, and wires the title buttons. The save button
 * runs doSaveInfo, which sends the user id, the number and mOpenState to the user-update endpoint.
 * On a success code, the returned user model and the open state are written back to preferences
 * and the screen closes. mOpenState is shared between the toggle listener, which sets it, and the
 * request, which reads it.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.AppUserInfo;
import com.galvaro.jufun.common.model.UserUpdateModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.view.SwitchToggleButton;

import org.apache.http.Header;
import org.json.JSONObject;

public class AddContactActivity extends BaseActivity {

	private static final String TAG = AddContactActivity.class.getSimpleName();

	private String mWxNum;
	private String mQunNum;
	private EditText mEditWechat;
	private AppUserInfo mUserModel;
	/**
	 * Value sent as the open state: 1 when the toggle is on, 2 when off, and 0 until the toggle
	 * listener has run.
	 */
	private int mOpenState;
	private SwitchToggleButton toggleButton;
	/**
	 * Open flag read from the cached user model; it only picks the initial toggle position and
	 * tips text.
	 */
	private int isOpen;
	private TextView mTxtTips;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_contact);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	private void ensureUi() {
		setTitleName(R.string.add_contact_type);
		mUserModel = UserPreferences.getInstance(mContext).getUserModel();
		mEditWechat = (EditText)findViewById(R.id.edt_wechat);
		toggleButton = (SwitchToggleButton)findViewById(R.id.toggleButton);
		mTxtTips = (TextView)findViewById(R.id.txt_tips);
		
		setLButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});

		setRTitleText(R.string.save);
		setRButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doSaveInfo();
			}
		});

		mWxNum = mUserModel.getWeixinNo();
		mQunNum = mUserModel.getDuojuNo();
		isOpen = mUserModel.getIsOpen();
		
		mEditWechat.setText(mWxNum);

		// Each flip updates both the value that will be sent on save and the tips text, so the two
		// always match.
		toggleButton.setOnToggleChanged(new SwitchToggleButton.OnToggleChanged() {

			@Override
			public void onToggle(boolean on) {
				if (on) {
					mOpenState = 1;
					mTxtTips.setText(R.string.cantact_open);
				} else {
					mOpenState = 2;
					mTxtTips.setText(R.string.cantact_close);
				}

			}
		});
		
		// Only a stored value of 1 shows the switch as on; any other value, including 0, shows it
		// off.
		if(isOpen == 1){
			mTxtTips.setText(R.string.cantact_open);
			toggleButton.setToggleOn();
		}else{
			mTxtTips.setText(R.string.cantact_close);
			toggleButton.setToggleOff();
		}

	}

	private void doSaveInfo() {
		// Only an empty field is rejected, so a number made only of spaces still passes and is
		// sent.
		if (!TextUtils.isEmpty(mEditWechat.getText().toString())) {
			mWxNum = mEditWechat.getText().toString();
			// The request carries the user id, the typed number and mOpenState; the loading dialog
			// opens in onStart and is dismissed on either outcome.
			RequestApi.doUpdateMa(
					Settings.generateRequestUrl("/user/update_user_info.do"),
					mUserModel.getId(), mWxNum, mOpenState,
					new JsonHttpResponseHandler() {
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
							// A failed request only closes the loading dialog; no message is shown
							// and the screen stays open for another try.
							dismissLoadingDialog();
						}

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							dismissLoadingDialog();
							UserUpdateModel mModel = FastJsonUtil.jsonToObject(
									response.toString(), UserUpdateModel.class);
							// On a success code, the open state and the returned user body replace
							// the cached values before the screen closes; otherwise the server's
							// message is shown and nothing is stored.
							if (StringUtils.isRepsonseSuccess(mModel
									.getResponseCode())) {
								ToastManager.showToast("保存成功");
								UserPreferences.getInstance(mContext)
										.setIsOpenContact(mOpenState);
								UserPreferences.getInstance(mContext)
										.setUserModel(mModel.getBody());
								AppManager.getAppManager().finishActivity(
										mActivity);
							} else {
								ToastManager.showToast(mModel
										.getResponseMsg());
							}
						}
					});
		} else {
			// An empty number shows a warning toast and no request is sent.
			ToastManager.showToast("微信号不能为空");
		}
	}

	/**
	 * Passes no extras; the screen takes everything it shows from the cached user model.
	 */
	public static void goToThisActivity(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, AddContactActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected String getPageName() {
		return "添加联系方式";
	}

}
