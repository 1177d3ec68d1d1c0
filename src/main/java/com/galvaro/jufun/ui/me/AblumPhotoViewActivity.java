/*
 * Shows album photos passed in the intent as full-screen pages, starting at a given index with an
 * "n/total" title. The current index drives the title, download and delete. A successful delete
 * removes the photo from mList, steps back one page and closes the screen when none remain. When
 * opened for the owner, leaving through cancel, back or deleting the last photo returns the
 * updated list under "key_photo_list". A download-complete receiver lives from creation until
 * destruction.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.model.AppUserPhoto;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.DownloadTask;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.receiver.DownloadReceiver;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

public class AblumPhotoViewActivity extends BaseActivity {
	private ViewPager mPagerV = null;
	private PhotoPagerAdapter mAdapter = null;
	private ImageButton btnDownload;
	private ImageButton btnRemove;
	private ImageButton btnCancel;
	private String curPhotoUrl;
	/**
	 * Local copy of the intent's list that deletes shrink; it is also what is returned as the
	 * result.
	 */
	private ArrayList<AppUserPhoto> mList = new ArrayList<AppUserPhoto>();
	/**
	 * Position of the page on screen, kept in step by the page listener and used by every button
	 * action.
	 */
	private int index = 0;
	private TextView tvTitle;
	private boolean isMe = false;
	private DownloadReceiver mDownloadReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ablum_photo_view);
		swipeBackFlag = false;
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	/**
	 * initView comes first because initData uses mAdapter and mPagerV.
	 */
	private void ensureUi() {
		initView();
		initData();
		registerDownloadReceiver();
	}

	private void registerDownloadReceiver() {
		mDownloadReceiver = new DownloadReceiver();
		// Registered for the lifetime of the screen and paired with the unregister call in
		// onDestroy.
		registerReceiver(mDownloadReceiver, new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	private void initView() {
		tvTitle = (TextView) findViewById(R.id.tv_title);
		mPagerV = (ViewPager) findViewById(R.id.pager);
		mAdapter = new PhotoPagerAdapter();
		mPagerV.setAdapter(mAdapter);

		btnRemove = (ImageButton) findViewById(R.id.btn_remove);
		// Ownership comes from the caller's "is_me" extra; INVISIBLE hides the remove button but
		// keeps its space in the layout.
		isMe = getIntent().getBooleanExtra("is_me", false);
		if (isMe) {
			btnRemove.setVisibility(View.VISIBLE);
		} else {
			btnRemove.setVisibility(View.INVISIBLE);
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_download:
			// Downloads the photo of the current page and does nothing when its URL is empty.
			String url = mList.get(index).getImgUrl();
			if (!TextUtils.isEmpty(url)) {
				DownloadTask.saveImage(url);
			}
			break;
		case R.id.btn_remove:
			deletePhotoTask();
			break;
		case R.id.btn_cancel:
			if (isMe) {
				Intent intent = new Intent();
				// Returns mList, which may be shorter than the list passed in after deletes.
				intent.putExtra("key_photo_list", mList);
				setResult(RESULT_OK, intent);
			}
			AppManager.getAppManager().finishActivity(this);
			break;

		default:
			break;
		}
	}

	private void initData() {
		// The list extra must be present; addAll on a null list would throw.
		ArrayList<AppUserPhoto> list = (ArrayList<AppUserPhoto>) getIntent()
				.getSerializableExtra("key_photo_list");
		mList.addAll(list);
		index = getIntent().getIntExtra("index", 0);
		mAdapter.notifyDataSetChanged();
		// The pager already starts at page 0, so only a later start page needs moving to.
		if (index > 0) {
			mPagerV.setCurrentItem(index);
		}
		updateTitle();

		// Registered after the initial jump, so index keeps the value from the extra until the
		// user swipes.
		mPagerV.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				index = position;
				updateTitle();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	private void updateTitle() {
		// Shows a 1-based position, for example "1/5" at index 0 of 5 photos.
		tvTitle.setText((index + 1) + "/" + mList.size());
	}

	private void deletePhotoTask() {
		// The photo id is read when the request is sent, and the success handler removes the entry
		// at index as it is when the reply arrives.
		int id = mList.get(index).getId();
		int uid = UserPreferences.getInstance(mContext).getUserId();
		RequestApi.doUserProfileDelPhoto(Settings
				.generateRequestUrl("/user/delete_user_photo.do"), uid, id,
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
						dismissLoadingDialog();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						dismissLoadingDialog();
						BaseModel mBaseModel = FastJsonUtil.jsonToObject(
								response.toString(), BaseModel.class);
						if (StringUtils.isRepsonseSuccess(mBaseModel
								.getResponseCode())) {
							// The photo is removed by object, then the adapter rebuilds every page
							// because getItemPosition returns POSITION_NONE.
							mList.remove(mList.get(index));
							mAdapter.notifyDataSetChanged();
							onDeleteSuccess();
						} else {
							ToastManager.showToast(mBaseModel.getResponseMsg());
						}
					}
				});
	}

	/**
	 * Moves back one page but not below 0. Deleting index 2 of 5 leaves 4 and shows index 1, and
	 * deleting index 0 stays at 0, showing the photo that was second. When none remain, the list
	 * is returned and the screen closes.
	 */
	private void onDeleteSuccess() {
		int size = mList.size();
		index = index - 1;
		if (index < 0) {
			index = 0;
		}
		updateTitle();
		if (size > 0 && index < size) {
			mPagerV.setCurrentItem(index);
		} else {
			if (isMe) {
				Intent intent = new Intent();
				intent.putExtra("key_photo_list", mList);
				setResult(RESULT_OK, intent);
			}
			AppManager.getAppManager().finishActivity(this);
		}
	}

	/**
	 * Each page is inflated fresh from mList with no recycling, and each page view is its own key
	 * object.
	 */
	class PhotoPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final PhotoItemHolder holder = new PhotoItemHolder();
			View view = LayoutInflater.from(AblumPhotoViewActivity.this)
					.inflate(R.layout.item_ablum_photo, null);
			holder.photoView = (ImageView) view.findViewById(R.id.iv_photo);
			holder.mimgLoading = (ImageView) view
					.findViewById(R.id.loading_progressbar);
			view.setTag(holder);

			String url = mList.get(position).getImgUrl();
			// An empty or null URL leaves the page blank with no spinner.
			if (url != null && !url.equals("")) {
				ImageLoader.getInstance().displayImage(url, holder.photoView,
						new ImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri,
									View view) {
								// The frame animation starts as loading begins and is hidden on
								// completion or failure; a cancelled load leaves it as it is.
								holder.mimgLoading.setVisibility(View.VISIBLE);
								holder.mimgLoading
										.setBackgroundResource(R.drawable.loading_refresh_frame);
								AnimationDrawable anim = (AnimationDrawable) holder.mimgLoading
										.getBackground();
								anim.start();
							}

							@Override
							public void onLoadingFailed(String imageUri,
									View view, FailReason failReason) {
								holder.mimgLoading.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								holder.mimgLoading.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingCancelled(String imageUri,
									View view) {
							}
						});
			}
			container.addView(view);
			return view;
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			if (object instanceof View) {
				PhotoItemHolder holder = (PhotoItemHolder) ((View) object)
						.getTag();
				container.removeView((View) object);
			}

		}

	}

	/**
	 * The page's views, stored as the page view's tag.
	 */
	class PhotoItemHolder {
		public ImageView photoView;
		public ImageView mimgLoading;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mDownloadReceiver != null) {
			unregisterReceiver(mDownloadReceiver);
		}
	}

	@Override
	public void onBackPressed() {
		// Back does the same as the cancel button, returning the list for the owner before
		// closing.
		if (isMe) {
			Intent intent = new Intent();
			intent.putExtra("key_photo_list", mList);
			setResult(RESULT_OK, intent);
		}
		AppManager.getAppManager().finishActivity(this);
	}

	/**
	 * Starts without a request code; the fragment overload below starts it for a result with the
	 * given requestCode.
	 */
	public static void goToThisActivityResult(Activity activity,
			ArrayList<AppUserPhoto> list, int index, boolean isMe) {
		Intent intent = new Intent(activity, AblumPhotoViewActivity.class);
		intent.putExtra("key_photo_list", list);
		intent.putExtra("index", index);
		intent.putExtra("is_me", isMe);
		activity.startActivity(intent);
	}

	public static void goToThisActivityResult(BaseFragment baseFragment,
			ArrayList<AppUserPhoto> list, int index, boolean isMe,
			int requestCode) {
		Intent intent = new Intent(baseFragment.getActivity(),
				AblumPhotoViewActivity.class);
		intent.putExtra("key_photo_list", list);
		intent.putExtra("index", index);
		intent.putExtra("is_me", isMe);
		baseFragment.startActivityForResult(intent, requestCode);
	}

}
