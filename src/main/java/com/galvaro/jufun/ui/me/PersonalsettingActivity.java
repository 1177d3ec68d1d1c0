/*
 * Shows the signed-in user's profile and lets them edit nickname, avatar, sex, age group, star
 * sign, relationship status, nickname-linked number, contacts and password. ensureUi reads every
 * stored value from UserPreferences, fills the rows and sends each row click to clickListener.
 * clickListener opens a picker, a dialog or another activity. Picker choices go to the server at
 * once through updateProfile. The nickname is only sent when the page is left through the left
 * button or back. For the avatar, onActivityResult takes the camera or gallery result, crops it
 * and uploads it. The server's face URL is then saved.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.UserUpdateModel;
import com.galvaro.jufun.common.model.UserUploadFaceModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.request.UploadRequest;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AlertDialogUtils;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.ImageUtils;
import com.galvaro.jufun.common.util.PhotoUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.view.ActionSheet;
import com.galvaro.jufun.common.view.CircleImageView;
import com.galvaro.jufun.common.view.wheelview.OptionsPickerView;

import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 个人设置
 * 
 */
public class PersonalsettingActivity extends BaseActivity {

	private final static String TAG = PersonalsettingActivity.class
			.getSimpleName();

	/**
	 * Fetched once in ensureUi. The network callbacks later use it to save what the server
	 * returns.
	 */
	private UserPreferences mUserPreferences;

