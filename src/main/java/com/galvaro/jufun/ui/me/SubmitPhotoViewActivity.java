/*
 * Shows a list of local image file paths as swipeable full-screen pages, with a page counter, an
 * optional delete action and an optional save-to-gallery action. Callers start it through the two
 * static launchers, which put the list, start index and flags into the intent; initData reads them
 * back, fills mList and moves the pager to the index. PhotoPagerAdapter builds each page straight
 * from mList, so every change to mList must be followed by notifyDataSetChanged to rebuild the
 * pages. Tapping a photo, pressing back or deleting the last photo each finish with RESULT_OK and
 * the current list under "key_photo_list", so a caller started for a result gets the list after
 * any deletions.
 */
package com.galvaro.jufun.ui.me;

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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AlertDialogUtils;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.view.photoview.HackyViewPager;
import com.galvaro.jufun.common.view.photoview.PhotoView;
import com.galvaro.jufun.common.view.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class SubmitPhotoViewActivity extends BaseActivity implements View.OnClickListener {

	public static final int CODE_SUBMIT_PHOTO_VIEW = 108;
	
	private View btnDownload;
	private TextView tvPage;
	private ImageView ivDelete;
	private PhotoPagerAdapter mAdapter = null;
	private HackyViewPager mPagerV = null;
	private String curPhotoUrl;
	private int profId;
	/**
	 * Paths of the photos shown, one page per entry. This is also the list handed back to the
	 * caller, so deletions made here are what the caller receives.
	 */
	private ArrayList<String> mList = new ArrayList<String>();
	/**
	 * Position of the page in view; delete and save both act on the entry at this position.
	 */
	private int index = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_photo_view);
		swipeBackFlag = false;

		TypefaceHelper.typeface(mActivity);

		mPagerV = (HackyViewPager) findViewById(R.id.pager);
		mAdapter = new PhotoPagerAdapter();
		mPagerV.setAdapter(mAdapter);

		tvPage = (TextView) findViewById(R.id.tv_page);
		ivDelete = (ImageView) findViewById(R.id.iv_delete);
		ivDelete.setOnClickListener(this);
		
		// Keeps index in step with the visible page, so the counter and delete act on the photo
		// actually shown.
		mPagerV.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				index = position;
				updatePageTip();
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
	 * Shows a one-based position over the total; for example, index 0 in a list of 3 gives "1/3".
	 */
	private void updatePageTip() {
		tvPage.setText((index + 1) + "/" + mList.size());
	}

	/**
	 * Builds one PhotoView page per entry of mList when the pager asks for it, and detaches it
	 * when the pager discards it.
	 */
	class PhotoPagerAdapter extends PagerAdapter {

		/**
		 * Example: with 3 child views, the next three getItemPosition calls return POSITION_NONE
		 * and later calls fall back to the default answer.
		 */
		private int mChildCount = 0;

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The key object returned by instantiateItem is the page view itself, so an identity
			// comparison matches a view to its key.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			if (object instanceof View) {
				PhotoItemHolder holder = (PhotoItemHolder) ((View) object).getTag();
				container.removeView((View) object);
			}
		}

		@Override
		public int getItemPosition(Object object) {
			// Forces every page to be recreated after a data change
			if (mChildCount > 0) {
				mChildCount--;
				return POSITION_NONE;
			}
			return super.getItemPosition(object);
		}

		@Override
		public void notifyDataSetChanged() {
			// Each page the pager holds gets POSITION_NONE once, so starting the countdown at
			// the pager's child count covers every child after a change.
			mChildCount = mPagerV.getChildCount();
			super.notifyDataSetChanged();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			PhotoItemHolder holder = new PhotoItemHolder();
			// Inflated without a parent because instantiateItem attaches the view itself below and
			// also returns it as the page key.
			View view = LayoutInflater.from(SubmitPhotoViewActivity.this).inflate(R.layout.submit_photo_item, null);
			holder.photoView = (PhotoView) view.findViewById(R.id.iv_photo);
			view.setTag(holder);
			if (!TextUtils.isEmpty(mList.get(position))) {
				ImageLoader.getInstance().displayImage("file://" + mList.get(position), holder.photoView);
			}
			// A tap on any photo closes the preview and returns the list, possibly shortened, to
			// the caller.
			holder.photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
				@Override
				public void onPhotoTap(View view, float x, float y) {
					Intent intent = new Intent();
					intent.putExtra("key_photo_list", mList);
					setResult(RESULT_OK, intent);
					AppManager.getAppManager().finishActivity(mActivity);
				}
			});
			container.addView(view);
			return view;
		}
	}

	class PhotoItemHolder {
		public PhotoView photoView;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_delete://删除
			deletePhotoDialog();
			break;
		case R.id.btn_download:
			// Saves the photo currently in view; an empty path is skipped.
			String url = mList.get(index);
			if(!TextUtils.isEmpty(url)){
				doSaveImageTask(url); 
			}
			break;
		// Cancel and a tap on the content area both close the screen without setting a result.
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
	
	/**
	 * Only the confirm button runs deletePhoto; the cancel button just closes the dialog.
	 */
	private void deletePhotoDialog() {
		AlertDialogUtils.show(mActivity, true, "", "确定要删除这张照片吗", "取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss(); 
			}
		}, "确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				deletePhoto();
				dialog.dismiss();
			}
		});
		
	}

	/**
	 * Removes the current photo and moves to the previous one. Example: with 3 photos at index 2,
	 * the list drops to 2 and the index goes to 1, showing "2/2". At index 0 the index stays 0, so
	 * the next photo slides into place. When the list becomes empty, the screen finishes with the
	 * empty list as its result.
	 */
	private void deletePhoto() {
		mList.remove(index);
		// Runs right after the removal so the pager sees the new count and recreates its pages
		// before setCurrentItem is called.
		mAdapter.notifyDataSetChanged();
		
		final int size = mList.size();
		index = index - 1;
		if (index < 0) {
			index = 0;
		}
		updatePageTip();
		if(size>0 && index<size){
			mPagerV.setCurrentItem(index);
		}else {
			Intent intent = new Intent();
			intent.putExtra("key_photo_list", mList);
			setResult(RESULT_OK, intent);
			AppManager.getAppManager().finishActivity(this);
		}
	}
	
	/**
	 * Saves the image through FileUtils.saveImg on a background thread. Back on the main thread,
	 * it registers the file in the media store and broadcasts a scan request so gallery apps list
	 * it. The button stays unclickable until the task completes, which stops repeated presses from
	 * starting parallel saves. A null result only re-enables the button.
	 */
	private void doSaveImageTask(String url) {
		  

		btnDownload.setClickable(false);
		
		new AsyncTask<String, Void, File>(){   
			  
            @Override  
            protected void onPreExecute() {   
              super.onPreExecute();  
              ToastManager.showToast("开始下载");  
            }   
              
            @Override  
            protected void onPostExecute( File result) {   
              super.onPostExecute(result);  
              btnDownload.setClickable(true);  
              if(result != null){    
                try {    
                  // If insertImage fails, the error is only logged; the scan broadcast and success
                  // toast still follow.
                  MediaStore.Images.Media.insertImage(getContentResolver(), result.getAbsolutePath(), result.getName(), null);    
                } catch (FileNotFoundException e) {    
                  e.printStackTrace();    
                }     
             
                // 最后通知图库更新    
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + result.getPath())));   
                  
                ToastManager.showToast("已保存至本地相册");  
              }  
            }  
              
            @Override  
            protected File doInBackground(String... params) {  
              // 根据下载的图片地址进行图片的下载  
              String url = params[0];  
              return FileUtils.saveImg(url);  
            }  
            
		}.execute(url); 
		
	}

	/**
	 * The delete icon is only made visible when requested, and the download button is hidden
	 * unless requested.
	 */
	private void initData() {
		boolean showDelete = getIntent().getBooleanExtra("intent_show_delete", false);
		boolean showDownload = getIntent().getBooleanExtra("intent_show_download", false);
		if(showDelete){
			ivDelete.setVisibility(View.VISIBLE);
		}
		if(!showDownload){
			btnDownload.setVisibility(View.GONE);
		}
		
		@SuppressWarnings("unchecked")
		ArrayList<String> photoArr = (ArrayList<String>) getIntent().getSerializableExtra("intent_extra_list");
		// A null or empty list leaves mList empty, so the pager has no pages and the counter text
		// is not set.
		if (photoArr != null && photoArr.size() > 0) {
			mList.clear();
			mList.addAll(photoArr);
		}
		index = getIntent().getIntExtra("intent_extra_index", 0);
		if(mList.size()>0){
			updatePageTip();	
		}  
		// Tells the pager that mList has been filled, so it creates pages before the jump to
		// index.
		mAdapter.notifyDataSetChanged();
		mPagerV.setCurrentItem(index);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the current list as the result instead of the default back handling;
		// any other key goes to the base class.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			Intent intent = new Intent();
			intent.putExtra("key_photo_list", mList);
			setResult(RESULT_OK, intent);
			AppManager.getAppManager().finishActivity(this);
		}else {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	@Override
	public String getPageName() {
		return "图片预览";
	}
	
	/**
	 * Starts the screen without expecting a result. The absent flags read as false, so the
	 * download button is hidden.
	 */
	public static void goToThisActivity(Activity activity, ArrayList<String> list, int index) { 
		Intent intent = new Intent(activity, SubmitPhotoViewActivity.class);
		intent.putExtra("intent_extra_list", list);
		intent.putExtra("intent_extra_index", index);
		activity.startActivity(intent);
	}

	/**
	 * Starts the screen for a result; the returned intent carries the edited list under
	 * "key_photo_list".
	 */
	public static void goToThisActivityForResult(Activity activity, int requestCode, ArrayList<String> list, int index, boolean showDelete, boolean showDownload) { 
		Intent intent = new Intent(activity, SubmitPhotoViewActivity.class);
		intent.putExtra("intent_extra_list", list);
		intent.putExtra("intent_extra_index", index);
		intent.putExtra("intent_show_download", showDownload);
		intent.putExtra("intent_show_delete", showDelete);
		activity.startActivityForResult(intent, requestCode);
	}

	

}
