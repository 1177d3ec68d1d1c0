/*
 * Hosts the contact list fragment for a given user id in the content container.
 */
package com.galvaro.jufun.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.base.BaseFragmentActivity;
import com.galvaro.jufun.common.typeface.TypefaceHelper;

public class ContactActivity extends BaseFragmentActivity {
	
	private static final String TAG = ContactActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	@Override
	protected String getPageName() {
		return "联系人列表页";
	}

	
	private void ensureUi() {
		// Reuses the fragment cached under ContactListFragment.TAG. Only when none is cached is a
		// new one made from the intent's user id (0 when absent) and cached.
		BaseFragment mCacheFragment = getCachedFragment(ContactListFragment.TAG);
		Intent intent = getIntent();
		if (mCacheFragment == null) {
			int userId = intent.getIntExtra("intent_extra_user_id", 0);
			mCacheFragment = ContactListFragment.newInstance(userId);
			putFragment(ContactListFragment.TAG, mCacheFragment);
		}
		replaceFragment(R.id.content, mCacheFragment, ContactListFragment.TAG, false);
	}
	
	/**
	 * Puts the user id under the extra key that ensureUi reads.
	 */
	public static void gotoThisActivity(Activity activity, int userId) {
		Intent intent = new Intent();
		intent.setClass(activity, ContactActivity.class);
		intent.putExtra("intent_extra_user_id", userId);
		activity.startActivity(intent);
	}
}
