/*
 * Hosts PartyAssessmentFragment for the party passed in the Intent. The fragment is reused from
 * the activity's cache under its TAG when one exists; otherwise it is created from the Intent's
 * PartyInfo extra and cached. goToThisActivity writes that extra under the key read here.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.base.BaseFragmentActivity;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.typeface.TypefaceHelper;

public class PartyAssessmentListActivity extends BaseFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        ensureUi();
        TypefaceHelper.typeface(mActivity);
    }

    private void ensureUi() {
        // Reusing the cached fragment keeps its loaded ratings instead of building a new one.
        BaseFragment mCacheFragment = getCachedFragment(PartyAssessmentFragment.TAG);
        if (mCacheFragment == null) {
            mCacheFragment = PartyAssessmentFragment.newInstance((PartyInfo) getIntent().getSerializableExtra("intent_extra_object"));
            putFragment(PartyAssessmentFragment.TAG, mCacheFragment);
        }
        replaceFragment(R.id.content, mCacheFragment, PartyAssessmentFragment.TAG, false);
    }

    public static void goToThisActivity(Activity context, PartyInfo itemBean) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_object", itemBean);
        intent.setClass(context, PartyAssessmentListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return "评价列表";
    }
}
