/*
 * Pages through images in a ViewPager and lets the user toggle which ones are selected, up to
 * mDesireImageCount. picList holds the selection. targetList holds the pages: totalPics in preview
 * mode, opened at FIRSTPOS, or otherwise a copy of picList. Each page change sets curIndex and
 * refreshes the select icon and send label from picList. Cancel and Back return picList with
 * isClickSure 0. Send returns it with isClickSure 1, or, when GOTOWAY is not 1, closes
 * MultiImageSelectorActivity and opens SubmitPhotoActivity.
 */
package com.galvaro.jufun.ui.multi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.ui.me.SubmitPhotoActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class PreviewPicturesActivity extends BaseActivity{
	public static final String EXTRA_SELECT_COUNT = "max_select_count";
	private ViewPager pager;
	private TextView tvCancel,tvSend;
	private ImageView ivSelect;
	
	private ArrayList<String> picList = new ArrayList<String>();
	private ArrayList<String> totalPics = new ArrayList<String>();
	/**
	 * Fixed when the screen is created; toggling selection changes picList only, never the pages.
	 */
	private ArrayList<String> targetList = new ArrayList<String>();
	private MyPagerAdapter adapter;
	private int firstPos;
	private int mDesireImageCount;
	private boolean priviewFlag;
	private int gotoWay = 1;
	/**
	 * Stays 0 in non-preview mode until the user swipes, which matches firstPos being forced to 0
	 * there.
	 */
	private int curIndex;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview_pictures);
		/** 禁止向右滑动退出此activity */
		swipeBackFlag = false;
		pager = (ViewPager) findViewById(R.id.pager);
		tvCancel = (TextView) findViewById(R.id.tv_cancel);
		tvSend = (TextView) findViewById(R.id.tv_send);
		ivSelect = (ImageView) findViewById(R.id.iv_select);
		
		picList = getIntent().getStringArrayListExtra("PICS");
		totalPics = getIntent().getStringArrayListExtra("TOTALPICS");
		firstPos = getIntent().getIntExtra("FIRSTPOS", 0);
		priviewFlag = getIntent().getBooleanExtra("PRIVIEWFLAG", false);
		mDesireImageCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
		if(priviewFlag){
			curIndex = firstPos;
			// Preview mode needs TOTALPICS in the intent, since addAll is given that list.
			targetList.addAll(totalPics);
		}else{
			firstPos = 0;
			// In non-preview mode every page starts selected, because the pages are the selected
			// list itself.
			ivSelect.setSelected(true);
			targetList.addAll(picList);
		}
		
		gotoWay = getIntent().getIntExtra("GOTOWAY", 1);
		
		adapter = new MyPagerAdapter();
		pager.setAdapter(adapter);
		// Set before the page listener is attached, so onPageSelected does not fire for the first
		// page; curIndex is set directly above instead.
		pager.setCurrentItem(firstPos);
		updateBtnTxt();
		updateSelectStatus();
		Log.i("PreView", totalPics.toString());
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
			@Override
			public void onPageSelected(int pos) {
				curIndex = pos;
				updateBtnTxt();
				updateSelectStatus();
				
			}
			@Override
			public void onPageScrollStateChanged(int state) {}
		});
		
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)	{
				Intent intent = new Intent();
				// Returns picList including any toggles made on this screen, with isClickSure 0 to
				// mark that send was not pressed.
				intent.putExtra("PICS", picList);
				intent.putExtra("isClickSure", 0);
				setResult(RESULT_OK, intent);
				AppManager.getAppManager().finishActivity(mActivity);
			}
			
		});
		
		tvSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)	{
				// Send does nothing while no image is selected.
				if( picList != null && picList.size() > 0 ){
					if (gotoWay == 1) {
						Intent intent = new Intent();
						intent.putExtra("PICS",picList);
						intent.putExtra("isClickSure", 1);
						setResult(RESULT_OK, intent);
					} else {
						// Closes the selector underneath before opening the submit screen.
						AppManager.getAppManager().finishActivity(MultiImageSelectorActivity.class);
						SubmitPhotoActivity.gotoThisActivity(mActivity, picList);
					}
					AppManager.getAppManager().finishActivity(mActivity);
				}
			}
			
		});
		
		ivSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String path = targetList.get(curIndex);
				// The cap applies only to adding. With a maximum of 9 and 9 selected, tapping an
				// unselected page shows the toast, but deselecting is always allowed.
				if(!view.isSelected() && picList.size() >= mDesireImageCount){
					ToastManager.showToast("一次最多上传" + mDesireImageCount + "张哦");
				} else {
					if (view.isSelected()) {
						view.setSelected(false);
						removeSelectPath(path);
					} else {
						view.setSelected(true);
						addSelectPath(path);
					}
					updateBtnTxt();
				}
			}
		});
	}
	
	/**
	 * With 3 selected and a maximum of 9, the label reads "3/9 确定".
	 */
	private void updateBtnTxt() {
		// 更新确定按钮的文字
		if(picList.size() == 0){
			tvSend.setText("确定");
		}else{
			tvSend.setText(picList.size()+"/" + mDesireImageCount + " 确定");
		}
	}
	
	private void updateSelectStatus() {
		if (isCurChecked()) {
			ivSelect.setSelected(true);
		} else {
			ivSelect.setSelected(false);
		}
	}
	
	// 判断当前页面的图片时候被选中了
	private boolean isCurChecked() {
		boolean flag = false;
		// Linear scan of picList for the current page's path.
		String path = targetList.get(curIndex);
		for (String picPath : picList) {
			if (path.equals(picPath)) {
				flag = true;
				break;
			}
		}
		return flag;
	}
	
	private void removeSelectPath(String path) {
		// Removes only the first matching entry.
		for (int i=0; i<picList.size(); i++) {
			String picPath = picList.get(i);
			if (path.equals(picPath)) {
				picList.remove(i);
				break;
			}
		}
		
	}
	
	private void addSelectPath(String path) {
		boolean exist = false;
		for (int i=0; i<picList.size(); i++) {
			String picPath = picList.get(i);
			if (path.equals(picPath)) {
				exist = true;
				break;
			}
		}
		// Adds a path only if it is absent, so picList holds no duplicates from this screen.
		if (!exist) {
			picList.add(path);
		}
	}
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Puts the list under both "PICS" and "pics" with isClickSure 0; the key event still goes
		// on to super.onKeyDown.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Intent intent = new Intent();
			intent.putExtra("PICS",picList);
			intent.putExtra("pics",picList);
			intent.putExtra("isClickSure", 0);
			setResult(RESULT_OK, intent);
			AppManager.getAppManager().finishActivity(mActivity);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * One URL serves as both lists without PRIVIEWFLAG, so the screen shows one page, already
	 * selected. GOTOWAY defaults to 1, so send returns the result.
	 */
	public static void goToThisActivityForResult(Activity activity, String url, int code) {
		Intent intent = new Intent(activity, PreviewPicturesActivity.class);
		ArrayList<String> pic = new ArrayList<String>();
		pic.add(url);
		intent.putExtra("PICS", pic);
		intent.putExtra("TOTALPICS", pic);
		activity.startActivityForResult(intent, code);
	}
	
	private class MyPagerAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			return targetList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The key object is the page view returned by instantiateItem.
			return view.equals(object);
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			
			View view = View.inflate(PreviewPicturesActivity.this, R.layout.item_multi_image, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.iv_pic);
			// Loads the local file scaled down to fit within 800 by 1500 pixels; both callbacks
			// are empty, so a load failure just leaves the image blank.
			Picasso.with(PreviewPicturesActivity.this).load(new File(targetList.get(position))).centerInside().resize(800, 1500).into(imageView, new com.squareup.picasso.Callback() {
				
				@Override
				public void onSuccess() {}
				
				@Override
				public void onError() {
				}
			});
			
			container.addView(view, 0);
			return view;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the page view that instantiateItem added and returned as the key.
			container.removeView((View) object);
		}
	}
	
}
