/*
 * Hosts a single MyCollectionFragment in the content container, reusing the instance cached under
 * the fragment's TAG when one exists and creating and caching one otherwise.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.base.BaseFragmentActivity;

/**
 * 我的收藏
 * 
 */
public class MyCollectionActivity extends BaseFragmentActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		ensureUi();
	}
	
	private void ensureUi() {
		
		BaseFragment mCacheFragment = getCachedFragment(MyCollectionFragment.TAG);
		
		if (mCacheFragment == null) {
			mCacheFragment = MyCollectionFragment.newInstance();
			putFragment(MyCollectionFragment.TAG, mCacheFragment);
		}
		
		replaceFragment(R.id.content, mCacheFragment, MyCollectionFragment.TAG, false);
	}
	
	/**
	 * 我的收藏
	 * 
	 * @param activity
	 */
	public static void goToThisActivity(Activity activity) {
		// Starts MyCollectionActivityV2, not this class, so callers land on the tabbed collection
		// screen.
		Intent intent = new Intent();
		intent.setClass(activity, MyCollectionActivityV2.class);
		activity.startActivity(intent);
	}
}
