/*
 * Shows a user's photo album in a pull-to-refresh grid and pages photos from the server ten at a
 * time, using the id of the last loaded photo as the cursor. When the viewed profile is the
 * signed-in user's own, slot 0 of mList holds a local add tile that every reset keeps. Tapping
 * that tile opens a sheet to take a picture or pick from the gallery, and the results come back
 * through onActivityResult to be handed to SubmitPhotoActivity. Tapping any other cell opens
 * AblumPhotoBrowseActivity with the photos minus the add tile.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.AppUserPhoto;
import com.galvaro.jufun.common.model.UserHomePhotoListModel;
import com.galvaro.jufun.common.model.UserPhotoListModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.request.UploadRequest;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.ImageTools;
import com.galvaro.jufun.common.util.ImageUtils;
import com.galvaro.jufun.common.util.PhotoUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.view.ActionSheet;
import com.galvaro.jufun.ui.AblumPhotoBrowseActivity;
import com.galvaro.jufun.ui.multi.MultiImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class AblumActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private PullToRefreshGridView mPullToRefreshGridView;
	private SquarePhotoAdapter mAdapter;
	/**
	 * Shared with mAdapter, so changing it and calling notifyDataSetChanged redraws the grid; when
	 * isMe is true, index 0 is the add tile and not a server photo.
	 */
	private List<AppUserPhoto> mList = new ArrayList<AppUserPhoto>();

	private int userId;
	/**
	 * Paging cursor sent to the server; 0 asks for the first page, and after each load it holds
	 * the id of the last element in mList.
	 */
	private int lastId;
	private static final int REQUEST_IMAGE = 2;
	private ArrayList<String> selectArr = new ArrayList<String>();
	private boolean isMe;
	/**
	 * Whose album is shown, taken from the "intent_extra_id" extra; it defaults to 0.
	 */
	private int profId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ablum);

		// initView must run first because initData ends in loadData, whose callbacks use mAdapter
		// and mPullToRefreshGridView.
		ensuerUi();
	}

	private void ensuerUi() {
		initView();
		initData();
	}

	private void initView() {
		mPullToRefreshGridView = (PullToRefreshGridView) findViewById(R.id.list);
		// 设置适配器
		mAdapter = new SquarePhotoAdapter(mActivity, mList);
		mPullToRefreshGridView.setAdapter(mAdapter);
		mPullToRefreshGridView.setOnItemClickListener(this);

		setLButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});

		// 设置可下拉刷新
		mPullToRefreshGridView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						// A pull-down restarts paging from the top and drops every photo but keeps
						// the add tile, so the reload does not duplicate entries.
						lastId = 0;
						if (isMe && mList.size() > 0) {
							AppUserPhoto addPhoto = mList.get(0);
							mList.clear();
							mList.add(addPhoto);
						} else {
							mList.clear();
						}
						loadData();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						// A pull-up keeps the list and asks for the next page using the current
						// lastId.
						loadData();
					}
				});
	}

	private void initData() {
		// Clearing the flag here means the onResume that follows creation does not start a second
		// reload on top of the loadData call below.
		DataCachePreference.getInstance(mContext).setAblumUploaded(0);
		profId = getIntent().getIntExtra("intent_extra_id", 0);
		userId = UserPreferences.getInstance(mContext).getUserId();
		// Both ids must match and be positive, so a missing extra (0) and a signed-out id of 0 do
		// not count as the user's own album.
		isMe = (userId == profId && userId > 0);
		if (isMe) {
			setTitleName("我的相册");
		} else {
			setTitleName("相册");
		}
		if (isMe) {
			// The add tile's URL is PhotoUtils.PR_LOC_DRAWABLE followed by the drawable's resource
			// id, which marks it as a local image for the photo display code.
			AppUserPhoto addPhoto = new AppUserPhoto();
			addPhoto.setImgUrl("" + PhotoUtils.PR_LOC_DRAWABLE
					+ R.drawable.pic_album_add);
			mList.add(addPhoto);
		}
		loadData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads when the flag reads 1, but the reset, reload and clearing of the flag happen
		// only for the own album with a nonempty list.
		if (DataCachePreference.getInstance(mContext).getAblumUploaded() == 1) {
			lastId = 0;
			if (isMe && mList.size() > 0) {
				AppUserPhoto addPhoto = mList.get(0);
				mList.clear();
				mList.add(addPhoto);
				loadData();
				DataCachePreference.getInstance(mContext).setAblumUploaded(0);
			}
		}
	}

	/**
	 * Requests up to 10 photos of profId after lastId, appends them, then advances lastId. For
	 * example, with mList [add, 31, 30], lastId becomes 30 and the next pull-up passes 30 as the
	 * cursor.
	 */
	private void loadData() {
		showLoadingDilalog();
		try {
			RequestApi.doUserProfilePhotoList(
					Settings.generateRequestUrl("/user/select_user_picture.do"),
					profId, lastId, 10, new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							dismissLoadingDialog();
							UserHomePhotoListModel mUHPLModel = FastJsonUtil
									.jsonToObject(response.toString(),
											UserHomePhotoListModel.class);
							if (StringUtils.isRepsonseSuccess(mUHPLModel
									.getResponseCode())) {
								if (mUHPLModel.getBody() != null) {
									mUHPLModel.getBody().getTotalNumber();
									List<AppUserPhoto> tmpList = mUHPLModel
											.getBody().getUserPhotoList();
									// An empty page on the first load stays silent; only an empty
									// later page (lastId > 0) shows the toast.
									if (tmpList != null && tmpList.size() > 0) {
										mList.addAll(tmpList);
									} else if (lastId > 0) {
										ToastManager
												.showToast(R.string.toast_no_data0);
									}
								}
							}
							// Runs even when the response code is not a success, so the grid
							// always reflects mList after a reply.
							mAdapter.notifyDataSetChanged();
							if (mAdapter != null && mAdapter.getList() != null
									&& !mAdapter.isEmpty()) {
								lastId = mList.get(mAdapter.getList().size() - 1)
										.getId();
							}
							// Ends the pull indicator after success; the failure path below does
							// the same so the grid never stays stuck refreshing.
							mPullToRefreshGridView.onRefreshComplete();
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								Throwable throwable, JSONObject errorResponse) {
							super.onFailure(statusCode, headers, throwable,
									errorResponse);
							mPullToRefreshGridView.onRefreshComplete();
							dismissLoadingDialog();
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doFileUpload(final String path) {
		UploadRequest.doFileUpload(path,
				new UploadRequest.UploadCompleteCallback() {
					@Override
					public void onComplete(String key) {
						RequestApi
								.doUserProfileUpload(
										Settings.generateRequestUrl("/user/insert_user_photo.do"),
										UserPreferences.getInstance(mContext)
												.getUserId(), key,
										new JsonHttpResponseHandler() {
											@Override
											public void onStart() {
												super.onStart();
												showLoadingDilalog();
											}

											@Override
											public void onSuccess(
													int statusCode,
													Header[] headers,
													JSONObject response) {
												dismissLoadingDialog();
												UserPhotoListModel mPLModel = FastJsonUtil
														.jsonToObject(response
																.toString(),
																UserPhotoListModel.class);
												if (StringUtils
														.isRepsonseSuccess(mPLModel
																.getResponseCode())) {

													lastId = 0;
													if (isMe && mList.size() > 0) {
														AppUserPhoto addPhoto = mList
																.get(0);
														mList.clear();
														mList.add(addPhoto);
													} else {
														mList.clear();
													}
													loadData();
												}
											}

											@Override
											public void onFailure(
													int statusCode,
													Header[] headers,
													Throwable throwable,
													JSONObject errorResponse) {
												super.onFailure(statusCode,
														headers, throwable,
														errorResponse);
												dismissLoadingDialog();
											}
										});
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed result is ignored for every request code.
		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {
		case 1000:
			try {
				// The picked image's Uri from the returned intent is handed to the crop step.
				ImageUtils.cropImage(this, data.getData());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case 1001:
			try {
				// This case reads the photo from the shared temp file rather than from the
				// returned intent.
				Uri uriCamera = FileUtils.getTempUri();
				if (uriCamera != null) {
					int degree = ImageTools.readPictureDegree(uriCamera
							.getPath());
					AppLog.d("degree = " + degree);
					// The image is decoded with the screen height as both size bounds.
					Bitmap photo = PhotoUtils.createBitmap(uriCamera.getPath(),
							DisplayUtils.getScreenHeight(mContext),
							DisplayUtils.getScreenHeight(mContext));
					// Rotates 90 degrees per pass until the stored orientation is matched: degree
					// 270 gives three turns, and 0 gives none.
					for (int turned = 0; turned < degree; turned += 90) {
						photo = ImageTools.toturn(photo);
					}
					String path = PhotoUtils.savePhotoToSDCard(photo);
					ArrayList<String> imagePics = new ArrayList<String>();
					imagePics.add(path);
					SubmitPhotoActivity.gotoThisActivity(mActivity, imagePics);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1002:
			if (data != null) {
				try {
					String ImagePath = data.getStringExtra("ImagePath");
					if (!TextUtils.isEmpty(ImagePath)) {
						// The path is forwarded only if a temp Uri can be built for it; the Uri
						// itself is not used further.
						Uri photoUri = FileUtils.getTempUri(ImagePath);
						if (photoUri != null) {
							ArrayList<String> imagePics = new ArrayList<String>();
							imagePics.add(ImagePath);
							SubmitPhotoActivity.gotoThisActivity(mActivity,
									imagePics);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The id becomes profId in the new screen, which decides whose album loads and whether it
	 * counts as the user's own.
	 */
	public static void goToThisActivity(Activity activity, int id) {
		Intent intent = new Intent();
		intent.setClass(activity, AblumActivity.class);
		intent.putExtra("intent_extra_id", id);
		activity.startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// In the own album, position 0 is the add tile, so it opens the capture and pick sheet
		// instead of the viewer.
		if (isMe && position == 0) {
			showActionSheet();
		} else {
			// A copy is made so that removing the add tile for the viewer leaves mList intact. For
			// example, with isMe true, tapping position 3 opens photo index 2 of the copy.
			ArrayList<AppUserPhoto> list = new ArrayList<AppUserPhoto>();
			for (AppUserPhoto photo : mList) {
				list.add(photo);
			}
			int index = position;
			if (isMe) {
				list.remove(0);
				index -= 1;
			}
			if (list.size() > 0 && index >= 0) {
				AblumPhotoBrowseActivity.goToThisActivityForResult(mActivity,
						AblumPhotoBrowseActivity.CODE_ABLUM_VIEW, list, index, isMe, true);
			}
		}
	}

	public void showActionSheet() {
		// The theme is applied before the sheet is built so that it takes on this style.
		setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheet
				.createBuilder(this, getSupportFragmentManager())
				.setCancelButtonTitle("取消")
				.setOtherButtonTitles("拍照", "从手机相册选择")
				.setCancelableOnTouchOutside(true)
				.setListener(new ActionSheet.ActionSheetListener() {
					@Override
					public void onOtherButtonClick(ActionSheet actionSheet,
							int index) {
						switch (index) {
						// Index 0 is the first of the other button titles, the camera option, and
						// index 1 is the gallery option.
						case 0:
							ImageUtils.takePicture(mActivity);
							break;
						case 1:
							MultiImageSelectorActivity
									.goToThisActivityForResult(mActivity, 1, 9,
											1, selectArr, 0);
							break;
						default:
							break;
						}
					}

					@Override
					public void onDismiss(ActionSheet actionSheet,
							boolean isCancel) {

					}
				}).show();
	}

}
