/*
 * Drives the game list screen end to end against a seeded server. A room owned by one seeded user
 * is tied to game 12, and the test logs in as a second user and opens the list from the more menu.
 * It finds the game's row by name, follows its click to the rules screen, then taps that owner's
 * room there to reach the live screen. Both activity controllers live in fields so the teardown
 * can take them down whatever happens in between.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.game.GameRoomTestSupport.row;
import static com.galvaro.jufun.game.GameRoomTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.live.LiveFeedManagerFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GameListActivityTest {

    /**
     * Kept as fields rather than locals so leave() can still destroy them when an assertion fails
     * partway through the test.
     */
    private ActivityController<GameListActivity> list;
    private ActivityController<GameRulesActivity> rules;

    /**
     * Destroys the rules screen before the list that started it; either controller is null if the
     * test failed before building it, hence the checks.
     */
    @After
    public void leave() {
        if (rules != null) {
            rules.pause().stop().destroy();
        }
        if (list != null) {
            list.pause().stop().destroy();
        }
    }

    /**
     * Expects the id to resolve to a TextView inside the row: a missing id throws
     * NullPointerException and a non-text view throws ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void gameListLeadsToTheRulesAndToARoomPlayingTheGame() {
        StandInServer server = AppTestSupport.server();
        int owner = server.seedUser("13940007001", "百人场主播");
        String rid = server.seedRoom(owner, "来玩百人牛牛", 12);
        AppTestSupport.logIn("13940007002", "逛游戏");
        Intent open = Screens.fromMoreMenu("游戏列表", GameListActivity.class);
        // Stops Robolectric's choreographer from running frame callbacks on its own, so frames
        // only run when the looper is advanced by the waiting helpers.
        ShadowChoreographer.setPaused(true);

        list = Robolectric.buildActivity(GameListActivity.class, open).setup().visible();
        RecyclerView games = list.get().findViewById(R.id.game_recyclerview);
        // Row 0 is the banner header; the games follow in the server's order.
        until(() -> games.getAdapter() != null && games.getAdapter().getItemCount() > 8);
        // Scans every game row after the header; if the name occurs twice the last match wins, and
        // if it never occurs hundred stays null and the next assertion throws.
        View hundred = null;
        for (int i = 1; i < games.getAdapter().getItemCount(); i++) {
            if ("百人牛牛".equals(text(row(games, i), R.id.game_name))) {
                hundred = row(games, i);
            }
        }
        assertEquals("hundred bull", text(hundred, R.id.game_des));
        hundred.performClick();

        // getNextStartedActivity takes the recorded intent off the shadow's queue, and that same
        // intent is handed to a new controller to build the real rules screen.
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(GameRulesActivity.class.getName(), next.getComponent().getClassName());
        rules = Robolectric.buildActivity(GameRulesActivity.class, next).setup().visible();
        GameRulesActivity page = rules.get();
        // The title is filled after setup, so it is polled for rather than read straight away.
        until(() -> "百人牛牛".equals(((TextView) page.findViewById(R.id.header_bar_title_text)).getText().toString()));
        assertEquals("hundred bull", ((TextView) page.findViewById(R.id.game_des)).getText().toString());

        // The rooms playing it are listed; a tap joins one.
        RecyclerView rooms = page.findViewById(R.id.game_live_list_recyclerView);
        // Waits only for an adapter and for the list to be shown, not for a row count, so the loop
        // below may match nothing and leave room null.
        until(() -> rooms.getAdapter() != null && rooms.isShown());
        View room = null;
        for (int i = 0; i < rooms.getAdapter().getItemCount(); i++) {
            if ("百人场主播".equals(text(row(rooms, i), R.id.nick_name))) {
                room = row(rooms, i);
            }
        }
        room.performClick();
        Intent join = shadowOf(page).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), join.getComponent().getClassName());
        // 12 is the game id the room was seeded with, carried from the list through the rules
        // screen into the live screen's extras.
        assertEquals(12, join.getIntExtra(LiveActivity.EXTRA_KEY_GAME_ID, -1));
        // The live screen takes the room from the game's feed list at that position.
        assertEquals(rid, LiveFeedManagerFactory.getInstance().getFeedManager(FeedType.GAME, 12)
                .get(join.getIntExtra("feed_position", -1)).getRoomId());
    }
}
