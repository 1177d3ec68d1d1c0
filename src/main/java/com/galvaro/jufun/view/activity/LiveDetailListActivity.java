/*
 * Opens a LiveDetailListFragment either for the current user or for another given User.
 * getUserCallingIntent encodes that choice as a boolean extra and, for another user, adds the User
 * itself. onCreate decodes the same pair and hands both values to the fragment.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.view.fragment.LiveDetailListFragment;

public class LiveDetailListActivity extends BaseActivity {

    public static final String EXTRA_KEY_USER = "extra_key_user";
    public static final String EXTRA_KEY_IS_CURRENT_USER = "extra_key_is_current_user";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_detail_list_container_activity);
        setStatusBar(StatusBarType.MAIN);
        ButterKnife.bind(this);

        if (savedInstanceState == null) {
            // A missing flag counts as true, so the User extra is ignored and user stays null.
            // Example: getUserCallingIntent(ctx, false, u) stores false and u, and the branch
            // below casts u back from the Serializable extra.
            final boolean isCurrentUser = getIntent().getBooleanExtra(EXTRA_KEY_IS_CURRENT_USER, true);
            User user = null;
            if (!isCurrentUser) {
                user = (User) getIntent().getSerializableExtra(EXTRA_KEY_USER) ;
            }

            getFragmentManager().beginTransaction().add(R.id.container, LiveDetailListFragment.getCallingFragment(isCurrentUser, user)).commit();
        }
    }

    public static Intent getUserCallingIntent(Context context, boolean isCurrentUser, User user) {
        Intent intent = new Intent(context, LiveDetailListActivity.class);
        if (!isCurrentUser) {
            intent.putExtra(EXTRA_KEY_USER, user);
        }

        intent.putExtra(EXTRA_KEY_IS_CURRENT_USER, isCurrentUser);
        return intent;
    }
}
