/*
 * A full-screen activity that keeps the screen on and hosts one FightingFragment, chosen by a
 * character name and an optional invitation response read from the intent extras. The static
 * getCallingIntent builders write exactly the extras onCreate reads. Leaving through exitRoom or
 * the back key first tells the fragment to exit the fight room.
 */
package com.galvaro.jufun.game.versus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.FightInvitedResultResponse;
import com.galvaro.jufun.view.activity.BaseActivity;

public class FightingActivity extends BaseActivity {

    public static final String FIGHT_CHARACTER = "fight_character";
    public static final String FIGHT_INVITATION_INFO = "fight_invitation_info";
    FightingFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fighting);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Bundle bundle = getIntent().getExtras();
        // The name must match a FightingCharacter constant, or valueOf below throws. The extras
        // are expected to come from getCallingIntent.
        String characterName = bundle.getString(FIGHT_CHARACTER);
        FightInvitedResultResponse response = (FightInvitedResultResponse) bundle.getSerializable(FIGHT_INVITATION_INFO);
        if (response != null) {
            fragment = FightingFragment.getCallingFragment(FightingCharacter.valueOf(characterName), response);
        } else {
            fragment = FightingFragment.getCallingFragment(FightingCharacter.valueOf(characterName));
        }

        // On a restore, the fragment manager has already re-added the saved fragment. The newly
        // built one is discarded and the restored one is looked up, so exitRoom and onBackPressed
        // reach the live fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        } else {
            fragment = (FightingFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    public void exitRoom() {
        // The fragment leaves the fight room before the activity closes.
        fragment.exitFightRoom();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        fragment.exitFightRoom();
        super.onBackPressed();
    }

    public static Intent getCallingIntent(Context context, FightingCharacter character) {
        Intent intent = new Intent(context, FightingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(FIGHT_CHARACTER, character.name());
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent getCallingIntent(Context context, FightingCharacter character, FightInvitedResultResponse response) {
        Intent intent = new Intent(context, FightingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(FIGHT_CHARACTER, character.name());
        // Stored as a Serializable under the same key that onCreate reads back and casts.
        bundle.putSerializable(FIGHT_INVITATION_INFO, response);
        intent.putExtras(bundle);
        return intent;
    }
}
