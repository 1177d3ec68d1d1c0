/*
 * Hosts the private live settings fragment in the shared container layout, adding it only on a
 * fresh onCreate; the intent carries no extras.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.PrivateLiveSettingFragment;

/**
 * Description: 私房直播设置界面
 */

public class PrivateLiveSettingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);

        // On recreation the fragment manager restores the existing fragment, so adding again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager()
                .beginTransaction()
                .add(R.id.container, PrivateLiveSettingFragment.getCallingFragment())
                .commit();
        }
    }

    public static Intent getCallingIntent(Context fromContext) {
        return new Intent(fromContext, PrivateLiveSettingActivity.class);
    }

}
