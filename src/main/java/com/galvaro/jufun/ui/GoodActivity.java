/*
 * Hosts the list of users who liked a party. The static launcher packs the party id and like count
 * into intent extras. onCreate then sets the container layout, and ensureUi either reuses a cached
 * GoodListFragment or builds one from those extras, then places it in the content view.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.base.BaseFragmentActivity;
import com.galvaro.jufun.common.typeface.TypefaceHelper;

public class GoodActivity extends BaseFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		ensureUi();

		TypefaceHelper.typeface(mActivity);
	}

	/**
	 * Missing extras default to 0, so starting this activity without goToThisActivity gives a
	 * fragment with party id 0 and count 0.
	 */
	private void ensureUi() {
		BaseFragment mCacheFragment = getCachedFragment(GoodListFragment.TAG);
		if (mCacheFragment == null) {
			mCacheFragment = GoodListFragment.newInstance(
					getIntent().getIntExtra("intent_extra_id", 0), getIntent().getIntExtra("intent_extra_count", 0));
			putFragment(GoodListFragment.TAG, mCacheFragment);
		}
		replaceFragment(R.id.content, mCacheFragment, GoodListFragment.TAG,
				false);

	}

	public static void goToThisActivity(Activity mContext, int partyId, int goodCount) {
		Intent intent = new Intent();
		intent.putExtra("intent_extra_id",
				partyId);
		intent.putExtra("intent_extra_count",
				goodCount);
		intent.setClass(mContext, GoodActivity.class);

		mContext.startActivity(intent);
	}

	@Override
	protected String getPageName() {
		return "点赞用户";
	}
}
