/*
 * Hosts a ChatGroupCreateFragment in a single container. The two getCallingIntent overloads launch
 * it with either a Group under EXTRA_GROUP or a User under EXTRA_USER, and each sets only one of
 * the two.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.view.fragment.ChatGroupCreateFragment;

public class ChatGroupCreateActivity extends BaseActivity {

    public static final String EXTRA_GROUP = "group";
    public static final String EXTRA_USER = "user";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);

        setStatusBar(StatusBarType.MAIN);
        // This fragment is added on first creation only; after recreation it is restored.
        if (savedInstanceState == null) {
            // No arguments are given to the fragment, so the Group or User is carried only in the
            // activity's Intent extras.
            ChatGroupCreateFragment fragment = ChatGroupCreateFragment.getInstance();
            getFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }

    /**
     * The argument type picks the overload and so the extra key. A bare null argument is ambiguous
     * between the two and needs a cast.
     */
    public static Intent getCallingIntent(Context context, Group group) {
        Intent callingIntent = new Intent(context, ChatGroupCreateActivity.class);
        callingIntent.putExtra(EXTRA_GROUP, group);
        return callingIntent;
    }
    public static Intent getCallingIntent(Context context, User user) {
        Intent callingIntent = new Intent(context, ChatGroupCreateActivity.class);
        callingIntent.putExtra(EXTRA_USER, user);
        return callingIntent;
    }

    /**
     * Only calls the superclass and adds no cleanup of its own.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
