/*
 * Shows the order list by placing a MyOrderListFragment in this activity's content container. It
 * reuses a cached instance when one exists under the fragment's tag.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.base.BaseFragmentActivity;
import com.galvaro.jufun.common.typeface.TypefaceHelper;

public class MyOrderListActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        ensureUi();
        TypefaceHelper.typeface(mActivity);
    }

    private void ensureUi() {
        // Takes the fragment from the base activity's cache, and creates and caches a new one only
        // when none is stored.
        BaseFragment mCacheFragment = getCachedFragment(MyOrderListFragment.TAG);
        if (mCacheFragment == null) {
            mCacheFragment = MyOrderListFragment.newInstance();
            putFragment(MyOrderListFragment.TAG, mCacheFragment);
        }

        // Puts the cached or new fragment into the content container under the same tag used for
        // the cache.
        replaceFragment(R.id.content, mCacheFragment, MyOrderListFragment.TAG, false);
    }

    /**
     * 跳转到本页
     */
    public static void goToThisActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MyOrderListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The name this screen reports to the base activity.
     */
    @Override
    protected String getPageName() {
        return "我的订单";
    }

}
