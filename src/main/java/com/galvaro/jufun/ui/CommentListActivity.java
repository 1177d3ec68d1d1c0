/*
 * Hosts CommentListFragment for one party's comments. ensureUi reuses the fragment cached under
 * the fragment's TAG or, if none is cached, builds one from the "intent_extra_id" and optional
 * "intent_extra_object" extras and caches it. The two goToThisActivityForResult overloads set
 * those extras and start the screen for a result.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.base.BaseFragmentActivity;
import com.galvaro.jufun.common.model.AppPartyComment;
import com.galvaro.jufun.common.typeface.TypefaceHelper;

public class CommentListActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content);
        ensureUi();

        TypefaceHelper.typeface(mActivity);
    }

    private void ensureUi() {

        // A cached fragment is reused as is, so the intent extras are read only when no fragment
        // is cached.
        BaseFragment mCacheFragment = getCachedFragment(CommentListFragment.TAG);
        if (mCacheFragment == null) {
            AppPartyComment partyComment = (AppPartyComment) getIntent().getSerializableExtra("intent_extra_object");
            // A missing id becomes 0, and a missing comment object becomes null.
            mCacheFragment = CommentListFragment.newInstance(getIntent().getIntExtra("intent_extra_id", 0),
                    partyComment);
            putFragment(CommentListFragment.TAG, mCacheFragment);
        }

        replaceFragment(R.id.content, mCacheFragment, CommentListFragment.TAG, false);
    }

    public static void goToThisActivityForResult(Activity activity, int partyId,
                                                 AppPartyComment partyComment, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_id", partyId);
        intent.putExtra("intent_extra_object", partyComment);
        intent.setClass(activity, CommentListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * This overload sets no comment object, so ensureUi passes null as the fragment's comment.
     */
    public static void goToThisActivityForResult(Activity activity, int partyId, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_id", partyId);
        intent.setClass(activity, CommentListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getPageName() {
        return "活动评论页面";
    }
}
