/*
 * Hosts GainAndGiftFragment in the container layout and forwards the launching intent's extras as
 * its arguments. The fragment is added only on first creation, not after recreation.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.GainAndGiftFragment;

public class GainAndGiftActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);
        // getCallingIntent sets no extras, so this is null whenever the caller adds none.
        Bundle bundle = getIntent().getExtras();
        if (savedInstanceState == null) {
            GainAndGiftFragment targetFragment = new GainAndGiftFragment();
            targetFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().add(R.id.container, targetFragment).commit();
        }
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, GainAndGiftActivity.class);
    }

}
