/*
 * Shows the signed-in user's profile settings and lets the user edit them. computeDataRate reads
 * the cached profile from UserPreferences into fields that serve both as the displayed values and
 * as the baseline for later comparison, scores profile completeness, and then calls UpdateUI to
 * fill the views. Pickers, action sheets and child activities change only what is displayed; the
 * Save button compares the displayed values with the baseline and posts the changed fields. The
 * avatar flow goes from camera or gallery through cropping, compression and upload to reporting
 * the storage key to the server. After each successful server update, computeDataRate reloads
 * everything.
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
import android.view.View.OnClickListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.UserUpdateModel;
import com.galvaro.jufun.common.model.UserUploadFaceModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.request.UploadRequest;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AlertDialogUtils;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.ImageUtils;
import com.galvaro.jufun.common.util.PhotoUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.ActionSheet;
import com.galvaro.jufun.common.view.ActionSheet.ActionSheetListener;
import com.galvaro.jufun.common.view.CircleImageView;
import com.galvaro.jufun.common.view.wheelview.OptionsPickerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.Header;
import org.json.JSONObject;

public class PersonalSettingActivityV2 extends BaseActivity {
	private final static String TAG = PersonalSettingActivityV2.class.getSimpleName();
	/**
	 * Not read anywhere in this class.
	 */
	private final static int DUOJU_NUM = 1;
	private EditText mEditNick;
	private TextView mEditPhone;
	private CircleImageView mImgHead;
	private ImageView mivUpdateHeaderLogo;
	private ImageView mivRate;
	private RelativeLayout mLayoutHead;
	private RelativeLayout mLayoutPicture;
	private RelativeLayout mLayoutNick;
	private RelativeLayout mLayoutSex;
	private RelativeLayout mLayoutAge;//年龄
	private RelativeLayout mLayoutHoroscope;//星座
	private RelativeLayout mLayoutEmotion;//情感状态
	private RelativeLayout mLayoutSign;//签名
	private RelativeLayout mLayoutModifypwd;//变更密码
	private RelativeLayout mLayoutcontact;//联系人
	private RelativeLayout mLayoutduoju;
	private TextView mTvSign;//签名
	private TextView mTvDateRate;//完成度
	private TextView mTvPictureNum;
	private TextView mTxtDuoju;
	private ImageView img_duoju_arrow;
	private TextView mTxtSex;
	private TextView mTxtAccount;
	private TextView mTxtAge;//年龄
	private TextView mTxtHoroscope;//星座
	private TextView mTxtEmotion;//情感状态
	private TextView mTxtChangePwdValue;//修改密码
	private TextView mTvSetPasswordTag;//改密码或者为设置密码
	private UserPreferences mUserPreferences;
	/**
	 * Avatar URL from preferences; UpdateUI may append a sizing suffix to it, and computeDataRate
	 * reloads it before every UpdateUI call, so the suffix is added at most once per refresh.
	 */
	private String url;
	/**
	 * Baseline nickname; changeInfoCommit sends "nickName" only when the edited text differs from
	 * it.
	 */
	private String nickname;
	private int mRateValue = 0;//百分比
	private int mPictureCount = 0; //图片数量
	private String duojuNum;
	private String mPhoneNumber;
	private String mAge;//年龄
	private String mHoroscope;//星座
	private String mEmotion;//情感状态
	private String userSign;
	/**
	 * Pending signature shown on screen; it is compared against userSign on save and is never null
	 * once UpdateUI has run.
	 */
	private String alterSignStr;

	private boolean isMe = false;// false 代表不是自己看自己，反正看别人。
	private int isUserFace = 1;// 1未传头像，2传了头像

	private int mUserId;
	private int loginType;
	private int passwordTag;//设置标记，1 未设置，2已设置
	private int mChangeSex = 0;//修改过性别的，0表示没有修改
	private int mSex = -1; //1男 2女

	private ImageView mImgSexArrow;//箭头

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_setting_v2);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	/**
	 * Reads the launch extras before computeDataRate, because the completion score depends on
	 * isUserFace and the picture label uses mPictureCount.
	 */
	private void ensureUi() {
		setTitleName(R.string.personal_setting);
		setRTitleText("保存");
		setRButtonOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				changeInfoCommit();
			}
		});
		// All three extras have defaults, so a launch through goToThisActivity behaves as viewing
		// another user with no avatar and zero pictures.
		isMe = getIntent().getBooleanExtra("isMe", false);
		isUserFace = getIntent().getIntExtra("isUserFace", 1);
		mPictureCount = getIntent().getIntExtra("pictureCount", 0);

		mTxtSex = (TextView) findViewById(R.id.txt_sex);
		mTxtChangePwdValue = (TextView) findViewById(R.id.change_pwd_value);
		mTvSetPasswordTag = (TextView) findViewById(R.id.mtv_set_password_tag);
		mEditNick = (EditText) findViewById(R.id.met_nickname);
		mEditPhone = (TextView) findViewById(R.id.met_phone);
		mImgHead = (CircleImageView) findViewById(R.id.header_logo);
		mivUpdateHeaderLogo = (ImageView) findViewById(R.id.miv_update_header_logo);
		mivRate = (ImageView) findViewById(R.id.miv_rate);
		mLayoutHead = (RelativeLayout) findViewById(R.id.rl_headpic);
		mLayoutPicture = (RelativeLayout) findViewById(R.id.rl_picture);
		mLayoutNick = (RelativeLayout) findViewById(R.id.rl_nickname);
		mLayoutAge = (RelativeLayout) findViewById(R.id.rl_age);
		mLayoutHoroscope = (RelativeLayout) findViewById(R.id.rl_horoscope);
		mLayoutEmotion = (RelativeLayout) findViewById(R.id.rl_emotion);
		mLayoutSign = (RelativeLayout) findViewById(R.id.rl_sign);
		mLayoutSex = (RelativeLayout) findViewById(R.id.rl_sex);
		mLayoutModifypwd = (RelativeLayout) findViewById(R.id.rl_modifypwd);
		mLayoutcontact = (RelativeLayout) findViewById(R.id.rl_contact);
		mLayoutduoju = (RelativeLayout) findViewById(R.id.rl_duoju);
		mTvSign = (TextView) findViewById(R.id.mtv_sign);
		mTvDateRate = (TextView) findViewById(R.id.mtv_date_rate);
		mTvPictureNum = (TextView) findViewById(R.id.txt_picture_num);
		mTxtDuoju = (TextView) findViewById(R.id.txt_duoju);
		mTxtAccount = (TextView) findViewById(R.id.txt_account);
		img_duoju_arrow = (ImageView) findViewById(R.id.img_duoju_arrow);
		mTxtAge = (TextView) findViewById(R.id.txt_age);
		mTxtHoroscope = (TextView) findViewById(R.id.txt_horoscope);
		mTxtEmotion = (TextView) findViewById(R.id.txt_emotion);
		mImgSexArrow = (ImageView) findViewById(R.id.ic_left_sex);

		mLayoutcontact.setOnClickListener(clickListener);
		mLayoutHead.setOnClickListener(clickListener);
		mLayoutAge.setOnClickListener(clickListener);
		mLayoutHoroscope.setOnClickListener(clickListener);
		mLayoutEmotion.setOnClickListener(clickListener);
		mLayoutSign.setOnClickListener(clickListener);
		mLayoutSex.setOnClickListener(clickListener);
		mLayoutModifypwd.setOnClickListener(clickListener);
		mLayoutduoju.setOnClickListener(clickListener);
		mImgHead.setOnClickListener(clickListener);
		mivUpdateHeaderLogo.setOnClickListener(clickListener);
		mLayoutPicture.setOnClickListener(clickListener);
		setLButtonOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});

		computeDataRate();
	}

	/**
	 * Builds a JSON body holding only the fields that differ from the cached baseline, creating
	 * the object the first time a change is found. If nothing differs, jsonObject stays null and
	 * no request or toast is issued. Any exception from JSONObject.put is caught and printed.
	 */
	private void changeInfoCommit() {
		try {
			// An empty or whitespace-only nickname stops the whole save, even when other fields
			// changed.
			if (TextUtils.isEmpty(mEditNick.getText().toString().trim())) {
				ToastManager.showToast("昵称不能为空!");
				return;
			}
			String name = mEditNick.getText().toString().trim();
			JSONObject jsonObject = null;
			if (!TextUtils.isEmpty(name)
					&& !name.equals(nickname)) {
				jsonObject = new JSONObject();
				jsonObject.put("nickName", name);
			}
			// mChangeSex stays 0 unless the action sheet picked a value and the confirmation was
			// not cancelled; it is also skipped when equal to the cached sex.
			if (mChangeSex > 0 && mChangeSex != mSex) {
				if (jsonObject == null) {
					jsonObject = new JSONObject();
				}
				jsonObject.put("sex", mChangeSex);
			}
			// Age, horoscope and emotion are read back from their TextViews, because the pickers
			// only write the text and never update a field.
			String age = "";
			if (!TextUtils.isEmpty(mTxtAge.getText())) {
				age = mTxtAge.getText().toString();
			}
			if (!TextUtils.isEmpty(age)
					&& !age.equals(mAge)) {
				if (jsonObject == null) {
					jsonObject = new JSONObject();
				}
				jsonObject.put("ages", age);
			}
			String horoscope = "";
			if (!TextUtils.isEmpty(mTxtHoroscope.getText())) {
				horoscope = mTxtHoroscope.getText().toString();
			}
			if (!TextUtils.isEmpty(horoscope)
					&& !horoscope.equals(mHoroscope)) {
				if (jsonObject == null) {
					jsonObject = new JSONObject();
				}
				jsonObject.put("starSigns", horoscope);
			}
			String emotion = "";
			if (!TextUtils.isEmpty(mTxtEmotion.getText())) {
				emotion = mTxtEmotion.getText().toString();
			}
			if (!TextUtils.isEmpty(emotion)
					&& !emotion.equals(mEmotion)) {
				if (jsonObject == null) {
					jsonObject = new JSONObject();
				}
				jsonObject.put("marriage", emotion);
			}
			// Unlike the other fields, the signature is sent even when empty, so clearing a
			// non-empty signature posts an empty "signature" value.
			if (TextUtils.isEmpty(alterSignStr)) {
				alterSignStr = "";
			}
			if (!alterSignStr.equals(userSign)) {
				if (jsonObject == null) {
					jsonObject = new JSONObject();
				}
				jsonObject.put("signature", alterSignStr);
			}
			if (jsonObject != null) {
				doChangeUserInfoRequest(jsonObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	/**
	 * Weighted completion score: avatar 20 (only when isUserFace is 2), nickname 15, sex 20, age
	 * 10, horoscope 5, emotion 5, signature 15, password set 10, for a maximum of 100. For
	 * example, nickname, sex and signature alone give 15+20+15 = 50. Also refreshes every baseline
	 * field, so it must run again after any server update.
	 */
	private void computeDataRate() {
		// 初始化 基本信息
		loginType = DataCachePreference.getInstance(mContext).getLoginType();
		mUserPreferences = UserPreferences.getInstance(mContext);
		mUserId = mUserPreferences.getUserId();
		// Reset so repeated calls after updates don't accumulate onto the previous score.
		mRateValue = 0;
		// 头像
		url = mUserPreferences.getUserAvatar();
		if (!TextUtils.isEmpty(url) && isUserFace == 2) {
			mRateValue = mRateValue + 20;
		}
		// 昵称
		nickname = mUserPreferences.getUserName();
		if (!TextUtils.isEmpty(nickname)) {
			mRateValue = mRateValue + 15;
		}
		// 性别
		mSex = mUserPreferences.getUserSex();
		if (mSex > 0) {
			mRateValue = mRateValue + 20;
		}
		// 年龄
		mAge = mUserPreferences.getUserAges();
		if (!TextUtils.isEmpty(mAge)) {
			mRateValue = mRateValue + 10;
		}
		// 星座
		mHoroscope = mUserPreferences.getUserStarSigns();
		if (!TextUtils.isEmpty(mHoroscope)) {
			mRateValue = mRateValue + 5;
		}
		// 情感状态
		mEmotion = mUserPreferences.getUserMarriage();
		if (!TextUtils.isEmpty(mEmotion)) {
			mRateValue = mRateValue + 5;
		}
		// 个性签名
		userSign = mUserPreferences.getUserSignature();
		if (!TextUtils.isEmpty(userSign)) {
			mRateValue = mRateValue + 15;
		}
		// 手机
		mPhoneNumber = mUserPreferences.getUserPhone();
		// Only passwordTag 2 (already set) adds to the score.
		passwordTag = mUserPreferences.getPasswordTag(); // 密码变更标志
		if (passwordTag == 2) {
			mRateValue = mRateValue + 10;
		}
		mTvDateRate.setText("完成度" + mRateValue + "%");
		int screenWidth = DisplayUtils.getScreenWidth(this);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mivRate.getLayoutParams();
		// The bar width is the score's share of the screen width, e.g. 55% on a 1080-pixel screen
		// gives 55*1080/100 = 594; a score of 0 falls back to a fixed width of 19 instead of zero.
		if (mRateValue <= 0) {
			lp.width = 19;
		} else {
			lp.width = mRateValue * screenWidth / 100;
		}
		mivRate.setLayoutParams(lp);
		UpdateUI();
	}

	/**
	 * 更新 UI
	 */
	private void UpdateUI() {
		if (!TextUtils.isEmpty(url)) {

			// URLs not already in the image-service form get a 240x240 resize suffix appended
			// before loading.
			if (!QiNiuImageUrlDef.isQiNiuImageUrl(url)) {
				url += QiNiuImageUrlDef.getQINiuImageUrl(0,
						(new Double(240)).intValue(),
						(new Double(240)).intValue());
			}

			AppLog.i("me avatar url= " + url);
			ImageLoader.getInstance().displayImage(
					url,
					mImgHead,
					UIHelper.buildDisplaySimpleImageOptions(
							R.drawable.headpic_default, true));
		}

		if (isMe) {
			mivUpdateHeaderLogo.setVisibility(View.VISIBLE);
		} else {
			mivUpdateHeaderLogo.setVisibility(View.GONE);
		}

		try {
			String sexStr = "";
			if (mSex == 1) {
				sexStr = "男";
			} else if (mSex == 2) {
				sexStr = "女";
			}
			mTxtSex.setText(sexStr);
			// Once a sex is stored, the row is disabled and its arrow hidden, so sex can be chosen
			// only while the cached value is 0 or below.
			if (mSex > 0) {
				mImgSexArrow.setVisibility(View.INVISIBLE);
				mLayoutSex.setEnabled(false);
			} else {
				mImgSexArrow.setVisibility(View.VISIBLE);
				mLayoutSex.setEnabled(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		mTvPictureNum.setText(mPictureCount + "张");
		mEditNick.setText(nickname);

		// Empty cached values leave whatever text the views already hold instead of clearing them.
		if(!TextUtils.isEmpty(mAge)){
			mTxtAge.setText(mAge);
		}
		if(!TextUtils.isEmpty(mHoroscope)){
			mTxtHoroscope.setText(mHoroscope);
		}
		if(!TextUtils.isEmpty(mEmotion)){
			mTxtEmotion.setText(mEmotion);
		}
		// Resets the pending signature to the freshly loaded baseline, discarding any unsaved edit
		// whenever the UI is refreshed.
		if (!TextUtils.isEmpty(userSign)) {
			alterSignStr = userSign;
			mTvSign.setText(userSign);
		} else {
			alterSignStr = "";
		}
		if (!TextUtils.isEmpty(mPhoneNumber)) { // 设置电话号码
			mEditPhone.setText(mPhoneNumber);
		}

		// Both branches show the same label; only loginType 13 with passwordTag 1 sets the "not
		// set" text, and the other branch keeps the tag's existing text.
		if (loginType == 13 && passwordTag == 1) {// 未设置密码
			mTxtChangePwdValue.setText("密码");
			mTvSetPasswordTag.setVisibility(View.VISIBLE);
			mTvSetPasswordTag.setText("未设置");
		} else {
			mTxtChangePwdValue.setText("密码");
			mTvSetPasswordTag.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Index 0 of the sheet maps to sex 1, and any other index maps to 2. The label is updated at
	 * once, and then the confirmation dialog is shown.
	 */
	private void changeSex() {
		String[] sex = { "男", "女" };
		AlertDialogUtils.showActionSheet(mActivity, new ActionSheetListener() {

			@Override
			public void onOtherButtonClick(ActionSheet actionSheet,
					int whichButton) {
				if (whichButton == 0) {
					mChangeSex = 1;
				} else {
					mChangeSex = 2;
				}
				mTxtSex.setText(mChangeSex == 1 ? "男" : "女");
				showAlert();
			}

			@Override
			public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
			}
		}, sex);
	}

	/**
	 * Cancelling resets mChangeSex to 0 so the next save won't send sex, although the label keeps
	 * the picked text; confirming only dismisses and keeps the pending value.
	 */
	private void showAlert() {
		AlertDialogUtils.showV3(mActivity, "", "性别确定后不可修改哦", "取消",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface,
							int i) {
						dialogInterface.dismiss();
						mChangeSex = 0;
					}
				}, "确定", new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface,
							int i) {
						dialogInterface.dismiss();
					}
				});
	}

	/**
	 * On a success code, stores the returned profile, recomputes the score and baseline, and sets
	 * RESULT_OK so a caller that used goToThisActivityForResult can tell that the profile changed;
	 * otherwise it shows the server's message.
	 */
	private void doChangeUserInfoRequest(JSONObject jsonObjectBody) {
		HttpHelper.doPost(Settings.generateRequestUrl("/user/update_user_info.do"),
				jsonObjectBody, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				UserUpdateModel model = FastJsonUtil.jsonToObject(
						response.toString(), UserUpdateModel.class);
				if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
					UserPreferences.getInstance(mContext).setUserModel(
							model.getBody());
					computeDataRate();
					setResult(RESULT_OK);

					ToastManager.showToast("修改成功");
				} else {
					ToastManager.showToast(model.getResponseMsg());
				}

			}
		});
	}

	public void showActionSheet() {
		ActionSheet.createBuilder(this, getSupportFragmentManager())
		.setCancelButtonTitle("取消")
		.setOtherButtonTitles("拍照",
				"从手机相册选择")
		.setCancelableOnTouchOutside(true).setListener(actionSheetListener)
		.show();
	}

	/**
	 * Only buttons 0 and 1 are handled; any other index does nothing. Results come back through
	 * onActivityResult.
	 */
	private ActionSheetListener actionSheetListener = new ActionSheetListener() {
		@Override
		public void onOtherButtonClick(ActionSheet actionSheet, int whichButton) {
			switch (whichButton) {
			case 0:// 拍照
				ImageUtils.takePicture(mActivity);
				break;
			case 1:// 图库
				ImageUtils.selectPhoto(mActivity);
				break;
			}
		}

		@Override
		public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored for every request code.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Codes 1000 and 1001 both lead to cropping, one from the returned intent's URI and
			// one from the shared temp URI; 1002 then reads the cropped image back from that temp
			// URI.
			case 1000:
				Uri uri = data.getData();
				ImageUtils.cropImage(mActivity, uri);
				break;
			case 1001:
				uri = FileUtils.getTempUri();
				ImageUtils.cropImage(mActivity, uri);
				break;
			case 1002:
				try {
					Uri picUri = FileUtils.getTempUri();
					if (picUri != null) {
						// 压缩 Bitmap
						Bitmap photo = PhotoUtils.createBitmap(
								picUri.getPath(),
								DisplayUtils.getScreenHeight(mContext),
								DisplayUtils.getScreenHeight(mContext));
						// The new avatar appears at once, before the upload starts and whether or
						// not it succeeds.
						mImgHead.setImageBitmap(photo);
						String portraitPath = PhotoUtils.savePhotoToSDCard(photo);
						// 请求网络 上传图片
						doFileUpload(portraitPath);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// This overwrites the nickname baseline as well as the field, so a save right after it
			// sees no nickname difference.
			case ConstantDef.REQUEST_CODE_NICK_NAME:
				nickname = data
				.getStringExtra("intent_extra_username");
				if (nickname != null) {
					mEditNick.setText(nickname);
				}
				break;
			case ConstantDef.REQUEST_CODE_CHANGE_SEX:
				// Writes mSex, not mChangeSex, so this path changes the display and the baseline
				// but adds nothing to the next save.
				mSex = data.getIntExtra("intent_extra_sex", 0);
				String sexStr = "";
				if (mSex == 1) {
					sexStr = "男";
				} else if (mSex == 2) {
					sexStr = "女";
				}
				mTxtSex.setText(sexStr);
				break;
			case ConstantDef.REQUEST_CODE_SETTING_DUOJUNUM:
				duojuNum = data
				.getStringExtra("duojuNum");
				if (duojuNum != null) {
					mTxtDuoju.setText(duojuNum);
				}
				break;
			case ConstantDef.REQUEST_CODE_USER_SET_SIGN:
				// A null intent or an empty result both become "", which a save then treats as
				// clearing the signature.
				if (data != null) {
					alterSignStr = data.getStringExtra("SignStr");
					if (TextUtils.isEmpty(alterSignStr)) {
						alterSignStr = "";
					}
				} else {
					alterSignStr = "";
				}
				mTvSign.setText(alterSignStr);
				break;
			default:
				break;
			}
		}

	}

	/**
	 * 上传文件
	 */
	private void doFileUpload(String filePath) {
		// 上传头像
		UploadRequest.doFileUpload(filePath, new UploadRequest.UploadCompleteCallback() {
			@Override
			public void onComplete(String keyStr) {
				// 七牛上传成功后回调方法
				doUpLoadFaceUrl(keyStr);
			}
		});
	}

	// 上传图片路径
	private void doUpLoadFaceUrl(String keyStr) {
		// An empty key from the upload callback skips the server update silently.
		if (!TextUtils.isEmpty(keyStr)) {
			RequestApi.uploadAvatar(
					Settings.generateRequestUrl("/user/update_user_face_url.do"),
					mUserId, keyStr, new JsonHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					UserUploadFaceModel faceModel = FastJsonUtil
							.jsonToObject(response.toString(),
									UserUploadFaceModel.class);
					if (StringUtils.isRepsonseSuccess(faceModel
							.getResponseCode())) {
						ToastManager.showToast("上传头像成功");
						// Setting isUserFace to 2 before recomputing lets the avatar count its 20
						// points in the score.
						if (!TextUtils.isEmpty(faceModel.getBody().getFaceUrl())) {
							isUserFace = 2;
							mUserPreferences.setUserAvatar(faceModel.getBody()
									.getFaceUrl());
							computeDataRate();
						}

					}
				}
			});
		}
	}

	/**
	 * The selection only updates mTxtAge; the value reaches the server on the next save through
	 * changeInfoCommit. options1 indexes the five-item list, and the other two option indexes are
	 * ignored.
	 */
	private void showAge() {
		final ArrayList<String> ageItems=new ArrayList<String>();
		ageItems.add("80后");
		ageItems.add("85后");
		ageItems.add("90后");
		ageItems.add("95后");
		ageItems.add("00后");
		OptionsPickerView aHpickerView = new OptionsPickerView(this);
		aHpickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				String value = ageItems.get(options1);
				mTxtAge.setText(value);
			}
		});
		aHpickerView.setPicker(ageItems);//条件选择器
		aHpickerView.setCyclic(false);
		aHpickerView.setCancelable(true);
		aHpickerView.setTitle("选择年龄");
		aHpickerView.show();
	}

	/**
	 * Same pattern as showAge with twelve entries; the chosen text is sent as "starSigns" on save.
	 */
	private void showHorascope() {
		final ArrayList<String> horascopeItems=new ArrayList<String>();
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
		OptionsPickerView aHpickerView = new OptionsPickerView(this);
		aHpickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				String value = horascopeItems.get(options1);
				mTxtHoroscope.setText(value);
			}
		});
		aHpickerView.setPicker(horascopeItems);//条件选择器
		aHpickerView.setCyclic(false);
		aHpickerView.setCancelable(true);
		aHpickerView.setTitle("选择星座");
		aHpickerView.show();
	}

	/**
	 * Same pattern as showAge; the chosen text is sent as "marriage" on save.
	 */
	private void showEmotion() {
		final ArrayList<String>emotionItems=new ArrayList<String>();
		emotionItems.add("未婚");
		emotionItems.add("恋爱中");
		emotionItems.add("已婚");
		emotionItems.add("同性");
		emotionItems.add("保密");
		OptionsPickerView aHpickerView = new OptionsPickerView(this);
		aHpickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				String value = emotionItems.get(options1);
				mTxtEmotion.setText(value);
			}
		});
		aHpickerView.setPicker(emotionItems);//条件选择器
		aHpickerView.setCyclic(false);
		aHpickerView.setCancelable(true);
		aHpickerView.setTitle("选择情感状态");
		aHpickerView.show();
	}

	private OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.header_logo:
			case R.id.miv_update_header_logo:// 修改头像
				// The action sheet style is set on the activity theme before the sheet is built.
				setTheme(R.style.ActionSheetStyleIOS7);
				showActionSheet();
				break;
			case R.id.rl_nickname:// 昵称
				NicknameActivity.goToThisActivityForResult(mActivity,
						ConstantDef.REQUEST_CODE_NICK_NAME, mUserId, nickname);

				break;
			case R.id.rl_modifypwd:// 修改密码
				// 跳转到修改密码界面
				ChangePasswordActivity.goToThisActivity(mActivity,
						mUserId);

				break;
			case R.id.rl_contact:// 导入联系人
				AddContactActivity.goToThisActivity(mActivity);
				break;
			case R.id.rl_picture:// 相册

				AblumActivity.goToThisActivity(mActivity, mUserId);

				break;
			case R.id.rl_sign:// 签名
				String signStr = "";
				// Passes the pending, possibly unsaved, signature rather than the cached one, and
				// never null.
				if(!TextUtils.isEmpty(alterSignStr)){
					signStr = alterSignStr;
				}
				UserAboutSelfSignActivity
				.goToThisActivityResult(mActivity,signStr, ConstantDef.REQUEST_CODE_USER_SET_SIGN);
				break;
			case R.id.rl_duoju:
				// Opens the editor only while the label shows exactly the "not set" placeholder;
				// once a value is returned and displayed, taps do nothing.
				if (mTxtDuoju.getText().equals("未设置")) {
					DuojuhaoActivity.goToThisActivityForActivity(mActivity, ConstantDef.REQUEST_CODE_SETTING_DUOJUNUM);
				}
				break;
			case R.id.rl_sex:
				// Closes the keyboard, which may be open from the nickname field, before showing a
				// sheet or picker.
				UIHelper.hideInputMethod();
				changeSex();
				break;
			case R.id.rl_age:
				UIHelper.hideInputMethod();
				showAge();
				break;
			case R.id.rl_horoscope:
				UIHelper.hideInputMethod();
				showHorascope();
				break;
			case R.id.rl_emotion:
				UIHelper.hideInputMethod();
				showEmotion();
				break;
			}
		}
	};

	/**
	 * Date picker limited to today and starting on today; both buttons only cancel the dialog, and
	 * the picked date is not read back here.
	 */
	private void showDateDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = View.inflate(this, R.layout.dialog_date_time, null);
		DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
		datePicker.setMaxDate(System.currentTimeMillis());
		builder.setView(view);

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis() );

		datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH), null);


		builder.setTitle("选取出生日期");
		builder.setPositiveButton("确  定", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		}).setNegativeButton("取 消", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		Dialog dialog = builder.create();
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	protected String getPageName() {
		return "个人设置";
	}

	/**
	 * Routes back through AppManager, the same as the left title button.
	 */
	@Override
	public void onBackPressed() {
		AppManager.getAppManager().finishActivity(mActivity);
	}

	/**
	 * Starts the activity without extras and without a result, so isMe is false and the avatar
	 * does not count toward the score until an upload sets isUserFace.
	 */
	public static void goToThisActivity(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, PersonalSettingActivityV2.class);
		activity.startActivity(intent);
	}

	/**
	 * The extras set here are the ones ensureUi reads; isUserFace should be 2 when the user
	 * already has an uploaded avatar.
	 */
	public static void goToThisActivityForResult(Activity activity,
			boolean isMe, int pictureCount, int isUserFace, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, PersonalSettingActivityV2.class);
		intent.putExtra("isMe", isMe);
		intent.putExtra("pictureCount", pictureCount);
		intent.putExtra("isUserFace", isUserFace);
		activity.startActivityForResult(intent, requestCode);
	}
}
