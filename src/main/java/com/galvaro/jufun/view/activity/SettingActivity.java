/*
 * Shows either the general settings fragment or a report fragment for a given user in the same
 * container. getCallingIntent always puts a "user" extra and adds "relation" only when that user
 * is non-null, and onCreate picks the fragment by whether that user extra is null.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.view.fragment.ReportFragment;
import com.galvaro.jufun.view.fragment.SettingFragment;

public class SettingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);
        if (savedInstanceState == null) {
            // A null user, even though the key is present, selects the plain settings page.
            if (getIntent().getExtras().get("user") == null) {
                getFragmentManager().beginTransaction().add(R.id.container, new SettingFragment()).commit();
            } else {
                // The relation is read with getInt, so an intent missing it yields 0.
                getFragmentManager().beginTransaction().add(R.id.container, ReportFragment.getCallingFragment((User) getIntent().getExtras().get("user"), getIntent().getExtras().getInt("relation"))).commit();
            }
        }
    }

    public static Intent getCallingIntent(Context context, User user, int relation) {
        Intent intent = new Intent(context, SettingActivity.class);
        // The user is written even when null, which keeps getExtras() non-null for the check in
        // onCreate.
        intent.putExtra("user", user);
        if (user != null) {
            intent.putExtra("relation", relation);
        }
        return intent;
    }

}
