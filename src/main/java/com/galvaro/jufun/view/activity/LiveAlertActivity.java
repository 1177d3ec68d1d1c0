/*
 * Shows a LiveAlertFragment for one live id, which is passed from the launching intent to the
 * fragment in its arguments bundle.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.LiveAlertFragment;

public class LiveAlertActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);
        if (savedInstanceState == null) {
            LiveAlertFragment liveAlertFragment = LiveAlertFragment.getInstance();
            Bundle bundle = new Bundle();

            // An intent without the extra yields 0, and getIntent is expected to be non-null here.
            // The value is copied under the same key, so the fragment's arguments use the same
            // EXTRA_LIVE_ALERT_ID key as the intent.
            bundle.putInt(EXTRA_LIVE_ALERT_ID, getIntent().getIntExtra(EXTRA_LIVE_ALERT_ID, 0));

            liveAlertFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().add(R.id.container, liveAlertFragment).commit();
        }
    }

    public final static String EXTRA_LIVE_ALERT_ID = "extra_live_alert_id";

    /**
     * Example: getCallingIntent(ctx, 42) puts 42 under EXTRA_LIVE_ALERT_ID, and onCreate forwards
     * it unchanged.
     */
    public static Intent getCallingIntent(Context context, int liveId) {
        Intent intent = new Intent(context, LiveAlertActivity.class);
        intent.putExtra(EXTRA_LIVE_ALERT_ID, liveId);
        return intent;
    }
}
