/*
 * Hosts one of two withdraw fragments in a shared container layout, chosen by the int extra
 * "type": 0 adds WithdrawComitFragment and 1 adds WithdrawFinishFragment. Both receive the float
 * extra "todayWithdraw". Any other type leaves the container empty.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.WithdrawComitFragment;
import com.galvaro.jufun.view.fragment.WithdrawFinishFragment;

public class WithdrawActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);

        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            if (getIntent().getExtras().getInt("type") == 0) {
                getFragmentManager().beginTransaction().add(
                        R.id.container, WithdrawComitFragment.getCallingFragment(getIntent().getExtras().getFloat("todayWithdraw"))).commit();
            } else if (1 == getIntent().getExtras().getInt("type")) {
                getFragmentManager().beginTransaction()

                        .replace(R.id.container, WithdrawFinishFragment.getCallingFragment(getIntent().getExtras().getFloat("todayWithdraw"))).commit();
            }
        }
    }

    /**
     * Builds the Intent with both extras that onCreate reads; for example, (ctx, 50.0f, 1) opens
     * the finish fragment with 50.0.
     */
    public static Intent getCallingIntent(Context context, float todayWithdraw, int type) {
        Intent intent = new Intent(
                context, WithdrawActivity.class);
        intent.putExtra("todayWithdraw", todayWithdraw);
        intent.putExtra("type", type);
        return intent;
    }
}
