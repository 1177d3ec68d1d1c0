/*
 * Hosts a ChatGroupSetFragment in a single container. It is launched through getCallingIntent,
 * which stores the Group under EXTRA_GROUP_INFO.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.view.fragment.ChatGroupSetFragment;

public class ChatGroupSetActivity extends BaseActivity {

    public static final String EXTRA_GROUP_INFO = "EXTRA_GROUP_INFO";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);

        setStatusBar(StatusBarType.MAIN);
        // The fragment is added only on first creation. After recreation the restored fragment is
        // reused rather than duplicated.
        if (savedInstanceState == null) {
            // Nothing is passed in, so the Group travels only in the activity's Intent.
            ChatGroupSetFragment fragment = ChatGroupSetFragment.getInstance();
            getFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }

    public static Intent getCallingIntent(Context context, Group group){
        Intent callingIntent = new Intent(context, ChatGroupSetActivity.class);
        callingIntent.putExtra(EXTRA_GROUP_INFO, group);
        return callingIntent;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
