/*
 * Hosts a RecommendFragment in the shared container layout behind the main status bar style;
 * callers start it with a bare intent.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.RecommendFragment;

/**
 * Description: 推荐
 */

public class RecommendActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);

        // A new fragment with no arguments is added on a fresh onCreate only.
        if (savedInstanceState == null) {
            getFragmentManager()
                .beginTransaction()
                .add(R.id.container, new RecommendFragment())
                .commit();
        }
    }

    /**
     * No extras are set, and onCreate reads none, so the fragment gets no input from the caller.
     */
    public static Intent getCallingIntent(Context fromContext) {
        return new Intent(fromContext, RecommendActivity.class);
    }

}
