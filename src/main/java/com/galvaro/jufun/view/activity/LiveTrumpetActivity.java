/*
 * Hosts one LiveTrumpetFragment in R.id.container and gives it a trumpet count read from the
 * launching intent. getUserCallingIntent writes that count under EXTRA_KEY_TRUMPET_NUM, and
 * onCreate reads it back. onBackPressed lets the fragment's pay view close before the activity
 * itself does.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.LiveTrumpetFragment;

//直播的喇叭购买界面
public class LiveTrumpetActivity extends BaseActivity {

    public static final String EXTRA_KEY_TRUMPET_NUM = "extra_key_trumpet_num";

    private LiveTrumpetFragment liveTrumpetFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_trumpet_container_activity);
        setStatusBar(BaseActivity.StatusBarType.MAIN);
        ButterKnife.bind(this);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy; the field is then taken from the fragment manager.
        if (savedInstanceState == null) {
            // A missing extra yields 0, which is then passed to the fragment as the count.
            int totalTrumpetNum = getIntent().getIntExtra(EXTRA_KEY_TRUMPET_NUM, 0);
            liveTrumpetFragment = LiveTrumpetFragment.getCallingFragment(totalTrumpetNum);
            getFragmentManager().beginTransaction().add(R.id.container, liveTrumpetFragment).commit();
        } else {
            // If no fragment sits in the container, this leaves the field null, which the null
            // check in onBackPressed covers.
            liveTrumpetFragment = (LiveTrumpetFragment) getFragmentManager().findFragmentById(R.id.container);
        }
    }

    public static Intent getUserCallingIntent(Context context, int totalTrumpetNum) {
        Intent intent = new Intent(context, LiveTrumpetActivity.class);
        intent.putExtra(EXTRA_KEY_TRUMPET_NUM, totalTrumpetNum);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Back first hides the pay layout when it is showing and getBuyTrumpetClickStatus returns
        // false. Otherwise, or when there is no fragment, the default back handling runs.
        if (liveTrumpetFragment != null && liveTrumpetFragment.getPayViewVisibility() && !liveTrumpetFragment.getBuyTrumpetClickStatus()) {
            liveTrumpetFragment.hintPayLayout();
        } else {
            super.onBackPressed();
        }
    }
}
