/*
 * Shows a swipeable, zoomable gallery of image URLs passed in the launching intent, opening at a
 * given page, with a dot indicator kept in step with the pager. The pager adapter reads straight
 * from mList, which initData fills after the adapter is attached and then signals with
 * notifyDataSetChanged. The download button saves the current page's image in a background task,
 * adds it to the system gallery and broadcasts a media scan. Tapping a photo, the cancel button or
 * the content area closes the screen.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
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

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.FlowIndicator;
import com.galvaro.jufun.common.view.photoview.HackyViewPager;
import com.galvaro.jufun.common.view.photoview.PhotoView;
import com.galvaro.jufun.common.view.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class WebPhotoViewActivity extends BaseActivity {

	private HackyViewPager mPagerV= null;
	private PhotoPagerAdapter mAdapter = null;
	private List<String> mList = new ArrayList<String>();
	private FlowIndicator indicator;
	/**
	 * The current page, set from the intent at start and by onPageSelected; onClick uses it to
	 * pick the URL to save.
	 */
	private int index = 0;
	private View btnDownload;
	private String curPhotoUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_photo_view);
		swipeBackFlag = false;
		TypefaceHelper.typeface(mActivity);
		
		mPagerV = (HackyViewPager) findViewById(R.id.pager);
		indicator = (FlowIndicator) findViewById(R.id.indicator);
		
		mAdapter = new PhotoPagerAdapter();
		mPagerV.setAdapter(mAdapter);
		// Keeps index and the indicator's selected dot in step with swipes; the two scroll
		// callbacks are left empty.
		mPagerV.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				index = position;
				indicator.setSeletion(index);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		
		btnDownload = findViewById(R.id.btn_download);
		
		initData();
	}

	/**
	 * Dispatches by view id: download saves the URL at index when it is non-empty, cancel and
	 * layout_content both close the screen, and any other id does nothing.
	 */
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.btn_download:
			String url = mList.get(index);
			if(!TextUtils.isEmpty(url)){
				doSaveImageTask(url);
			}
			break;
		case R.id.btn_cancel:
			AppManager.getAppManager().finishActivity(mActivity);
			break;
		
		case R.id.layout_content:
			AppManager.getAppManager().finishActivity(mActivity);
			break;

		default:
			break;
		}
	}
	
	private void doSaveImageTask(String url) {
		// The button stays unclickable from here until onPostExecute, so repeated taps cannot
		// start overlapping saves.
		btnDownload.setClickable(false);
		new AsyncTask<String, Void, File>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				ToastManager.showToast("开始下载");
			}
			
			@Override
			protected void onPostExecute(File result) {
				super.onPostExecute(result);
				btnDownload.setClickable(true);
				// A null result from FileUtils.saveImg skips the gallery insert, the broadcast and
				// the success toast, leaving only the start toast shown.
				if (result != null) {
					try {
						// insertImage adds the saved file to the media store under the file's own
						// name; a FileNotFoundException is only logged, and the scan broadcast and
						// success toast still follow.
						MediaStore.Images.Media.insertImage(getContentResolver(),
						        result.getAbsolutePath(), result.getName(), null);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}

					// Asks the media scanner to index the saved file through its file URI.
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
					        + result.getPath())));
					
					ToastManager.showToast("已保存至本地相册");
				}
			}

			@Override
			protected File doInBackground(String... params) {
				String url = params[0];
				return FileUtils.saveImg(url);
			}
			
		}.execute(url);
	}

	private void initData(){
		// The raw cast accepts the serializable list that goToThisActivity stored; a missing or
		// empty extra leaves mList unchanged.
		@SuppressWarnings({ "unchecked", "rawtypes" })
		ArrayList<String> photoArr = (ArrayList) getIntent().getSerializableExtra("intent_extra_list");
		if(photoArr!=null&&photoArr.size()>0){
			mList.clear();
			mList.addAll(photoArr);
		}
		indicator.setCount(mList.size());
		// With zero or one photo there is nothing to page through, so the indicator is hidden.
		if(mList.size()<2)
			indicator.setVisibility(View.GONE);
		// For example, a list of 3 URLs with index 2 opens on the third photo;
		// notifyDataSetChanged comes first so the pager knows the new count before setCurrentItem.
		index = getIntent().getIntExtra("intent_extra_index", 0);
		mAdapter.notifyDataSetChanged();
		mPagerV.setCurrentItem(index);
	}
	
	@Override
	public String getPageName() {
		return "图片预览";
	}

	/**
	 * Puts the list and the start page under the keys that initData reads.
	 */
	public static void goToThisActivity(Activity act,ArrayList<String> photoArr,int index){
		Intent intent = new Intent(act,WebPhotoViewActivity.class);
		intent.putExtra("intent_extra_list", photoArr);
		intent.putExtra("intent_extra_index", index);
		act.startActivity(intent);
	}

	/**
	 * Stored as each page view's tag, so a page view can be mapped back to its PhotoView.
	 */
	class PhotoItemHolder {
		public PhotoView photoView;
	}
	
	class PhotoPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are keyed by their root view, which instantiateItem returns as the page
			// object.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			PhotoItemHolder holder = new PhotoItemHolder();
			// Inflated with a null parent and added to the container by hand below, as the pager
			// adapter contract requires.
			View view = LayoutInflater.from(WebPhotoViewActivity.this).inflate(R.layout.photo_item, null);
			holder.photoView = (PhotoView)view.findViewById(R.id.iv_photo);
			view.setTag(holder);
			// An empty URL gives a page with no image; any other URL loads through ImageLoader
			// with options built around pic_load_error.
			if(!TextUtils.isEmpty(mList.get(position))){
				ImageLoader.getInstance().displayImage(mList.get(position), holder.photoView,UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error,true));
			}

			// Tapping any photo closes the screen, the same as the cancel button.
			holder.photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
				
				@Override
				public void onPhotoTap(View view, float x, float y) {
					AppManager.getAppManager().finishActivity(mActivity);
				}
			});
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view that instantiateItem added for this position.
			if (object instanceof View) {
				View view = (View) object;
				PhotoItemHolder holder = (PhotoItemHolder) view.getTag();
				container.removeView((View) object);
			}
		}
	}
	
}
