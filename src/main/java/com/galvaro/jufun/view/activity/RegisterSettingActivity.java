/*
 * Hosts the fragment from RegisterSettingFragment.getInstance() in the container, adding it only
 * when the activity starts fresh; the launching intent carries no extras.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.RegisterSettingFragment;

/**
 * 基本设置
 */

public class RegisterSettingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);

        if (savedInstanceState == null) {
            // Despite the variable name, the fragment is a RegisterSettingFragment.
            RegisterSettingFragment bindPhoneFragment = RegisterSettingFragment.getInstance();

            // Skipped on recreation, where the fragment manager brings back the earlier instance.
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, bindPhoneFragment)
                    .commit();
        }
    }

    public static Intent getCallingIntent(Context fromContext) {
        return new Intent(fromContext, RegisterSettingActivity.class);
    }
}
