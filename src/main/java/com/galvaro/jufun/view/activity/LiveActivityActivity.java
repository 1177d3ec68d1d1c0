package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.LiveActivityFragment;

public class LiveActivityActivity extends BaseActivity {

    private static final String EXTRA_KEY_ID = "extra_key_id";
    private static final String EXTRA_KEY_TITLE = "extra_key_title";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);
        // The fragment is added only on a fresh onCreate. An absent extra gives null from getStringExtra.
        // The empty-string fallback applies only when there is no intent.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, LiveActivityFragment.getCallingFragment(getIntent() != null ? getIntent().getStringExtra(EXTRA_KEY_ID) : "", getIntent() != null ? getIntent().getStringExtra(EXTRA_KEY_TITLE) : "")).commit();
        }
    }

    /**
     * The extra keys are private, so this method is the only way to build a matching intent.
     */
    public static Intent getCallingIntent(Context context, String id, String title) {
        Intent intent = new Intent(context, LiveActivityActivity.class);
        intent.putExtra(EXTRA_KEY_ID, id);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        return intent;
    }
}
