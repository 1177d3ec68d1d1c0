/*
 * Hosts the comment list for one chosen article inside R.id.content. ensureUi reuses a cached
 * fragment when the base class has one; otherwise it builds ChosenCommentListFragment from the
 * intent's id (default 0) and caches it.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.base.BaseFragmentActivity;
import com.galvaro.jufun.common.typeface.TypefaceHelper;

public class ChosenCommentListActivity extends BaseFragmentActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	private void ensureUi() {
		BaseFragment mCacheFragment = getCachedFragment(ChosenCommentListFragment.TAG);
		if (mCacheFragment == null) {
			mCacheFragment = ChosenCommentListFragment
					.newInstance(getIntent().getIntExtra("intent_extra_id", 0));
			putFragment(CommentListFragment.TAG, mCacheFragment);
		}
		replaceFragment(R.id.content, mCacheFragment, CommentListFragment.TAG,
				false);
	}

	/**
	 * The chosen id is sent under the key that ensureUi reads.
	 */
	public static void goToThisActivity(Activity activity, int chosenId) {
		Intent intent = new Intent();
		intent.putExtra("intent_extra_id", chosenId);
		intent.setClass(activity, ChosenCommentListActivity.class);
		activity.startActivity(intent);
	}
	
	@Override
	protected String getPageName() {
		return "精选评论页";
	}
}
