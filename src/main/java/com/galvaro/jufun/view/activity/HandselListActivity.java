/*
 * Hosts HandselListFragment for one user's id. The transition style comes from a static flag that
 * getCallingIntent sets.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.HandselListFragment;

public class HandselListActivity extends BaseActivity {
    private static final String EXTRA_KEY_USER_ID = "extra_key_user_id";
    /**
     * Static, so every instance shares it. It holds the value from the most recent
     * getCallingIntent call, not a value tied to a particular intent.
     */
    private static boolean hasAnim;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);
        Bundle bundle = getIntent().getExtras();
        // Stays 0 when the intent has no extras; Bundle.getInt also returns 0 when the key is
        // missing.
        int targetUserId = 0;
        if (bundle != null) {
            targetUserId = bundle.getInt(EXTRA_KEY_USER_ID);
        }
        if (savedInstanceState == null) {
            HandselListFragment fragment = HandselListFragment.getCallingFragment(targetUserId);
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    public static Intent getCallingIntent(Context context, int targetUserId, boolean hasAnimation) {
        hasAnim = hasAnimation;
        Intent intent = new Intent(context, HandselListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_USER_ID, targetUserId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public OverridePendingType currentOverridePendingType() {
        // A true flag selects SLIDE_UP_DOWN and a false flag selects SLIDE. For example, after
        // getCallingIntent(context, 7, true) this returns SLIDE_UP_DOWN.
        return hasAnim ? OverridePendingType.SLIDE_UP_DOWN : OverridePendingType.SLIDE;
    }

}
