/*
 * Shows the user's collections in two swipeable tabs, parties and chosen items, each a fragment in
 * a ViewPager. Tab taps and swipes both end in updateTab, which leaves edit mode, records mCurPage
 * and restyles the tabs. The right title button cycles editStatus and forwards each step to the
 * current page's fragment through editAction. partyCount, chosenCount, setEditStatus and
 * updateRButtonEnable are public so other code can report counts and status back.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragmentActivity;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 * 
 */
public class MyCollectionActivityV2 extends BaseFragmentActivity implements View.OnClickListener {
	
	private List<Fragment> mFrags;
	private MyFragmentPagerAdapter mPagerAdapter;
	ViewPager mViewPager;
	private ViewGroup mtabsContainer;
	private int mCurPage;
	public int partyCount;
	public int chosenCount;
	/**
	 * Stays -1 only until ensureUi runs updateTab(0), whose reset sets it to 0.
	 */
	public int editStatus = -1; // default - disable; 0 - enable
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contentv2);
		ensureUi();
		
		TypefaceHelper.typeface(mActivity);
	}
	
	private void ensureUi() {
		
		mViewPager = (ViewPager) findViewById(R.id.pager);
		mtabsContainer = (ViewGroup) findViewById(R.id.tabs_container);
		
		setTitleName("我的收藏");
		setRTitleText("编辑");
		setRButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateAction();
			}
		});
		
		findViewById(R.id.tab_party).setOnClickListener(this);
		findViewById(R.id.tab_chosen).setOnClickListener(this);
		
		setLButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Status 1 or 2 means editing, so the left button exits edit mode rather than
				// closing.
				if (editStatus > 0) {
					editStatus = 0;
					resetEditStatus();
				} else {
					AppManager.getAppManager().finishActivity(mActivity);
				}
			}
		});
		
		mFrags = new ArrayList<Fragment>();
		
		mFrags.add(new MyCollectionPartyFragment());
		mFrags.add(new MyCollectionChosenFragment());
		
		mPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFrags);
		mViewPager.setAdapter(mPagerAdapter);
		
		// Both swipes and tab taps reach updateTab through onPageSelected.
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateTab(position);
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		
		updateTab(0);
	}
	
	private void updateRTile() {
		switch (editStatus) {
			case 0:
				setRTitleText("编辑");
				break;
			
			case 1:
				setRTitleText("全选");
				break;
			
			case 2:
				setRTitleText("取消全选");
				break;
			
			default:
				setRTitleText("编辑");
				break;
		}
	}
	
	// 状态变更逻辑
	private void updateAction() {
		// The current fragment gets the status being left, then the status advances 0→1, 1→2, 2→1,
		// anything else→0; at -1 taps are ignored.
		if (editStatus != -1) {
			
			editAction(editStatus);
			
			if (editStatus == 0) {
				editStatus = 1;
			} else if (editStatus == 1) {
				editStatus = 2;
			} else if (editStatus == 2) {
				editStatus = 1;
			} else {
				editStatus = 0;
			}
			updateRTile();
		}
	}
	
	private void resetEditStatus() {
		editStatus = 0;
		updateRTile();
		editAction(-1);
	}
	
	/**
	 * Looks up the fragment through the adapter, whose list holds the instances the pager actually
	 * attached; a page index other than 0 or 1 sends nothing.
	 */
	private void editAction(int status) {
		if (mCurPage == 0) {
			MyCollectionPartyFragment partyColletionFragment = (MyCollectionPartyFragment) mPagerAdapter.getItem(0);
			partyColletionFragment.onEditAction(status);
		} else if (mCurPage == 1) {
			MyCollectionChosenFragment chosenCollectionFragment = (MyCollectionChosenFragment) mPagerAdapter.getItem(1);
			chosenCollectionFragment.onEditAction(status);
		}
	}
	
	public void setEditStatus(int status) {
		editStatus = status;
		updateRTile();
	}
	
	private void updateTab(int index) {
		// Every tab switch leaves edit mode on the page that was left, so reset before mCurPage
		// moves. updateRButtonEnable reads the new mCurPage.
		resetEditStatus();
		mCurPage = index;
		
		// Tab views are cast to TextView and their index must match the page index; all are
		// cleared, then only the current one is selected.
		for (int i = 0; i < mtabsContainer.getChildCount(); i++) {
			TextView tv = (TextView) mtabsContainer.getChildAt(i);
			tv.setSelected(false);
		}
		
		TextView curTV = (TextView) mtabsContainer.getChildAt(index);
		curTV.setSelected(true);
		
		updateRButtonEnable();
	}
	
	/**
	 * Enabled in red when the current page's count is above zero, grey and disabled otherwise;
	 * page 0 uses partyCount and every other page uses chosenCount.
	 */
	public void updateRButtonEnable() {
		
		if (mCurPage == 0) {
			if (partyCount > 0) {
				setRTitleColor(R.color.main_red);
				setRButtonEnable(true);
			} else {
				setRTitleColor(R.color.cl_txt_gray);
				setRButtonEnable(false);
			}
		} else {
			if (chosenCount > 0) {
				setRTitleColor(R.color.main_red);
				setRButtonEnable(true);
			} else {
				setRTitleColor(R.color.cl_txt_gray);
				setRButtonEnable(false);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tab_party:
				mViewPager.setCurrentItem(0);
				break;
			
			case R.id.tab_chosen:
				mViewPager.setCurrentItem(1);
				break;
		}
	}
	
	/**
	 * 我的收藏
	 * 
	 * @param activity
	 */
	public static void goToThisActivity(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, MyCollectionActivityV2.class);
		activity.startActivity(intent);
	}
	
	class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		List<Fragment> frags;
		
		public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
			super(fm);
			frags = list;
		}
		
		@Override
		public Fragment getItem(int position) {
			return frags.get(position);
		}
		
		/**
		 * FragmentPagerAdapter may return a fragment already held by the FragmentManager instead
		 * of calling getItem, so the list entry is replaced with the returned instance;
		 * editAction's getItem then reaches the fragment that is on screen.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment f = (Fragment) super.instantiateItem(container, position);
			frags.set(position, f);
			return f;
		}
		
		@Override
		public int getCount() {
			return frags.size();
		}
	}
}
