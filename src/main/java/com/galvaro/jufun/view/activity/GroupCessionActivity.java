/*
 * Hosts GroupCessionFragment in the container layout. getCallingIntent stores the Group on the
 * intent under EXTRA_GROUP, and onCreate neither reads it nor passes it on as fragment arguments.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.view.fragment.GroupCessionFragment;

public class GroupCessionActivity extends BaseActivity {
    public static final String EXTRA_GROUP="group";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);
        if (savedInstanceState == null) {
            GroupCessionFragment fragment = GroupCessionFragment.getInstance();
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    public static Intent getCallingIntent(Context context, Group group) {
        Intent intent=new Intent(context, GroupCessionActivity.class);
        // This putExtra overload compiles only if Group is Serializable or Parcelable, since those
        // are the object-typed overloads Intent offers.
        intent.putExtra(EXTRA_GROUP,group);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
