/*
 * Collects sex, age range, star sign and relationship status, then submits them to the server.
 * onCreate builds three wheel pickers, each with a placeholder first entry, and preselects sex
 * from stored preferences. It also fires a behavior request whose returned id is kept in
 * mBehaviorId. Each selection updates a field and recolours the submit area through
 * checkAvaliable. On server success, doSubmit saves the four values to UserPreferences, sends the
 * behavior update if an id arrived, then either notifies or starts MainActivity, and finally
 * finishes this screen.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.TjUserModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.RequestClientApi;
import com.galvaro.jufun.common.request.TjRequestUrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.OberverUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.view.wheelview.ArrayWheelAdapter;
import com.galvaro.jufun.common.view.wheelview.OnItemSelectedListener;
import com.galvaro.jufun.common.view.wheelview.WheelView;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

public class RegisterCompleteProfileActivity extends BaseActivity {

	private TextView tvSexMan;
	private TextView tvSexWoman;
	private WheelView mWheelViewAge;
	private WheelView mWheelViewHoroscope;
	private WheelView mWheelViewEmotion;
	private View layoutSubmit;
	/**
	 * 0 means no sex chosen yet; 1 and 2 are the two options, set by initSex or onClick.
	 */
	private int sex;
	/**
	 * Holds the chosen wheel text, or null while the placeholder row is selected. The same holds
	 * for starSigns and marriage.
	 */
	private String ages;
	private String starSigns;
	private String marriage;
	/**
	 * Filled asynchronously by doBehavioRequest. It stays 0 until a successful response arrives,
	 * and in that case doSubmit skips the update call.
	 */
	private int mBehaviorId ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_complete_profile);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
		doBehavioRequest();
	}

	private void ensureUi() {
		initView();
		initData();
	}
	
	private void doBehavioRequest(){
		int userId = UserPreferences.getInstance(JuFunApplication.getInstance()).getUserId();
		// Sends the stored user id, an empty string and 3 to the behavior endpoint. Only the
		// response body's behaviorId is used afterwards.
		RequestApi.doBehavior(TjRequestUrlDef.generateRequestUrl("/tj/behavior.do"),userId, "", 3, new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				TjUserModel model = FastJsonUtil
						.jsonToObject(response.toString(),
								TjUserModel.class);
				// This runs only on success. If the user submits before it arrives, mBehaviorId is
				// still 0 and no update is sent.
				mBehaviorId = model.getBody().getBehaviorId();
			}
					
		});
	}

	private void initView() {
		mWheelViewAge = (WheelView) findViewById(R.id.wheel_age);
		mWheelViewHoroscope = (WheelView) findViewById(R.id.wheel_horoscope);
		mWheelViewEmotion = (WheelView) findViewById(R.id.wheel_emotion);
		tvSexMan = (TextView) findViewById(R.id.tv_sex_man);
		tvSexWoman = (TextView) findViewById(R.id.tv_sex_woman);
		layoutSubmit = findViewById(R.id.rl_submit);		
	}

	private void initData() {

		// ages
		final ArrayList<String> list = new ArrayList<String>();
		// Index 0 is a placeholder prompt, so real entries start at index 1. For example, picking
		// index 3 stores arrAges[2].
		list.add("选择年龄");
		String[] arrAges = getResources().getStringArray(R.array.arr_ages);
		for (int i = 0; i < arrAges.length; i++) {
			list.add(arrAges[i]);
		}
		mWheelViewAge.setAdapter(new ArrayWheelAdapter<String>(list));

		mWheelViewAge.setCurrentItem(0);
		mWheelViewAge.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				// Scrolling back to index 0 clears the value, which makes avaliable() false again.
				if (index > 0) {
					ages = list.get(index);
				}else{
					ages = null;
				}
				checkAvaliable();
			}
		});

		// horoscope
		final ArrayList<String> starSignList = new ArrayList<String>();
		starSignList.add("选择星座");
		String[] arrStarSigns = getResources().getStringArray(R.array.arr_star_signs);
		for (int i = 0; i < arrStarSigns.length; i++) {
			starSignList.add(arrStarSigns[i]);
		}

		mWheelViewHoroscope.setAdapter(new ArrayWheelAdapter<String>(starSignList));
		mWheelViewHoroscope.setCurrentItem(0);
		
		mWheelViewHoroscope
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(int index) {
						if (index > 0) {
							starSigns = starSignList.get(index);
						}else{
							starSigns = null;					
						}
						checkAvaliable();
					}
				});

		// emotion
		final ArrayList<String> marriageList = new ArrayList<String>();
		marriageList.add("选择情感状态");
		String[] arrMarriages = getResources().getStringArray(R.array.arr_marriages);
		for (int i = 0; i < arrMarriages.length; i++) {
			marriageList.add(arrMarriages[i]);
		}
		mWheelViewEmotion.setAdapter(new ArrayWheelAdapter<String>(marriageList));
		mWheelViewEmotion.setCurrentItem(0);

		mWheelViewEmotion.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(int index) {
						if (index > 0) {
							marriage = marriageList.get(index);
						}else{
							marriage = null;
						}
						
						checkAvaliable();

					}
				});
		
		// This runs last and does not call checkAvaliable. The submit area therefore keeps its
		// layout colour until the first selection, even when a stored sex is applied.
		initSex();
	}

	private void initSex(){
		try {
			// Only the stored values 1 and 2 are applied. Any other value leaves sex at 0 and both
			// options unselected.
			int sexDefault = UserPreferences.getInstance(mContext).getUserSex();			
			if (sexDefault == 1) { //男性
				tvSexMan.setSelected(true);
				tvSexWoman.setSelected(false);
				this.sex = sexDefault;
			} else  if (sexDefault == 2) { //女性
				tvSexMan.setSelected(false);
				tvSexWoman.setSelected(true);
				this.sex = sexDefault;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Either sex option selects itself, deselects the other, shows the same toast and rechecks
	 * whether the form is complete.
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.rl_submit:
			doSubmit();
			break;
		case R.id.tv_sex_man:
			v.setSelected(true);
			tvSexWoman.setSelected(false);
			ToastManager.showToast("性别确认后不能修改哦");
			this.sex = 1;
			checkAvaliable();
			break;
		case R.id.tv_sex_woman:
			v.setSelected(true);
			tvSexMan.setSelected(false);
			ToastManager.showToast("性别确认后不能修改哦");			
			this.sex = 2;		
			checkAvaliable();
			break;
		default:
			break;
		}
	}


	
	/**
	 * True only when a sex is set and all three wheel choices are non-empty strings.
	 */
	private boolean avaliable(){		
		return sex>0 
				&& !TextUtils.isEmpty(ages)
				&& !TextUtils.isEmpty(starSigns)
				&& !TextUtils.isEmpty(marriage)
				;
	}
	
	/**
	 * Only the colour changes here: the submit area stays clickable, and doSubmit repeats the
	 * avaliable() check itself.
	 */
	private void checkAvaliable() {
		if(avaliable()){
			layoutSubmit.setBackgroundColor(getResources().getColor(R.color.main_red));
		}else{
			layoutSubmit.setBackgroundColor(getResources().getColor(R.color.option_pressed));
		}
	}

	/**
	 * Checks in the order sex, age, star sign, status, and toasts the first missing one. Returns
	 * true only when nothing is missing.
	 */
	private boolean canSubmit() {
		if (sex == 0) {
			ToastManager.showToast("性别还没填哦");			
		} else if (TextUtils.isEmpty(ages)) {
			ToastManager.showToast("年龄段还没选哦");						
		} else if (TextUtils.isEmpty(starSigns)) {
			ToastManager.showToast("星座还没选哦");									
		} else if (TextUtils.isEmpty(marriage)) {
			ToastManager.showToast("情感状况还没选哦");									
		}else{
			return true;
		}
		
		return false;
	}

	private void doSubmit() {
		// An incomplete form returns here silently, with no toast.
		if(!avaliable()){	
			return;
		}

		RequestApi.doRegisterCompleteProfile(
						this.sex
						, this.ages
						, this.starSigns
						, this.marriage
						,new JsonHttpResponseHandler() {
							@Override
							public void onStart() {
								super.onStart();
								// The loading dialog opens on start and is dismissed in both
								// onFailure and onSuccess.
								showLoadingDilalog();
							}

							@Override
							public void onFailure(int statusCode, Header[] headers,
									String responseString, Throwable throwable) {
								super.onFailure(statusCode, headers, responseString, throwable);
								dismissLoadingDialog();
							}

							@Override
							public void onSuccess(int statusCode,
									Header[] headers, JSONObject response) {
								dismissLoadingDialog();
								BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
								// Preferences are written only for a success response code.
								// Otherwise the dialog closes and this screen stays open.
								if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
									UserPreferences.getInstance(mContext).setUserSex(RegisterCompleteProfileActivity.this.sex);
									UserPreferences.getInstance(mContext).setUserAges(RegisterCompleteProfileActivity.this.ages);
									UserPreferences.getInstance(mContext).setUserStarSigns(RegisterCompleteProfileActivity.this.starSigns);
									UserPreferences.getInstance(mContext).setUserMarriage(RegisterCompleteProfileActivity.this.marriage);
									if(mBehaviorId > 0){
										RequestClientApi.doBehaviorUpdateRequest(mBehaviorId);
									}
									
									//从某个activity 出发
									if(MainActivity.MainActivityObj != null 
											&& ConstantDef.AFTER_LOGIN_GO_SOME_ACTIVITY.equals("goPointStore")){										
										ConstantDef.AFTER_LOGIN_GO_SOME_ACTIVITY = "";
										OberverUtil oberver = new OberverUtil();
										oberver.addObserver(MainActivity.MainActivityObj);
										oberver.doActionBystr("goPointStore");
										
									}else{									
										MainActivity.goToThisActivity(mActivity);									
									}
									// This screen finishes after either branch.
									AppManager.getAppManager().finishActivity(mActivity);
								}

							}

						});
	}

	/**
	 * Starts with no extras; everything the screen uses comes from preferences and the user's
	 * choices.
	 */
	public static void goToThisActivity(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, RegisterCompleteProfileActivity.class);
		activity.startActivity(intent);
	}

}
