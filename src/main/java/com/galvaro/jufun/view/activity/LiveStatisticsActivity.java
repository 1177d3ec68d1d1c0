/*
 * Hosts LiveStatisticsFragment in the main container layout with the FILL_MAIN status bar style,
 * and builds the plain intent that opens this activity.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.LiveStatisticsFragment;

public class LiveStatisticsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_container_activity);
        setStatusBar(StatusBarType.FILL_MAIN);
        // Skipped on recreation because the restored fragment is already in R.id.container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, LiveStatisticsFragment.getInstance()).commit();
        }
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, LiveStatisticsActivity.class);
    }
}
