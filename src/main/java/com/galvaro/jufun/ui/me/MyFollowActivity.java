/*
 * Hosts a single MyFollowListFragment that shows either the follow list or the fan list for a
 * user. goToThisActivity packs the user id and the list tag into the intent. ensureUi reads them
 * back only when no cached fragment exists, then places the fragment in the content container.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.base.BaseFragmentActivity;
import com.galvaro.jufun.common.typeface.TypefaceHelper;

public class MyFollowActivity extends BaseFragmentActivity {

    private static final String TAG = MyFollowActivity.class.getSimpleName();
    /**
     * Tag values for the list mode; MyFollowListFragment treats MY_FOLLOW as the follow list and
     * any other value as the fan list.
     */
    public static final int MY_FOLLOW = 10000;
    public static final int MY_FANS = 10001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        ensureUi();
        TypefaceHelper.typeface(mActivity);
    }

    private void ensureUi() {
        BaseFragment mCacheFragment = getCachedFragment(MyFollowListFragment.TAG);
        Intent intent = getIntent();
        // A cached fragment is reused as is, so the intent extras only matter the first time;
        // missing extras default to 0.
        if (mCacheFragment == null) {
            int uid = intent.getIntExtra("intent_extra_user_id", 0);
            int tag = intent.getIntExtra("intent_extra_tag", 0);
            mCacheFragment = MyFollowListFragment.newInstance(uid,tag);
            putFragment(MyFollowListFragment.TAG, mCacheFragment);
        }

        replaceFragment(R.id.content, mCacheFragment, MyFollowListFragment.TAG, false);
    }

    public static void goToThisActivity(Activity mActivity, int userId, int tag) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_user_id", userId);
        intent.putExtra("intent_extra_tag", tag);
        intent.setClass(mActivity, MyFollowActivity.class);
        mActivity.startActivity(intent);
    }
}
