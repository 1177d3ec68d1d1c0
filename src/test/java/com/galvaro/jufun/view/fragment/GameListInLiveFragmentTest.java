/*
 * Drives an anchor through picking a game from inside a live room. The test seeds a draw-and-guess
 * game on the server, logs in and goes on air through GameRoomTestSupport, then opens the room's
 * game list fragment. It taps that game's card and waits for the list to close and the subject
 * dialog to show a subject. The controller is kept in a field so the @After hook can leave the
 * room even when a step fails midway.
 */
package com.galvaro.jufun.view.fragment;

import static com.galvaro.jufun.game.GameRoomTestSupport.row;
import static com.galvaro.jufun.game.GameRoomTestSupport.showing;
import static com.galvaro.jufun.game.GameRoomTestSupport.until;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.game.GameRoomTestSupport;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.customDialog.DrawGuessSelectSubjectDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameListInLiveFragmentTest {

    /**
     * Stays null if the test fails before broadcasting starts, which is why leave() checks it
     * before leaving.
     */
    private ActivityController<LiveActivity> live;

    @After
    public void leave() {
        if (live != null) {
            GameRoomTestSupport.leave(live);
        }
    }

    /**
     * Walks every adapter position through row() rather than only the attached children, and
     * returns the card whose game_name text equals the name. It returns null when none matches,
     * and the polling in the test relies on that null while the list is still loading.
     */
    private static View card(RecyclerView games, String name) {
        for (int i = 0; i < games.getAdapter().getItemCount(); i++) {
            View card = row(games, i);
            if (name.equals(((TextView) card.findViewById(R.id.game_name)).getText().toString())) {
                return card;
            }
        }
        return null;
    }

    @Test
    public void anchorPicksAGameFromTheRoomsGameList() {
        AppTestSupport.server().seedGame(6, "你画我猜", "draw and guess");
        AppTestSupport.logIn("13940009001", "选游戏");
        live = GameRoomTestSupport.broadcast();
        LiveActivity activity = live.get();

        // The live screen's game button (no view calls it in this tree) opens the list.
        activity.showGame(-1);
        until(() -> activity.getFragmentManager().findFragmentById(R.id.child_fragment_container) instanceof GameListInLiveFragment);
        GameListInLiveFragment list = (GameListInLiveFragment) activity.getFragmentManager().findFragmentById(R.id.child_fragment_container);
        RecyclerView games = list.getView().findViewById(R.id.game_recyclerview);
        // The list loads asynchronously, so this waits for both the adapter and the seeded game's
        // card before tapping it.
        until(() -> games.getAdapter() != null && card(games, "你画我猜") != null);

        card(games, "你画我猜").findViewById(R.id.card_view).performClick();
        // Picking a game removes the list fragment first, and only then does the subject dialog
        // appear; the checks wait in that order.
        until(() -> !list.isAdded());
        until(() -> showing(DrawGuessSelectSubjectDialog.class) != null
                && ((TextView) showing(DrawGuessSelectSubjectDialog.class).findViewById(R.id.subject_name)).length() > 0);
    }
}
