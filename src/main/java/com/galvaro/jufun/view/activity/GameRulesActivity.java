/*
 * Hosts GameRulesFragment and hands it the launching intent's extras. The two getCallingIntent
 * overloads fill those extras with either a serialized Game or just a game id, each under its own
 * public key.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Game;
import com.galvaro.jufun.view.fragment.GameRulesFragment;

public class GameRulesActivity extends BaseActivity {
    /**
     * These keys are public so other code can read or write the same extras. Each intent built
     * here carries only one of the two keys.
     */
    public static final String EXTRA_KEY_GAME_INFO = "extra_key_game_info";
    public static final String EXTRA_KEY_GAME_ID = "extra_key_game_id";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        Bundle bundle = getIntent().getExtras();
        if (savedInstanceState == null) {
            // The whole extras bundle goes to getCallingFragment, so it carries whichever key the
            // chosen overload set.
            GameRulesFragment fragment = GameRulesFragment.getCallingFragment(bundle);
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    public static Intent getCallingIntent(Context context, Game game) {
        Intent intent = new Intent(context, GameRulesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_KEY_GAME_INFO, game);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent getCallingIntent(Context context, int gameId) {
        Intent intent = new Intent(context, GameRulesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_GAME_ID, gameId);
        intent.putExtras(bundle);
        return intent;
    }

}
