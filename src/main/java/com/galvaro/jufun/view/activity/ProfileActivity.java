/*
 * Shows the current user's own profile by placing an AvatarFragment, built with true, in the
 * container on a fresh onCreate; the intent needs no extras.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.AvatarFragment;

/**
 * Description: 用户我的资料
 */

public class ProfileActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);

        if (savedInstanceState == null) {
            // Unlike OtherUserProfileActivity, which adds an argument-less AvatarFragment, this
            // passes true to its factory.
            getFragmentManager()
                .beginTransaction()
                .add(R.id.container, AvatarFragment.getCallingFragment(true))
                .commit();
        }
    }

    public static Intent getCallingIntent(Context fromContext) {
        return new Intent(fromContext, ProfileActivity.class);
    }

}
