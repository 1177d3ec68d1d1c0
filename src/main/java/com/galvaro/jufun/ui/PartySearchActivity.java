/*
 * Hosts PartySearchFragment in R.id.content. A fragment cached under its tag is reused if one
 * exists; otherwise a new one is built from the "intent_extra_tag" int, which is 0 when the extra
 * is missing. The static launchers start the screen with no tag, with a tag, or for a result with
 * request code 11.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.base.BaseFragmentActivity;
import com.galvaro.jufun.common.typeface.TypefaceHelper;

public class PartySearchActivity extends BaseFragmentActivity {
	private BaseFragment mCacheFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	private void ensureUi() {
		// Reusing the cached fragment avoids a second copy after the activity is recreated; in
		// that case the intent tag is ignored, because it only applies to a new fragment.
		mCacheFragment = getCachedFragment(PartySearchFragment.TAG);
		int tag = getIntent().getIntExtra("intent_extra_tag", 0);
		if (mCacheFragment == null) {
			mCacheFragment = PartySearchFragment.newInstance(tag);
		}
		replaceFragment(R.id.content, mCacheFragment, PartySearchFragment.TAG, false);
	}

	@Override
	public void onBackPressed() {
		try {
			// Any exception from the default back handling is printed instead of crashing the app.
			super.onBackPressed();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected String getPageName() {
		return "搜索页";
	}

	/**
	 * 搜索
	 * 
	 * @param activity
	 */
	public static void goToThisActivity(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, PartySearchActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * 搜索派对
	 * 
	 * @param activity
	 */
	public static void goToThisActivity(Activity activity, int tag) {
		Intent intent = new Intent();
		intent.putExtra("intent_extra_tag", tag);
		intent.setClass(activity, PartySearchActivity.class);
		activity.startActivity(intent);
	}
	
	/**
	 * 搜索派对
	 * 
	 * @param activity
	 */
	public static void goToThisActivityForResult(Activity activity,int tag) {
		Intent intent = new Intent();
		intent.putExtra("intent_extra_tag",tag);
		intent.setClass(activity, PartySearchActivity.class);
		activity.startActivityForResult(intent, 11);
	}
}
