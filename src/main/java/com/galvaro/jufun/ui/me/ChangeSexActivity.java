/*
 * Lets the user pick one of two sex values and returns the result to the caller.
 * goToThisActivityForResult passes the user id and the current value, and ensureUi shows a check
 * on the matching row. Tapping a row moves the check and stores the choice in mResult. The
 * complete button sends mResult through modifySex, and a success stores the returned user model
 * and returns the new value as the result extra. The back button returns the starting value
 * instead, also as RESULT_OK.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class ChangeSexActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = ChangeSexActivity.class.getSimpleName();
	private static final int SEX_MAN = 1;
	private static final int SEX_WOMAN = 2;
	private RelativeLayout mLayoutMan;
	private RelativeLayout mLayoutWoman;
	private ImageView mImgMan;
	private ImageView mImgWoman;
	/**
	 * Last tapped choice, 0 until a row is tapped; it is only sent once the complete button is
	 * pressed.
	 */
	private int mResult;
	/**
	 * Value passed in by the caller; it is what back returns and what a new choice must differ
	 * from.
	 */
	private int mSex;
	private int mUserId;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_sex);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	private void ensureUi() {
		setTitleName(R.string.change_nickname);
		setLButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back still reports RESULT_OK, carrying the unchanged starting value, so the
				// caller always receives a sex extra.
				Intent intent = new Intent();
				intent.putExtra("intent_extra_sex", mSex);
				setResult(Activity.RESULT_OK, intent);
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});

		setRTitleText(R.string.complete);
		setRButtonOnClickListener(new View.OnClickListener() {

			// With no row tapped, or the same value chosen again, the tap does nothing: no request
			// and no message, and the screen stays open.
			@Override
			public void onClick(View v) {
				// Only submit when a choice has been made and it differs from the current value
				if(mResult > 0 && mResult != mSex){
					modifySex(mResult);
				}
			}
		});

		mImgWoman = (ImageView) findViewById(R.id.img_woman);
		mImgMan = (ImageView) findViewById(R.id.img_man);
		mLayoutWoman = (RelativeLayout)findViewById(R.id.rl_woman);
		mLayoutMan = (RelativeLayout)findViewById(R.id.rl_man);
		
		mLayoutWoman.setOnClickListener(this);
		mLayoutMan.setOnClickListener(this);
		
		// Both extras default to 0 when missing; a sex of 0 or any value other than 1 and 2 leaves
		// both checks hidden.
		mUserId = getIntent().getIntExtra("intent_extra_user_id", 0);
		mSex = getIntent().getIntExtra("intent_extra_sex", 0);
		if(mSex > 0 && mSex == SEX_MAN){
			mImgMan.setVisibility(View.VISIBLE);
		}else if(mSex > 0 && mSex == SEX_WOMAN){
			mImgWoman.setVisibility(View.VISIBLE);
		}
		
	}

	@Override
	public void onClick(View v) {
		// Each tap hides the other row's check, so at most one check is visible after any tap.
		switch(v.getId()){
			case R.id.rl_man:
				mImgWoman.setVisibility(View.GONE);
				mImgMan.setVisibility(View.VISIBLE);
				mResult = SEX_MAN;
				break;
			case R.id.rl_woman:
				mImgWoman.setVisibility(View.VISIBLE);
				mImgMan.setVisibility(View.GONE);
				mResult = SEX_WOMAN;
				break;
		}
	}
	
	/**
	 * The parameter is final because the success callback puts this same value into the result
	 * intent.
	 */
	private void modifySex(final int sex){
		RequestApi.doUserUpdate(Settings.generateRequestUrl("/user/update_user_info.do"),
				mUserId, "sex", sex, new JsonHttpResponseHandler() {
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
						UserUpdateModel mModel = FastJsonUtil.jsonToObject(
								response.toString(), UserUpdateModel.class);
						if (StringUtils.isRepsonseSuccess(mModel
								.getResponseCode())) {
							// The server's returned user body replaces the cached model before the
							// new value is handed back to the caller.
							UserPreferences.getInstance(mContext).setUserModel(mModel.getBody());
							Intent intent = new Intent();
							intent.putExtra("intent_extra_sex", sex);
							setResult(Activity.RESULT_OK, intent);
							AppManager.getAppManager().finishActivity(mActivity);
						} else {
							// On a non-success code the screen stays open with the choice still
							// marked, so the user can press complete again.
							ToastManager.showToast(mModel.getResponseMsg());
						}

					}
				});
	}
	
	public static void goToThisActivityForResult(Activity activity,
			int requestCode, int userId, int sex) {
		Intent intent = new Intent();
		intent.putExtra("intent_extra_user_id", userId);
		intent.putExtra("intent_extra_sex", sex);
		intent.setClass(activity, ChangeSexActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected String getPageName() {
		return "修改性别";
	}

}
