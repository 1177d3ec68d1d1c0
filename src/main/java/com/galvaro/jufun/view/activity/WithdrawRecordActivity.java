/*
 * Shows WithdrawRecordFragment inside the shared container layout; getCallingIntent builds the
 * launching Intent with no extras.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.WithdrawRecordFragment;

public class WithdrawRecordActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);


        // Skipped on recreation, because the fragment manager restores the fragment already added,
        // and adding it again would create a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, WithdrawRecordFragment.getCallingFragment()).commit();
        }
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(
                context, WithdrawRecordActivity.class);
    }
}
