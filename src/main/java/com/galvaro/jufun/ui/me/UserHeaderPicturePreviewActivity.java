/*
 * Shows a user's header picture full-screen and, for the current user, lets them replace it. The
 * launcher passes the picture URL and an "is_me" flag; without a URL the screen finishes at once,
 * and the replace button shows only when the flag is set. Replacing goes through an action sheet
 * to the camera or the gallery. onActivityResult then chains either result into a crop step,
 * decodes the cropped temp file, saves it, and returns the saved path under "newFaceImagePath"
 * with RESULT_OK.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.ImageUtils;
import com.galvaro.jufun.common.util.PhotoUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.ActionSheet;
import com.galvaro.jufun.common.view.photoview.PhotoView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class UserHeaderPicturePreviewActivity extends BaseActivity
		implements View.OnClickListener {
	private PhotoView mHeaderView;
	private ImageView mIvBack;
	private String mHeaderUrl;
	private TextView mtvReplaceHeaderPicture;
	private Intent mLastIntent;
	private boolean isMe = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_header_preview);
		swipeBackFlag = false;
		TypefaceHelper.typeface(mActivity);
		initView();
		initData();
	}

	private void initView() {
		mHeaderView = (PhotoView) findViewById(R.id.iv_header_preview);
		mIvBack = (ImageView) findViewById(R.id.iv_back);
		mIvBack.setOnClickListener(this);
		mtvReplaceHeaderPicture = (TextView) findViewById(R.id.mtv_replace_header_picture);
		mtvReplaceHeaderPicture.setOnClickListener(this);
	}

	private void initData() {
		mLastIntent = getIntent();
		mHeaderUrl = mLastIntent.getStringExtra("header_url");
		isMe = mLastIntent.getBooleanExtra("is_me", false);
		updateUI();
	}

	private void updateUI() {
		if (isMe) {
			mtvReplaceHeaderPicture.setVisibility(View.VISIBLE);
		} else {
			mtvReplaceHeaderPicture.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(mHeaderUrl)) {
			ImageLoader.getInstance().displayImage(mHeaderUrl,mHeaderView,
					UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error, true));
		} else {
			// An empty URL leaves nothing to preview, so the screen closes immediately.
			AppManager.getAppManager().finishActivity(this);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			AppManager.getAppManager().finishActivity(mActivity);
			break;
		case R.id.mtv_replace_header_picture:
			showActionSheet();
			break;
		}
	}

	/**
	 * 更换个人照片方式对话框显示
	 * 
	 */
	public void showActionSheet() {
		// Applies the activity theme that carries the sheet's style before the sheet is created.
		setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheet.createBuilder(this, getSupportFragmentManager())
				.setCancelButtonTitle("取消")
				.setOtherButtonTitles("拍照", "从手机相册选择")
				.setCancelableOnTouchOutside(true)
				.setListener(new ActionSheet.ActionSheetListener() {
					@Override
					public void onOtherButtonClick(ActionSheet actionSheet,
                            int index) {
						// Indexes follow the order of setOtherButtonTitles: 0 is the camera and 1
						// is the gallery.
						switch (index) {
						case 0: // 拍照
							ImageUtils.takePicture(mActivity);
							break;
						case 1: // 从手机相册选择 
							ImageUtils.selectPhoto(mActivity);
							break;
						}
					}

					@Override
					public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
					}
				}).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Canceled results are ignored, which leaves the preview open.
		if (resultCode == RESULT_OK) {
			Uri uriCamera = null;
			Uri uriGallery = null;
			switch (requestCode) {
			case 1000:// 从图库选择
				// The gallery returns the chosen image's URI in the data intent, and that URI is
				// passed straight to the crop step.
				uriGallery = data.getData();
				ImageUtils.cropImage(mActivity, uriGallery);
				break;
			case 1001:// 照相获取
				try {
					// The camera result is read from the temp URI supplied by FileUtils, not from
					// data.
					uriCamera = FileUtils.getTempUri();
					ImageUtils.cropImage(mActivity, uriCamera);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 1002:// 裁剪
				try {
					// The crop output is read back from the same temp URI. It is decoded with the
					// screen height as both size bounds (for example 1920 and 1920 on a
					// 1920-pixel-high screen), then saved. If saving yields no path, a toast is
					// shown and the screen stays open; any exception is only logged.
					Uri photoUri = FileUtils.getTempUri();
					if (null != photoUri) {
						Bitmap photo = PhotoUtils.createBitmap(
								photoUri.getPath(),
								DisplayUtils.getScreenHeight(mContext),
								DisplayUtils.getScreenHeight(mContext));
						String path = PhotoUtils.savePhotoToSDCard(photo);
						if (!TextUtils.isEmpty(path)) {
							Intent intent = new Intent();
							intent.putExtra("newFaceImagePath", path);
							setResult(RESULT_OK, intent);
							AppManager.getAppManager().finishActivity(this);
						}else {
							ToastManager.showToast("图片资源未找到");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	@Override
	public String getPageName() {
		return "用户头像预览";
	}

	/**
	 * Starts the screen for a result; isMe controls the replace button, and a successful
	 * replacement returns the new path under "newFaceImagePath".
	 */
	public static void goToThisActivityResult(Activity activity,
			String headerUrl, boolean isMe, int requestCode) {
		Intent intent = new Intent(activity,
				UserHeaderPicturePreviewActivity.class);
		intent.putExtra("header_url", headerUrl);
		intent.putExtra("is_me", isMe);
		activity.startActivityForResult(intent, requestCode);
	}
}
