/*
 * Hosts the message list fragment for one category, reusing a fragment cached under the fragment's
 * TAG. When nothing is cached, it maps the category id from the intent to a title, builds the
 * fragment with the current user id and caches it before showing it.
 */
package com.galvaro.jufun.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.base.BaseFragmentActivity;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.typeface.TypefaceHelper;

public class SystemmessagelistActivity extends BaseFragmentActivity {

	private static final String TAG = SystemmessagelistActivity.class.getSimpleName();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	private void ensureUi() {
		BaseFragment mCacheFragment = getCachedFragment(SystemMessageListFragment.TAG);
		
		Intent intent = getIntent();
		
		if (mCacheFragment == null) {
			// Ids 1 to 4 get a title; any other id leaves the title empty but is still passed on
			// as the category.
			int title = intent.getIntExtra("key_category_id", 0);
			String titleString = "";
			switch (title) {
			case 1:
				titleString = "系统消息";
				break;
			case 2:
				titleString = "活动消息";
				break;
			case 3:
				titleString = "精选消息";
				break;
			case 4:
				titleString = "评论消息";
				break;
			default:
				break;
			}
			mCacheFragment = SystemMessageListFragment.newInstance(UserPreferences.getInstance(mContext).getUserId(), titleString,title);
			putFragment(SystemMessageListFragment.TAG, mCacheFragment);
		}
		// Runs whether the fragment came from the cache or was just created.
		replaceFragment(R.id.content, mCacheFragment, SystemMessageListFragment.TAG, false);
	}
	
	public static void gotoThisActivity(Activity activity,int categoryId) {
		Intent intent = new Intent();
		// The extra key must match the key that ensureUi reads.
		intent.putExtra("key_category_id", categoryId);
		intent.setClass(activity, SystemmessagelistActivity.class);
		activity.startActivity(intent);
	}
}
