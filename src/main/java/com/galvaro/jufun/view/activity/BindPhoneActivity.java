/*
 * Hosts a BindPhoneFragment in a single container and passes it the is_login flag read from the
 * launching Intent, which getCallingIntent builds.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.BindPhoneFragment;

public class BindPhoneActivity extends BaseActivity {

    public static final String EXTRA_IS_LOGIN = "is_login";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);

        setStatusBar(StatusBarType.MAIN);
        // The fragment is added only on first creation. After recreation the framework restores
        // it, and adding it again would stack a second copy.
        if (null == savedInstanceState) {
            // Defaults to false when the Intent carries no is_login extra.
            boolean isLogin = getIntent().getBooleanExtra(EXTRA_IS_LOGIN, false);
            BindPhoneFragment fragment = BindPhoneFragment.getInstance(isLogin);
            getFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }

    public static Intent getCallingIntent(Context context, boolean isLogin) {
        Intent callingIntent = new Intent(context, BindPhoneActivity.class);
        callingIntent.putExtra(EXTRA_IS_LOGIN, isLogin);
        return callingIntent;
    }
}
