/*
 * Shows a new LiveTaskCenterFragment in the shared container and provides the plain intent that
 * opens this activity.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.LiveTaskCenterFragment;

public class LiveTaskCenterActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);
        // Prevents a second fragment from being added when the activity is recreated and the
        // FragmentManager has already restored the first.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, new LiveTaskCenterFragment()).commit();
        }
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, LiveTaskCenterActivity.class);
    }
}
