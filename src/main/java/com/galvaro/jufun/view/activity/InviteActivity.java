/*
 * Hosts an InviteFragment inside the shared container layout and supplies the intent that opens
 * this activity.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.InviteFragment;

public class InviteActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);
        // Adds the fragment only on a fresh start. After recreation the FragmentManager restores
        // the earlier one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            InviteFragment bindPhoneFragment = InviteFragment.getInstance();
            getFragmentManager().beginTransaction().add(R.id.container, bindPhoneFragment).commit();
        }
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, InviteActivity.class);
    }
}
