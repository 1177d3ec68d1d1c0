/*
 * Opens the system session detail screen by adding its fragment to the container on first
 * creation; the launch intent carries no extras.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.SystemSessionDetailFragment;

public class SystemSessionDetailActivity extends BaseActivity{

    /**
     * Assigned only on first creation; after recreation this stays null even though the framework
     * has restored a fragment into the container.
     */
    SystemSessionDetailFragment systemSessionDetailFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);
        if (savedInstanceState == null) {
            systemSessionDetailFragment = new SystemSessionDetailFragment();
            getFragmentManager().beginTransaction().add(R.id.container,systemSessionDetailFragment).commit();
        }
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SystemSessionDetailActivity.class);
    }


}
