/*
 * Hosts a ChatUserSetFragment for a User handed over through the launching Intent, which
 * getCallingIntent builds with the user stored under the key "user".
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.view.fragment.ChatUserSetFragment;

public class ChatUserSetActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(BaseActivity.StatusBarType.MAIN);
        // On recreation the framework restores the earlier fragment, so a new one is added only on
        // first creation; otherwise two would stack in the container.
        if (savedInstanceState == null) {
            User user = (User) getIntent().getSerializableExtra("user");
            ChatUserSetFragment fragment = ChatUserSetFragment.getInstance(user);
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    /**
     * The extra key here must match the one read in onCreate.
     */
    public static Intent getCallingIntent(Context context, User user) {
        Intent intent = new Intent(context, ChatUserSetActivity.class);
        intent.putExtra("user", user);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
