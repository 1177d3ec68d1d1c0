/*
 * Opens the praise list for a live attitude, passing its integer id from the intent to the
 * fragment's arguments under the same key. The fragment is created only on first creation, so a
 * recreated activity keeps the restored one.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.LivePraiseFragment;

public class StoryPraiseActivity extends BaseActivity {
    public static final String EXTRA_LIVE_ATTITUDE_ID = "extra_live_attitude_id";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);
        if (savedInstanceState == null) {
            LivePraiseFragment livePraiseFragment = LivePraiseFragment.getInstance();
            Bundle args = new Bundle();
            // The id is copied from intent extras into fragment arguments; a missing extra arrives
            // as 0.
            args.putInt(EXTRA_LIVE_ATTITUDE_ID, getIntent().getIntExtra(EXTRA_LIVE_ATTITUDE_ID, 0));
            livePraiseFragment.setArguments(args);
            getFragmentManager().beginTransaction().add(R.id.container, livePraiseFragment).commit();
        }
    }

    /**
     * Stores the id under the key onCreate reads, so both sides must keep using
     * EXTRA_LIVE_ATTITUDE_ID.
     */
    public static Intent getCallingIntent(Context context, int id) {
        Intent intent = new Intent(context, StoryPraiseActivity.class);
        intent.putExtra(EXTRA_LIVE_ATTITUDE_ID, id);
        return intent;
    }

}
