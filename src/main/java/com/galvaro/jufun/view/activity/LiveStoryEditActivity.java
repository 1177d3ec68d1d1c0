/*
 * Runs LiveStoryEditFragment full-screen with the display kept on, and forwards activity-level
 * touch events to it. The launching intent carries a screenshot path and a user id, and onCreate
 * reads neither. The fragment field is kept valid across recreation so that onTouchEvent can reach
 * the fragment.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.LiveStoryEditFragment;

public class LiveStoryEditActivity extends BaseActivity {

    private LiveStoryEditFragment fragment;
    public final static String SCREEN_SHOTS_PATH = "screenshotsPath";
    public final static String EXTRA_USER_ID = "user_id";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.container_activity);
        // Both window flags are set before the fragment is added, so it starts in a full-screen,
        // screen-on window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (savedInstanceState == null) {
            fragment = LiveStoryEditFragment.getInstance();
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        } else {
            // The FragmentManager has already restored the fragment; looking it up by container id
            // reconnects the field without adding a second one.
            fragment = (LiveStoryEditFragment) getFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // fragment is assigned on a fresh start and looked up again after the activity is recreated
        if (fragment != null) {
            fragment.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public static Intent getCallingIntent(Context context, String screenshotsPath, int userId) {
        Intent intent = new Intent(context, LiveStoryEditActivity.class);
        intent.putExtra(SCREEN_SHOTS_PATH, screenshotsPath);
        intent.putExtra(EXTRA_USER_ID, userId);
        return intent;
    }
}
