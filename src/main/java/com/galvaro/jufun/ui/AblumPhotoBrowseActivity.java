/*
 * Full-screen swipeable viewer for a list of user photos passed in through the launching Intent,
 * with an optional delete action and an optional save-to-gallery action. initData copies the
 * extras into mList and sets the start index. PhotoPagerAdapter builds one zoomable page per entry
 * of mList, and the page listener keeps index and the "n/total" label in step. A delete asks for
 * confirmation, calls the server, removes the entry from mList, refreshes the adapter and then
 * moves to a neighbouring page, or closes the screen when no photos remain. A save downloads the
 * image on a background thread and registers the file with the system media store.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.AppUserPhoto;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AlertDialogUtils;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.photoview.HackyViewPager;
import com.galvaro.jufun.common.view.photoview.PhotoView;
import com.galvaro.jufun.common.view.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 相册照片浏览
 */
public class AblumPhotoBrowseActivity extends BaseActivity implements View.OnClickListener
{
	public static final int CODE_ABLUM_VIEW = 0X6a;

	private HackyViewPager mPagerV = null;
	private PhotoPagerAdapter mAdapter = null;

	/**
	 * Backing list shared by the adapter, the page label and the delete and save actions, which
	 * read it at position index.
	 */
	private List<AppUserPhoto> mList = new ArrayList<AppUserPhoto>();
	@SuppressWarnings("unused")
	private String curPhotoUrl;

	private TextView tvPage;

