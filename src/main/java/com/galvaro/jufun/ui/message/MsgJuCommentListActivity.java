/*
 * Hosts the comment-message list by setting a layout with an R.id.content container and placing
 * MsgJuCommentListFragment in it. A fragment already cached under TAG is reused; otherwise a new
 * one is created and cached first.
 */
package com.galvaro.jufun.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.base.BaseFragmentActivity;
import com.galvaro.jufun.common.typeface.TypefaceHelper;

/**
 * 评论列表Activity
 */
public class MsgJuCommentListActivity extends BaseFragmentActivity {
    public static final String TAG = MsgJuCommentListActivity.class.getSimpleName();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        // Runs after setContentView because the fragment is placed into R.id.content from that
        // layout.
        ensureUi();

        TypefaceHelper.typeface(mActivity);
    }
    private void ensureUi(){
        BaseFragment mCacheFragment = getCachedFragment(TAG);
        if (mCacheFragment == null) {
            mCacheFragment = MsgJuCommentListFragment.newInstance();
            putFragment(TAG, mCacheFragment);
        }
        replaceFragment(R.id.content, mCacheFragment, TAG, false);
    }
    /**
     * Uses an explicit intent with no extras.
     */
    public static void gotoThisActivity(Activity activity){
        Intent intent = new Intent();
        intent.setClass(activity,MsgJuCommentListActivity.class);
        activity.startActivity(intent);
    }
}
