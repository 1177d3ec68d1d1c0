/*
 * Hosts the friend search fragment in the shared container layout and takes no extras from its
 * caller.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.SearchFriendFragment;

/**
 * Description: 搜索联系人
 */

public class SearchActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);

        // A new search fragment is added on a fresh onCreate only.
        if (savedInstanceState == null) {
            getFragmentManager()
                .beginTransaction()
                .add(R.id.container, SearchFriendFragment.getCallingFragment())
                .commit();
        }
    }

    /**
     * A bare intent is enough, since onCreate reads nothing from it.
     */
    public static Intent getCallingIntent(Context fromContext) {
        return new Intent(fromContext, SearchActivity.class);
    }

}
