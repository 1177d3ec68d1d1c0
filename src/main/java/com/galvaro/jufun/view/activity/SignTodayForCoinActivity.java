/*
 * Opens the daily sign-in for coins screen by placing its fragment in the shared container on
 * first creation; the intent carries no extras. It uses replace rather than add, which gives the
 * same result here because the container starts empty.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.SignTodayForCoinFragment;

public class SignTodayForCoinActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);

        // Skipped on recreation so the restored fragment is not replaced by a fresh one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, SignTodayForCoinFragment.getCallingFragment())
                    .commit();
        }
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SignTodayForCoinActivity.class);
    }

}
