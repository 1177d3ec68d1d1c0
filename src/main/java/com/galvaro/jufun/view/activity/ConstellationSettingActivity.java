/*
 * Shows a ConstellationSettingFragment in the shared container layout; getCallingIntent builds the
 * launching Intent with a constellation string under CONSTELLATION.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.ConstellationSettingFragment;

public class ConstellationSettingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(BaseActivity.StatusBarType.MAIN);
        // Adding the fragment only on first creation keeps a restored fragment from being
        // duplicated after recreation.
        if (savedInstanceState == null) {
            ConstellationSettingFragment fragment = ConstellationSettingFragment.getInstance();
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    /**
     * Key under which getCallingIntent stores the constellation string.
     */
    public static final String CONSTELLATION = "constellation";

    public static Intent getCallingIntent(Context context, String constellation) {
        Intent intent = new Intent(context, ConstellationSettingActivity.class);
        intent.putExtra(CONSTELLATION, constellation);
        return intent;
    }

}
