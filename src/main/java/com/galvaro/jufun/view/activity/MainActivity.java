package com.galvaro.jufun.view.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.receiver.process.EnterRoomPushUriProcessor;
import com.galvaro.jufun.view.fragment.SplashFragment;
import com.galvaro.jufun.view.fragment.WelcomeFragment;

/**
 * The launcher: a logged-in user sees the splash, which moves on to the main tabs; anyone else sees
 * the login choices.
 */
public class MainActivity extends BaseActivity {

    /**
     * Set by the splash when it leaves without an animation.
     */
    public boolean noAnim;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A browsable imeibo://roomInfo/<roomId>?roomOwnerId=<id> link opens that room for a
        // logged-in user; the room goes on to the main tabs when it closes.
        Intent room = Config.getUser() != null && getIntent().getData() != null
                ? EnterRoomPushUriProcessor.parserToCategoryBrowsableIntent(this, getIntent().getData()) : null;
        if (room != null) {
            startActivity(room);
            finish();
            return;
        }
        setContentView(R.layout.container_activity);
        if (null == savedInstanceState) {
            Fragment fragment = Config.getUser() != null ? new SplashFragment() : new WelcomeFragment();
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    @Override
    public OverridePendingType currentOverridePendingType() {
        return noAnim ? OverridePendingType.NULL : super.currentOverridePendingType();
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }
}
