/*
 * Hosts FollowAndFansFragment in the container layout and passes the launching intent's extras
 * unchanged as the fragment's arguments.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.FollowAndFansFragment;

public class FollowAndFansActivity  extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);
        // getCallingIntent adds no extras, so this bundle is null unless the caller puts extras on
        // the intent, and the fragment then receives null arguments.
        Bundle bundle=getIntent().getExtras();
        if (savedInstanceState == null) {
            FollowAndFansFragment targetFragment = new FollowAndFansFragment();
            targetFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().add(R.id.container, targetFragment).commit();
        }
    }
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, FollowAndFansActivity.class);
    }
}
