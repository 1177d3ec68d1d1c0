/*
 * Handles the sign-up step where the user picks an avatar and types a nickname, and keeps the Next
 * button enabled only when both are set. Tapping the avatar opens an action sheet that starts the
 * camera or gallery flow through ImageUtils. Results come back in onActivityResult, which crops
 * the picture, rotates it upright, saves it and uploads it with changeAvatar. That upload sets
 * mAvatarUrl, which available() checks together with the nickname text. Next then posts the
 * nickname, stores the returned user model and opens RegisterCompleteProfileActivity.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.UserUpdateModel;
import com.galvaro.jufun.common.model.UserUploadFaceModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.request.UploadRequest;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.ImageTools;
import com.galvaro.jufun.common.util.ImageUtils;
import com.galvaro.jufun.common.util.PhotoUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.view.ActionSheet;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener; onClick dispatches on the clicked view's id.
 */
public class RegisterUploadAvatarActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText etNickName;
	private TextView tvNext;
	private ImageView mImgAccountClear;
	private ImageView ivAvatar;
	/**
	 * Stays null until the server confirms an avatar upload, so Next stays disabled until then
	 * even if a nickname is typed.
	 */
	private String mAvatarUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_upload_avatar);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	private void ensureUi() {
		initView();
		initData();
	}

	private void initView() {
		tvNext = (TextView) findViewById(R.id.tv_next);
		tvNext.setOnClickListener(this);

		etNickName = (EditText) findViewById(R.id.et_nickname);
		mImgAccountClear = (ImageView) findViewById(R.id.miv_account_clear);
		mImgAccountClear.setOnClickListener(this);
		ivAvatar = (ImageView) findViewById(R.id.avatar);
		ivAvatar.setOnClickListener(this);
		// Only onTextChanged does work. It shows the clear icon whenever there is text and
		// recomputes the Next button state on every edit.
		etNickName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (TextUtils.isEmpty(s)) {
					mImgAccountClear.setVisibility(View.INVISIBLE);
				} else {
					mImgAccountClear.setVisibility(View.VISIBLE);
				}
				// This enable-and-colour logic is repeated in the avatar upload callback, so both
				// checks run whichever of the two inputs is filled last.
				if (available()) {
					tvNext.setEnabled(true);
					tvNext.setBackgroundColor(getResources().getColor(
							R.color.main_red));
				} else {
					tvNext.setEnabled(false);
					tvNext.setBackgroundColor(getResources().getColor(
							R.color.option_pressed));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	private void initData() {
	}

	/**
	 * True only when both the uploaded avatar URL and the nickname are non-empty; a nickname of
	 * only spaces still counts as non-empty.
	 */
	private boolean available() {
		String name = etNickName.getText().toString();
		return !TextUtils.isEmpty(mAvatarUrl) && !TextUtils.isEmpty(name);
	}

	/**
	 * Starts this screen with an explicit intent and no extras.
	 */
	public static void goToThisActivity(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, RegisterUploadAvatarActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_next:
			// Checked again here so a click on a button that has not yet been disabled still sends
			// no request.
			if (available()) {
				doChangeUserInfoRequest();
			}
			break;
		case R.id.avatar:
			showActionSheet();
			break;
		case R.id.miv_account_clear:
			etNickName.setText("");
			break;
		// Hides the soft keyboard using the clicked view's window token.
		case R.id.layout_page:
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		default:
			break;
		}

	}

	/**
	 * Sends only the nickname; the avatar is already stored on the server by the earlier face-URL
	 * request. A JSONException can only come from put, and it is just printed.
	 */
	private void doChangeUserInfoRequest() {

		try {
			JSONObject jsonObject = new JSONObject();
			String name = etNickName.getText().toString();
			jsonObject.put("nickName", name);
			HttpHelper.doPost(
					Settings.generateRequestUrl("/user/update_user_info.do"),
					jsonObject, new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							super.onSuccess(statusCode, headers, response);
							UserUpdateModel userUpdateModel = FastJsonUtil
									.jsonToObject(response.toString(),
											UserUpdateModel.class);
							if (StringUtils.isRepsonseSuccess(userUpdateModel
									.getResponseCode())) {
								// keep the locally stored password tag
								int papasswordTag = UserPreferences.getInstance(
										mContext).getPasswordTag();
								// Only a positive stored tag replaces the server value; for
								// example, a stored tag of 0 leaves the tag from the response
								// untouched.
								if (papasswordTag > 0) {
									userUpdateModel.getBody().setPasswordTag(
											papasswordTag);
								}
								UserPreferences.getInstance(mContext)
										.setUserModel(userUpdateModel.getBody());
								// Moves on to the next sign-up screen only after the new user
								// model is saved locally.
								RegisterCompleteProfileActivity
										.goToThisActivity(mActivity);
							} else {
								ToastManager.showToast(userUpdateModel
										.getResponseMsg());
							}
						}
					});
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public void showActionSheet() {
		// 使用iOS7风格的ActionSheet
		setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheet
				.createBuilder(this, getSupportFragmentManager())
				.setCancelButtonTitle("取消")
				.setOtherButtonTitles("拍照",
						"从相册中选取")
				.setCancelableOnTouchOutside(true)
				.setListener(new ActionSheet.ActionSheetListener() {

					@Override
					public void onDismiss(ActionSheet actionSheet,
							boolean isCancel) {
					}

					@Override
					public void onOtherButtonClick(ActionSheet actionSheet,
							int index) {
						// Indexes follow the order of the other-button titles: 0 is the first
						// (camera via takePicture), 1 is the second (gallery via selectPhoto).
						switch (index) {
						case 0:
							ImageUtils.takePicture(mActivity);
							break;
						case 1:
							ImageUtils.selectPhoto(mActivity);
							break;
						default:
							break;
						}

					}
				}).show();
	}

	/**
	 * Two chained network steps: first the file at path is uploaded and yields a key, then that
	 * key and the stored user id are sent to the face-URL endpoint.
	 */
	private void changeAvatar(String path) {
		UploadRequest.doFileUpload(path, new UploadRequest.UploadCompleteCallback() {
			@Override
			public void onComplete(String key) {
				// An empty key ends the flow silently, with no toast and mAvatarUrl left
				// unchanged.
				if (!TextUtils.isEmpty(key)) {
					final int mUserId = UserPreferences.getInstance(mContext)
							.getUserId();
					RequestApi.uploadAvatar(Settings.generateRequestUrl("/user/update_user_face_url.do"), mUserId, key,
							new JsonHttpResponseHandler() {
								@Override
								public void onSuccess(int statusCode,
										Header[] headers,
										JSONObject response) {
									super.onSuccess(statusCode, headers,
											response);
									UserUploadFaceModel model = FastJsonUtil
											.jsonToObject(response.toString(),
													UserUploadFaceModel.class);
									if (StringUtils.isRepsonseSuccess(model
											.getResponseCode())) {
										ToastManager.showToast("上传头像成功");
										String picURl=model.getBody().getFaceUrl();
										// Setting the URL first lets available() see it before the
										// button state is recomputed.
										mAvatarUrl = picURl;
										if (available()) {
											tvNext.setEnabled(true);
											tvNext.setBackgroundColor(getResources().getColor(
													R.color.main_red));
										} else {
											tvNext.setEnabled(false);
											tvNext.setBackgroundColor(getResources().getColor(
													R.color.option_pressed));
										}
								
										// The stored avatar is only overwritten when the server
										// returned a non-empty URL.
										if (!TextUtils.isEmpty(model.getBody()
												.getFaceUrl())) {
											UserPreferences
													.getInstance(mContext)
													.setUserAvatar(
															model.getBody()
																	.getFaceUrl());
										}
									} else {
										ToastManager.showToast(model
												.getResponseMsg());
									}
								}
							});
				}

			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, so the avatar and button state stay as they
		// were.
		if (resultCode == RESULT_OK) {
			Uri uri = null;
			Uri uriCamera = null;
			switch (requestCode) {
			case 1000:
				// Uses the URI returned in the result intent and sends it to cropping.
				uri = data.getData();
				ImageUtils.cropImage(mActivity, uri);
				break;
			case 1001:
				// Uses the shared temp URI instead of the result intent and sends it to cropping.
				uriCamera = FileUtils.getTempUri();
				ImageUtils.cropImage(mActivity, uriCamera);
				break;
			case 1002:
				try {
					// Reads the picture from the shared temp URI.
					Uri uri2 = FileUtils.getTempUri();
					if (null != uri2) {
						int degree = ImageTools.readPictureDegree(uri2
								.getPath());
						AppLog.d("degree = " + degree);
						// Decodes with the screen height as both size limits.
						Bitmap bitmap = PhotoUtils.createBitmap(uri2.getPath(),
								DisplayUtils.getScreenHeight(mContext),
								DisplayUtils.getScreenHeight(mContext));
						// Applies toturn once per 90 degrees of the orientation read; for example,
						// 180 gives two calls and 0 gives none.
						for (int turned = 0; turned < degree; turned += 90) {
							bitmap = ImageTools.toturn(bitmap);
						}
						// The saved copy's path is what gets uploaded, while the in-memory bitmap
						// is shown right away, before the upload finishes.
						String directory = PhotoUtils.savePhotoToSDCard(bitmap);
						ivAvatar.setImageBitmap(bitmap);
						changeAvatar(directory);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception during decode, rotate or save shows a failure toast, and no
					// upload starts.
					ToastManager.showToast("头像处理失败");
				}
				break;
			default:
				break;
			}
		}
	}

}
