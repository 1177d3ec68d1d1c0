/*
 * Hosts the fragment returned by GameListCommonFragment.getCallingFragment in the container
 * layout, using the main status bar style.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.GameListCommonFragment;

public class GameListActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);
        // The savedInstanceState check keeps a recreated activity from adding a second fragment on
        // top of the one the fragment manager restores.
        if (savedInstanceState == null) {
            GameListCommonFragment fragment = GameListCommonFragment.getCallingFragment();
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, GameListActivity.class);
    }
}
