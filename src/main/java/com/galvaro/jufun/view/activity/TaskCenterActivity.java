/*
 * Opens the task center by adding its fragment to the shared container on first creation; the
 * intent built by getCallingIntent carries no extras.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.TaskCenterFragment;

public class TaskCenterActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);

        // The check prevents a second fragment being stacked on top of the one restored after
        // recreation.
        if (savedInstanceState == null){
            getFragmentManager().beginTransaction().add(R.id.container,new TaskCenterFragment()).commit();
        }
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TaskCenterActivity.class);
    }
}