	/**
	 * Position of the page on screen, set by initData, page swipes and onDeleteSuccess; delete and
	 * save act on the entry of mList at this position.
	 */
	private int index = 0;
	private View btnDownload;
	private ImageView ivDelete;
	private int profId;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_ablum);
		swipeBackFlag = false;
		TypefaceHelper.typeface(mActivity);
		mPagerV = (HackyViewPager) findViewById(R.id.pager);
		mAdapter = new PhotoPagerAdapter();
		mPagerV.setAdapter(mAdapter);
		tvPage = (TextView) findViewById(R.id.tv_page);
		ivDelete = (ImageView) findViewById(R.id.iv_delete);
		ivDelete.setOnClickListener(this);

		mPagerV.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageSelected(int position)
			{
				index = position;
				updatePageTip();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{
			}
		});
		btnDownload = findViewById(R.id.btn_download);

		initData();
	}

	private void updatePageTip()
	{
		// Shows a 1-based position, so index 0 of 5 photos reads "1/5".
		tvPage.setText(index + 1 + "/" + mList.size());
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_download:
			// Saves the photo of the current page; entries without an image URL are ignored.
			AppUserPhoto photo = mList.get(index);
			String url = photo.getImgUrl();
			if (!TextUtils.isEmpty(url))
			{
				doSaveImageTask(url);
			}
			break;
		case R.id.btn_cancel:
			AppManager.getAppManager().finishActivity(mActivity);
			break;
		case R.id.layout_content:
			AppManager.getAppManager().finishActivity(mActivity);
			break;
		case R.id.iv_delete:
			deletePhoto();
			break;
		default:
			break;
		}
	}

	private void deletePhoto()
	{
		// Nothing is sent to the server until the confirm button is pressed; the cancel button
		// only closes the dialog.
		AlertDialogUtils.show(mActivity, true, "", "确定要删除这张照片吗", "取消", new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		}, "确定", new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				deletePhotoTask();
				dialog.dismiss();

			}
		});

	}

	private void deletePhotoTask()
	{
		// The photo id comes from the current page and the user id from stored preferences.
		int id = mList.get(index).getId();
		int uid = UserPreferences.getInstance(mContext).getUserId();
		RequestApi.doUserProfileDelPhoto(Settings.generateRequestUrl("/user/delete_user_photo.do"), uid, id, new JsonHttpResponseHandler()
		{
			@Override
			public void onStart()
			{
				super.onStart();
				showLoadingDilalog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
			{
				super.onFailure(statusCode, headers, throwable, errorResponse);
				dismissLoadingDialog();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response)
			{
				dismissLoadingDialog();
				BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
				if (StringUtils.isRepsonseSuccess(model.getResponseCode()))
				{
					// Removes the entry at the current index, then notifyDataSetChanged makes the
					// adapter rebuild its pages from the shorter list.
					mList.remove(mList.get(index));
					mAdapter.notifyDataSetChanged();
					onDeleteSuccess();
				} else
				{
					// On a non-success response code the list stays unchanged and the server's
					// message is shown.
					ToastManager.showToast(model.getResponseMsg());
				}
			}
		});
	}

	private void onDeleteSuccess()
	{
		// Marks that a photo was deleted; initData resets this flag to 0 whenever the screen
		// opens.
		DataCachePreference.getInstance(mContext).setAblumUploaded(1);
		int size = mList.size();
		// Steps back one page, clamped at 0. Deleting page 3 of 3 leaves size 2 and index 1, shown
		// as "2/2". Deleting page 1 of 3 gives index -1, which is clamped to 0. Deleting the only
		// photo leaves size 0, so the screen closes.
		index--;
		if (index < 0)
		{
			index = 0;
		}
		updatePageTip();
		if (size > 0 && index < size)
		{
			mPagerV.setCurrentItem(index);
		} else
		{
			AppManager.getAppManager().finishActivity(this);
		}
	}

	private void doSaveImageTask(String url)
	{
		// The button stays disabled until onPostExecute, so a second download cannot start while
		// one is running.
		btnDownload.setClickable(false);
		new AsyncTask<String, Void, File>()
		{
			@Override
			protected void onPreExecute()
			{
				super.onPreExecute();
				ToastManager.showToast("开始下载");
			}

			@Override
			protected void onPostExecute(File result)
			{
				super.onPostExecute(result);
				btnDownload.setClickable(true);
				// A null file from FileUtils.saveImg means nothing was saved and no message is
				// shown.
				if (result != null)
				{
					try
					{
						// Copies the file into the system image store; if this throws
						// FileNotFoundException the error is only logged, and the scan broadcast
						// and toast still follow.
						MediaStore.Images.Media.insertImage(getContentResolver(), result.getAbsolutePath(), result.getName(), null);
					}
					catch (FileNotFoundException e)
					{
						e.printStackTrace();
					}
					// 最后通知图库更新
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + result.getPath())));
					ToastManager.showToast("已保存至本地相册");
				}
			}

			@Override
			protected File doInBackground(String... params)
			{
				String url = params[0];
				return FileUtils.saveImg(url);
			}
		}.execute(url);
	}

	private void initData()
	{
		// Clears the deletion flag that onDeleteSuccess sets to 1.
		DataCachePreference.getInstance(mContext).setAblumUploaded(0);
		boolean showDelete = getIntent().getBooleanExtra("intent_show_delete", false);
		boolean showDownload = getIntent().getBooleanExtra("intent_show_download", false);
		if (showDelete)
		{
			ivDelete.setVisibility(View.VISIBLE);
		}
		if (!showDownload)
		{
			btnDownload.setVisibility(View.GONE);
		}
		@SuppressWarnings("unchecked")
		ArrayList<AppUserPhoto> photoArr = (ArrayList<AppUserPhoto>) getIntent().getSerializableExtra("intent_extra_list");
		// A missing or empty list leaves mList as it was.
		if (photoArr != null && photoArr.size() > 0)
		{
			mList.clear();
			mList.addAll(photoArr);
		}
		// Read from the extra, or 0 when the extra is absent.
		index = getIntent().getIntExtra("intent_extra_index", 0);
		if (mList.size() > 0)
		{
			updatePageTip();
		}
		mAdapter.notifyDataSetChanged();
		mPagerV.setCurrentItem(index);
	}

	@Override
	public String getPageName()
	{
		return "图片预览";
	}

	/**
	 * Opens the viewer without the delete and download flags, so both read false in initData and
	 * the download button is hidden.
	 */
	public static void goToThisActivity(Activity fromActivity, ArrayList<AppUserPhoto> datas, int position)
	{
		Intent intent = new Intent(fromActivity, AblumPhotoBrowseActivity.class);
		intent.putExtra("intent_extra_list", datas);
		intent.putExtra("intent_extra_index", position);
		fromActivity.startActivity(intent);
	}

	/**
	 * Same as goToThisActivity, but started for a result with requestCode, and the caller sets
	 * whether each action button is shown.
	 */
	public static void goToThisActivityForResult(Activity fromActivity, int requestCode, ArrayList<AppUserPhoto> performanceImages, int position, boolean isShowDelete,
			boolean isShowDownload)
	{
		Intent intent = new Intent(fromActivity, AblumPhotoBrowseActivity.class);
		intent.putExtra("intent_extra_list", performanceImages);
		intent.putExtra("intent_extra_index", position);
		intent.putExtra("intent_show_download", isShowDownload);
		intent.putExtra("intent_show_delete", isShowDelete);
		fromActivity.startActivityForResult(intent, requestCode);
	}

	class PhotoPagerAdapter extends PagerAdapter
	{
		/**
		 * Counts how many of the following getItemPosition calls must still answer POSITION_NONE.
		 */
		private int mChildCount = 0;
		@Override
		public int getCount()
		{
			return mList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			PhotoItemHolder holder = new PhotoItemHolder();
			// Each page is inflated fresh with no view reuse, and destroyItem simply removes it
			// from the container.
			View view = LayoutInflater.from(AblumPhotoBrowseActivity.this).inflate(R.layout.photo_item, null);
			holder.photoView = (PhotoView) view.findViewById(R.id.iv_photo);
			view.setTag(holder);
			// An empty URL leaves the page without an image.
			if (!TextUtils.isEmpty(mList.get(position).getImgUrl()))
			{
				ImageLoader.getInstance().displayImage(mList.get(position).getImgUrl(), holder.photoView, UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error, true));
			}
			// Tapping the photo closes the viewer.
			holder.photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener()
			{
				@Override
				public void onPhotoTap(View view, float x, float y)
				{
					AppManager.getAppManager().finishActivity(mActivity);
				}
			});
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			if (object instanceof View)
			{
				PhotoItemHolder tag = (PhotoItemHolder) ((View) object).getTag();
				container.removeView((View) object);
			}
		}
		@Override  
		public void notifyDataSetChanged() {
			// Records the item count before ViewPager asks for the position of each existing page.
			mChildCount = getCount();  
			super.notifyDataSetChanged();
		}

		@Override  
		public int getItemPosition(Object object)   {
			// POSITION_NONE makes ViewPager destroy and recreate that page, so after a deletion
			// the existing pages are rebuilt from the updated mList instead of keeping stale
			// images. After mChildCount answers the counter reaches 0, and the default
			// POSITION_UNCHANGED is returned again.
			if ( mChildCount > 0) {
				mChildCount --;
				return POSITION_NONE;
			}
			return super.getItemPosition(object);
		}
	}
	class PhotoItemHolder
	{
		public PhotoView photoView;
	}
}
