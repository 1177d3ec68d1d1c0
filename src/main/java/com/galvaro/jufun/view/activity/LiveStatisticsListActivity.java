/*
 * Hosts a LiveStatisticsListFragment in the main container layout and supplies the intent that
 * opens this activity.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.LiveStatisticsListFragment;

public class LiveStatisticsListActivity extends BaseActivity {

    /**
     * Assigned only when onCreate adds the fragment. After the activity is recreated the field is
     * null while the restored fragment sits in R.id.container.
     */
    private LiveStatisticsListFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_container_activity);
        setStatusBar(StatusBarType.FILL_MAIN);
        if (savedInstanceState == null) {
            fragment = LiveStatisticsListFragment.getInstance();
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }

    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, LiveStatisticsListActivity.class);
    }
}
