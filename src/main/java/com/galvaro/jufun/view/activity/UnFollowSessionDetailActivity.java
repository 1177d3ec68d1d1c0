/*
 * Opens the list of sessions with unfollowed users by adding its fragment to the container on
 * first creation; the intent built by getCallingIntent carries no extras.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.UnFollowSessionListFragment;

public class UnFollowSessionDetailActivity extends BaseActivity{

    /**
     * Set only on first creation, so after recreation this field is null while the restored
     * fragment lives in the container.
     */
    UnFollowSessionListFragment unFollowSessionListFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);
        if (savedInstanceState == null) {
            unFollowSessionListFragment = new UnFollowSessionListFragment();
            getFragmentManager().beginTransaction().add(R.id.container,unFollowSessionListFragment).commit();
        }
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, UnFollowSessionDetailActivity.class);
    }
}
