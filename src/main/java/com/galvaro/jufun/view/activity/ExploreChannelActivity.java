/*
 * Hosts ExploreChannelFragment in the shared container layout with the main status bar style.
 * getCallingIntent builds the plain launch intent.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.ExploreChannelFragment;

public class ExploreChannelActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // it, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            ExploreChannelFragment fragment = ExploreChannelFragment.getInstance();
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ExploreChannelActivity.class);
    }
}
