/*
 * Hosts a LiveStatisticsDetailFragment and builds its launching intent with a month flag and a
 * date string.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.LiveStatisticsDetailFragment;

public class LiveStatisticsDetailActivity extends BaseActivity {

    /**
     * Set only on a fresh start; after recreation it stays null even though the restored fragment
     * is on screen.
     */
    private LiveStatisticsDetailFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_container_activity);
        setStatusBar(StatusBarType.FILL_MAIN);
        if (savedInstanceState == null) {
            fragment = LiveStatisticsDetailFragment.getInstance();
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }

    }

    /**
     * onCreate reads neither extra itself; they are only set on the intent built by
     * getCallingIntent.
     */
    public final static String EXTRA_IS_MONTH = "is_today";
    public final static String EXTRA_DATE = "date";

    public static Intent getCallingIntent(Context context, boolean isMonth, String date) {
        Intent intent = new Intent(context, LiveStatisticsDetailActivity.class);
        intent.putExtra(EXTRA_IS_MONTH, isMonth);
        intent.putExtra(EXTRA_DATE, date);
        return intent;
    }
}