	private static final int DUOJU_NUM = 1;
	/**
	 * Filled only from the number-setting result in onActivityResult, and used there just for
	 * display.
	 */
	private String duojuNum;
	private TextView mTxtDuoju, mTxtAccount; 
	private RelativeLayout mLayoutcontact, mLayoutduoju;  
	/**
	 * Read from preferences in ensureUi. Sent with the avatar update and passed to the nickname
	 * and password screens.
	 */
	private int mUserId;
	private CircleImageView mImgHead;
	private RelativeLayout mLayoutHead, mLayoutNick,  mLayoutAge, mLayoutHoroscope, mLayoutEmotion,
			mLayoutSex,mLayoutModifypwd;
	private TextView mTxtAge, mTxtHoroscope, mTxtEmotion, mTxtSex,
			mTxtChangePwdValue;
	private ImageView mImgSexArrow,img_duoju_arrow;
	/**
	 * Read from preferences in ensureUi; nothing else in this class reads it.
	 */
	private String url;
	/**
	 * Sex as stored in preferences. 1 shows 男, and any other value shows 女. A value above 0 locks
	 * the sex row.
	 */
	private int sex;
	private String nickname;
	private EditText mEditNick;
	/**
	 * Sex picked in changeSex: 1 for the first option, 2 otherwise. It stays 0 until a pick, and
	 * modifyUserInfo treats any value of 0 or below as no change.
	 */
	private int mChangeSex;
	/**
	 * loginType and passwordTag are read once in ensureUi. Only the pair 13 and 1 labels the
	 * password row "设置密码".
	 */
	private int loginType;
	private int passwordTag;
	// actionsheet的监听
	private ActionSheet.ActionSheetListener actionSheetListener = new ActionSheet.ActionSheetListener() {
		public void onDismiss(ActionSheet actionSheet, boolean isCancle) { 
		}
		
		@Override
		public void onOtherButtonClick(ActionSheet actionSheet, int index) {
			switch (index) {
			case 0:
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ensureUi, because ensureUi looks up every view by id.
		setContentView(R.layout.activity_personal_setting);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	/**
	 * 确保UI
	 */
	private void ensureUi() {
		// Preferences are loaded first, since most later steps in this method read from them.
		mUserPreferences = UserPreferences.getInstance(mContext);

		loginType = DataCachePreference.getInstance(mContext).getLoginType();
		passwordTag = mUserPreferences.getPasswordTag();
		setTitleName(R.string.personal_setting);
		mEditNick = (EditText) findViewById(R.id.txt_nickname);
		// The left button saves the typed nickname and then closes the page. modifyUserInfo runs
		// asynchronously, so the page finishes without waiting for the reply.
		setLButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String name = mEditNick.getText().toString();

				// The trim check rejects names that are only whitespace. For example, "  " shows
				// the toast and the page stays open.
				if (name != null && name.trim().length() > 0) {
					modifyUserInfo(name);
					AppManager.getAppManager().finishActivity(mActivity);

				} else {
					ToastManager.showToast("昵称不能为空!");
				}
			}
		});

		mTxtSex = (TextView) findViewById(R.id.txt_sex);
		mTxtChangePwdValue = (TextView) findViewById(R.id.change_pwd_value);
		if (loginType == 13 && passwordTag == 1) {
			mTxtChangePwdValue.setText("设置密码");
		} else {
			mTxtChangePwdValue.setText("修改密码");
		}
		// 头像
		mImgHead = (CircleImageView) findViewById(R.id.img_head);

		// 更换头像
		mLayoutHead = (RelativeLayout) findViewById(R.id.rl_headpic);
		// 昵称
		mLayoutNick = (RelativeLayout) findViewById(R.id.rl_nickname);
		//年龄
		mLayoutAge = (RelativeLayout) findViewById(R.id.rl_age);
		//星座
		mLayoutHoroscope = (RelativeLayout) findViewById(R.id.rl_horoscope);
		//情感状态
		mLayoutEmotion = (RelativeLayout) findViewById(R.id.rl_emotion);
		//性别
		mLayoutSex = (RelativeLayout) findViewById(R.id.rl_sex);
		
		mLayoutModifypwd = (RelativeLayout) findViewById(R.id.rl_modifypwd);
		mLayoutcontact=  (RelativeLayout) findViewById(R.id.rl_contact);
		mLayoutduoju =   (RelativeLayout) findViewById(R.id.rl_duoju);
		mTxtDuoju= (TextView) findViewById(R.id.txt_duoju);
		
		mTxtAccount= (TextView) findViewById(R.id.txt_account);
		 
		img_duoju_arrow  = (ImageView) findViewById(R.id.img_duoju_arrow);
		
		mTxtAge = (TextView) findViewById(R.id.txt_age);
		mTxtHoroscope = (TextView) findViewById(R.id.txt_horoscope);
		mTxtEmotion = (TextView) findViewById(R.id.txt_emotion);
		mImgSexArrow = (ImageView) findViewById(R.id.sex_arrow);
		
		mLayoutcontact.setOnClickListener(clickListener);
		mLayoutHead.setOnClickListener(clickListener);
		mLayoutAge.setOnClickListener(clickListener);
		mLayoutHoroscope.setOnClickListener(clickListener);
		mLayoutEmotion.setOnClickListener(clickListener);
		mLayoutSex.setOnClickListener(clickListener);
		mLayoutModifypwd.setOnClickListener(clickListener); 
		mLayoutduoju.setOnClickListener(clickListener);
		
		url = mUserPreferences.getUserAvatar();
		mUserId = mUserPreferences.getUserId();
		nickname = mUserPreferences.getUserName();
		try {
			sex = mUserPreferences.getUserSex();

			// A value of 0, meaning no sex stored yet, also shows 女 here. Only the arrow and
			// enabled state below tell it apart from a real 女.
			mTxtSex.setText(sex == 1 ? "男" : "女");
			// Any positive stored sex hides the arrow and disables the row, so sex can be chosen
			// only once.
			if (sex > 0) {
				mImgSexArrow.setVisibility(View.GONE);
				mLayoutSex.setEnabled(false);
			} else {
				mImgSexArrow.setVisibility(View.VISIBLE);
				mLayoutSex.setEnabled(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mEditNick.setText(nickname);
		
		// The "未设置" text set here is what clickListener compares against to decide whether the
		// number screen may open. The two strings must stay the same.
		if(TextUtils.isEmpty(mUserPreferences.getUserDuojuNum())){
			mTxtDuoju.setText("未设置");
			img_duoju_arrow.setVisibility(View.VISIBLE);
		}else{
			mTxtDuoju.setText(mUserPreferences.getUserDuojuNum());
			img_duoju_arrow.setVisibility(View.GONE);
		} 
		
		// These rows keep their layout text unless preferences hold a non-empty value.
		if(!TextUtils.isEmpty(mUserPreferences.getUserPhone())){
			mTxtAccount.setText(mUserPreferences.getUserPhone());
		}
		// 设置年龄，星座，情感
		if (!TextUtils.isEmpty(mUserPreferences.getUserAges())) {
			mTxtAge.setText(mUserPreferences.getUserAges());
		}
		if (!TextUtils.isEmpty(mUserPreferences.getUserStarSigns())) {
			mTxtHoroscope.setText(mUserPreferences.getUserStarSigns());
		}
		if (!TextUtils.isEmpty(mUserPreferences.getUserMarriage())) {
			mTxtEmotion.setText(mUserPreferences.getUserMarriage());
		}

	}

	private void changeSex() {
		// Index 0 of this array is 男 and index 1 is 女. The listener below maps the index onto
		// mChangeSex.
		String[] sex = { "男", "女" };
		AlertDialogUtils.showActionSheet(mActivity,
				new ActionSheet.ActionSheetListener() {

					@Override
					public void onOtherButtonClick(ActionSheet actionSheet, int index) {
						// Index 0 gives 1, and any other index gives 2. This matches how sex is
						// shown elsewhere.
						if (index == 0) {
							mChangeSex = 1;
						} else {
							mChangeSex = 2;
						}
						mTxtSex.setText(mChangeSex == 1 ? "男":"女");
						// The pick is only shown for now. Nothing is sent until the user confirms
						// in showAlert.
						showAlert();
					}
					
					@Override
					public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
						
					}
					
				},
				sex);
		 
	}
	 
	/**
	 * Confirmation step for a sex pick. Confirming locks the row and sends only the sex.
	 * Cancelling makes the row usable again.
	 */
	private void showAlert() {
		AlertDialogUtils.showV3(mActivity, "", "性别确定后不可修改哦", "取消",  
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
						// Cancelling leaves mChangeSex and the label at the picked value. A later
						// nickname save through modifyUserInfo can still include that sex.
						mImgSexArrow.setVisibility(View.VISIBLE);
						mLayoutSex.setEnabled(true);
					}
				}, "确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss(); 
						mImgSexArrow.setVisibility(View.GONE);
						mLayoutSex.setEnabled(false);
						// With 0 and nulls for the other fields, updateProfile sends and saves
						// only sex.
						updateProfile(mChangeSex, null, null, null); 
					}
				});
	}

	/**
	 * 修改用户资料
	 */
	private void modifyUserInfo(String edtUsername ) {

		try {
			JSONObject jsonObject = new JSONObject();

			// Takes this branch when at most one of nickname and sex differs from the stored
			// value. Each inner check then sends at most one field. Example: stored "A" with sex
			// 1, typed "B" with mChangeSex 0 sends {"nickName":"B"}. The same with mChangeSex 2
			// takes the else branch and sends both fields in one request.
			if (TextUtils.isEmpty(edtUsername)
					|| edtUsername.equals(nickname) 
					|| mChangeSex <= 0
					|| mChangeSex == sex) {

				// Both inner checks cannot be true here, because that would have made all four
				// outer conditions false.
				if (!TextUtils.isEmpty(edtUsername)
						&& !edtUsername.equals(nickname)) {
					jsonObject.put("nickName", edtUsername);
					doChangeUserInfoRequest(jsonObject);
				} 
				
				if (mChangeSex > 0 && mChangeSex != sex) {
					jsonObject.put("sex", mChangeSex);
					doChangeUserInfoRequest(jsonObject);
				}
			} else {
				jsonObject.put("nickName", edtUsername);
				jsonObject.put("sex", mChangeSex);
				doChangeUserInfoRequest(jsonObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void doChangeUserInfoRequest(JSONObject jsonObject) {
		// Only onSuccess is overridden, so a failed request shows no message. On a success code,
		// the returned body replaces the stored user model. RESULT_OK is set so a caller that
		// started this page for a result can refresh.
		HttpHelper.doPost(Settings.generateRequestUrl("/user/update_user_info.do"),
				jsonObject, new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						UserUpdateModel model = FastJsonUtil.jsonToObject(response.toString(), UserUpdateModel.class);
						if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
							UserPreferences.getInstance(mContext).setUserModel(
									model.getBody());
							setResult(RESULT_OK);
							ToastManager.showToast("修改成功");
						} else {
							ToastManager.showToast(model.getResponseMsg());
						}
					}
				});
	}

	/**
	 * 显示ActionSheet 更换头像
	 */
	public void showActionSheet() {
		// The sheet lists "拍照" first and "从相册中选取" second. Taps on it go to actionSheetListener.
		ActionSheet.createBuilder(this, getSupportFragmentManager())
				.setCancelButtonTitle("取消").setOtherButtonTitles("拍照","从相册中选取")
				.setCancelableOnTouchOutside(true).setListener(actionSheetListener)
				.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled, so cancelled pickers, camera and crop screens leave
		// the page unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// 通过选择图片的裁剪后的处理
			case 1000:
				// The gallery result carries the chosen image in the intent data, and that image
				// is passed on to be cropped.
				Uri uriGallery = data.getData();
				ImageUtils.cropImage(mActivity, uriGallery);
				break;
			// 通过拍照的裁剪后的处理
			case 1001:
				// The camera result is read from the shared temp URI rather than from the intent,
				// and that file is then cropped.
				Uri uriCamera = FileUtils.getTempUri();
				ImageUtils.cropImage(mActivity, uriCamera);
				break;
			// 剪切图片
			case 1002:

				try {
					// The crop result is read from the same temp URI. It is decoded using the
					// screen height for both size limits, shown in the head view, saved to
					// storage, and that saved path is uploaded.
					Uri photoUri = FileUtils.getTempUri();
					if (photoUri != null) {
						Bitmap photo = PhotoUtils.createBitmap(
								photoUri.getPath(),
								DisplayUtils.getScreenHeight(mContext),
								DisplayUtils.getScreenHeight(mContext));
						mImgHead.setImageBitmap(photo);

						// 将Bitmap保存在sd卡中
						String path = PhotoUtils.savePhotoToSDCard(photo);
						doFileUpload(path);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case ConstantDef.REQUEST_CODE_NICK_NAME:
				// The nickname field is updated as well as the edit box. modifyUserInfo and
				// onBackPressed compare against it to decide whether a name changed.
				nickname = data.getStringExtra("intent_extra_username");
				if (nickname != null) {
					mEditNick.setText(nickname);
				}
				break;
			case ConstantDef.REQUEST_CODE_CHANGE_SEX:
				// A missing extra reads as 0, which the ternary shows as 女.
				sex = data.getIntExtra("intent_extra_sex", 0);
				mTxtSex.setText(sex == 1 ? "男" : "女");
				break;
			case ConstantDef.REQUEST_CODE_SETTING_DUOJUNUM:
				duojuNum= data.getStringExtra("duojuNum");
				if (duojuNum != null) {
					mTxtDuoju.setText(duojuNum);
				}
				break;
			default:
				break;
			}
		}
	}

	private void doFileUpload(String filePath) {
		// Works in two steps: upload the file and receive a key, then send that key for this user
		// to the face URL endpoint. An empty key stops after the first step.
		UploadRequest.doFileUpload(filePath,
				new UploadRequest.UploadCompleteCallback() {

					@Override
					public void onComplete(String key) {
						if (!TextUtils.isEmpty(key)) {
							RequestApi.uploadAvatar(Settings
									.generateRequestUrl("/user/update_user_face_url.do"), mUserId, key,
									new JsonHttpResponseHandler() {

										@Override
										public void onSuccess(int statusCode,
												Header[] headers,
												JSONObject response) {
											super.onSuccess(statusCode,
													headers, response);
											UserUploadFaceModel model =FastJsonUtil.jsonToObject(response.toString(),
													UserUploadFaceModel.class);

											if (StringUtils
													.isRepsonseSuccess(model
															.getResponseCode())) {
												ToastManager.showToast("上传头像成功");
												// The stored avatar is replaced only when the server
												// returns a non-empty face URL.
												if(!TextUtils.isEmpty(model.getBody().getFaceUrl())){
													mUserPreferences.setUserAvatar(model.getBody().getFaceUrl());
												}
											}

										}

									});
						}

					}
				});

	}
	

	/**
	 * 个人设置各项点击事件监听器
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.rl_headpic:
				// The theme is set just before the sheet is built, so the sheet is created under
				// this style.
				setTheme(R.style.ActionSheetStyleIOS7);
				showActionSheet();
				break;
			case R.id.rl_nickname:
				NicknameActivity.goToThisActivityForResult(mActivity,
						ConstantDef.REQUEST_CODE_NICK_NAME,mUserId,nickname);
				break;
			case R.id.rl_duoju:
				// Once a number is shown, tapping the row does nothing. Only the "未设置" state opens
				// DuojuhaoActivity.
				if(!mTxtDuoju.getText().equals("未设置")){
				} else {
					DuojuhaoActivity.goToThisActivityForActivity(mActivity,ConstantDef.REQUEST_CODE_SETTING_DUOJUNUM);
				}
				break;
			case R.id.rl_sex:
				changeSex();
				break;
			case R.id.rl_age:
				showAge();
				break;
			case R.id.rl_horoscope:
				showHorascope();
				break;
			case R.id.rl_emotion:
				showEmotion();
				break;
			case R.id.rl_contact:
				AddContactActivity.goToThisActivity(mActivity);
				break;
			case R.id.rl_modifypwd:
				// Passes mUserId, so the password screen gets the id loaded in ensureUi.
				ChangePasswordActivity.goToThisActivity(mActivity,mUserId);  
				break; 
			default:
				break;
			}
		}
	};

	private void showAge() {
		// Five fixed labels. The picker reports the chosen position as options1, which indexes
		// straight into this list.
		final ArrayList<String> ageItems = new ArrayList<String>();
		ageItems.add("80后");
		ageItems.add("85后");
		ageItems.add("90后");
		ageItems.add("95后");
		ageItems.add("00后");
		OptionsPickerView<String> aHpickerView = new OptionsPickerView<String>(
				this);
		aHpickerView
				.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2,int options3) {
						String value = ageItems.get(options1);
						mTxtAge.setText(value);
						// Only the age argument is set, so updateProfile sends and saves just this
						// field.
						updateProfile(0, value, null, null);
					}
				});
		aHpickerView.setPicker(ageItems);
		aHpickerView.setCyclic(true);
		aHpickerView.setCancelable(true);
		aHpickerView.setTitle("选择年龄");
		aHpickerView.show();
	}

	private void showHorascope() {
		// Twelve fixed sign names. The selected options1 indexes this list, and only the star sign
		// is sent.
		final ArrayList<String> horascopeItems = new ArrayList<String>();
		horascopeItems.add("双鱼座");
		horascopeItems.add("水瓶座");
		horascopeItems.add("摩羯座");
		horascopeItems.add("射手座");
		horascopeItems.add("天蝎座");
		horascopeItems.add("天秤座");
		horascopeItems.add("处女座");
		horascopeItems.add("狮子座");
		horascopeItems.add("巨蟹座");
		horascopeItems.add("双子座");
		horascopeItems.add("金牛座");
		horascopeItems.add("白羊座");
		OptionsPickerView<String> aHpickerView = new OptionsPickerView<String>(
				this);
		aHpickerView
				.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2,
							int options3) {
						String value = horascopeItems.get(options1);
						mTxtHoroscope.setText(value);
						updateProfile(0, null, value, null);
					}
				});
		aHpickerView.setPicker(horascopeItems);
		aHpickerView.setCyclic(true);
		aHpickerView.setCancelable(true);
		aHpickerView.setTitle("选择星座");
		aHpickerView.show();
	}

	private void showEmotion() {
		// Five fixed statuses. The selected options1 indexes this list, and only the marriage
		// field is sent.
		final ArrayList<String> emotionItems = new ArrayList<String>();
		emotionItems.add("未婚");
		emotionItems.add("恋爱中");
		emotionItems.add("已婚");
		emotionItems.add("同性");
		emotionItems.add("保密");
		OptionsPickerView<String> aHpickerView = new OptionsPickerView<String>(
				this);
		aHpickerView
				.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2,
							int options3) {
						String value = emotionItems.get(options1);
						mTxtEmotion.setText(value);
						updateProfile(0, null, null, value);
					}
				});
		aHpickerView.setPicker(emotionItems);
		aHpickerView.setCyclic(true);
		aHpickerView.setCancelable(true);
		aHpickerView.setTitle("选择情感状态");
		aHpickerView.show();
	}

	private void showDateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = View.inflate(this, R.layout.dialog_date_time, null);

		final DatePicker datePicker = (DatePicker) view
				.findViewById(R.id.date_picker);
		// 设置最大日期为今天
		datePicker.setMaxDate(System.currentTimeMillis());

		builder.setView(view);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH), null);

		builder.setTitle("选取出生日期");
		builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 获取日期信息
				updateBirth(String.format("%d-%02d-%02d", datePicker.getYear(),
						datePicker.getMonth() + 1, datePicker.getDayOfMonth()));

				dialog.cancel();
			}
		}).setNegativeButton("取 消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});

		Dialog dialog = builder.create();
		dialog.show();
	}

	private void updateBirth(String date) {
		String birth = "";

		if (!date.equals(birth)) {
			// Sends only the birthday field for mUserId. The loading dialog opens in onStart and
			// is closed in both failure overloads and in onSuccess, so it closes whichever
			// callback the handler uses.
			RequestApi.doUserUpdate(Settings.generateRequestUrl("/user/update_user_info.do"), mUserId,
					"birthday", date, new JsonHttpResponseHandler() {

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
						public void onFailure(int statusCode, Header[] headers,
								String responseString, Throwable throwable) {
							super.onFailure(statusCode, headers, responseString,
									throwable);
							dismissLoadingDialog();
						}


						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							dismissLoadingDialog();
							super.onSuccess(statusCode, headers, response);
							UserUpdateModel model = FastJsonUtil.jsonToObject(response.toString(),UserUpdateModel.class);
							if (StringUtils.isRepsonseSuccess(model
									.getResponseCode())) {
								ToastManager.showToast("修改成功");
								// The returned body replaces the whole stored user model, as in
								// doChangeUserInfoRequest.
								mUserPreferences.setUserModel(model.getBody());
							} else {
								ToastManager.showToast(model.getResponseMsg());
							}

						}

					});
		}
	}

	/**
	 * Only the fields sent (sex above 0, non-empty strings) are written to preferences on success.
	 */
	private void updateProfile(final int sex, final String ages, final String starSigns,
			final String marriage) {
		// Sends all four values, with 0 or null for unchanged ones. The loading dialog is closed
		// in both failure overloads as well as on success, so no outcome leaves it open.
		RequestApi.doRegisterCompleteProfile(sex, ages, starSigns, marriage,
				new JsonHttpResponseHandler() {
					@Override
					public void onStart() {
						super.onStart();
						showLoadingDilalog();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						dismissLoadingDialog();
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
						BaseModel model = FastJsonUtil.jsonToObject(response.toString(),
								BaseModel.class);
						// A response without a success code shows no message and saves nothing.
						if (StringUtils
								.isRepsonseSuccess(model.getResponseCode())) {
							ToastManager.showToast("修改成功");
							if (sex > 0) {
								mUserPreferences.setUserSex(sex);
							}
							if (!TextUtils.isEmpty(ages)) {
								mUserPreferences.setUserAges(ages);
							}
							if (!TextUtils.isEmpty(starSigns)) {
								mUserPreferences.setUserStarSigns(starSigns);
							}
							if (!TextUtils.isEmpty(marriage)) {
								mUserPreferences.setUserMarriage(marriage);
							}
						}
					}
				});
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	//防止系统返回键退出时没有更新昵称
	@Override
	public void onBackPressed() {
	 
		String name = mEditNick.getText().toString(); 
		// Sends only a non-blank name that differs from the stored nickname. Either way the page
		// is closed through AppManager instead of the default back handling.
		if (name != null && name.trim().length() > 0 && !name.equals(nickname)) {
			modifyUserInfo(name);
			AppManager.getAppManager().finishActivity(mActivity);

		} else {
			AppManager.getAppManager().finishActivity(mActivity);
		}

	}
	
	public static void goToThisActivity(Activity activity) {

		Intent intent = new Intent();
		intent.setClass(activity, PersonalsettingActivity.class);
		activity.startActivity(intent);
		
	}

	/**
	 * Use this launcher when the caller needs the RESULT_OK that a successful nickname or sex save
	 * sets.
	 */
	public static void goToThisActivityForResult(Activity activity,
			int requestCode) { 
		Intent intent = new Intent();
		intent.setClass(activity, PersonalsettingActivity.class);
		activity.startActivityForResult(intent, requestCode);
		
	}

	@Override
	protected String getPageName() {
		return "个人设置";
	}

}
