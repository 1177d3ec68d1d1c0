/*
 * Plays the lucky-fruit game in a live room against the test server, reading the coins label, the
 * fruit buttons and their stake counters from the fragment's view. One test checks the local stake
 * rules: nothing starts without a stake, one fruit is capped, and a stake beyond the shown coins
 * is refused without touching the server balance. The other places stakes, starts a round on a
 * seeded ring cell and follows the win from the counter into the server balance and then into the
 * shown coins.
 */
package com.galvaro.jufun.game.luckFruit;

import static com.galvaro.jufun.game.GameRoomTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.game.GameRoomTestSupport;
import com.galvaro.jufun.view.activity.LiveActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LiveMegabucksGameFragmentTest {

    /**
     * Null until a test joins; leave() skips it then.
     */
    private ActivityController<LiveActivity> room;

    @After
    public void leave() {
        if (room != null) {
            GameRoomTestSupport.leave(room);
        }
    }

    @Test
    public void stakesAreCappedPerFruitAndRefusedBeyondTheBalance() {
        StandInServer server = AppTestSupport.server();
        int owner = server.seedUser("13940002011", "水果主播二");
        String rid = server.seedRoom(owner, "lucky fruit 2", 14);
        User me = AppTestSupport.logIn("13940002012", "押满");
        server.setBalance(me.getUserId(), 1_049, 0, 0);

        room = GameRoomTestSupport.joinRoom(rid, owner);
        LiveActivity activity = room.get();
        until(() -> activity.getFragmentManager().findFragmentById(R.id.live_game_fragment_container) != null);
        LiveMegabucksGameFragment game =
                (LiveMegabucksGameFragment) activity.getFragmentManager().findFragmentById(R.id.live_game_fragment_container);
        TextView coins = game.getView().findViewById(R.id.tv_user_coins);
        // The label is filled from the account after joining, so the test waits for the seeded
        // balance.
        until(() -> coins.getText().toString().equals("1049"));

        // No stake: nothing starts.
        game.getView().findViewById(R.id.start_game).performClick();
        assertEquals("请选择幸运区域下注", ShadowToast.getTextOfLatestToast());

        // Unit x100; one fruit takes at most 999 (ten of the largest unit, less one).
        game.getView().findViewById(R.id.iv_change_bet_multiple).performClick();
        game.getView().findViewById(R.id.iv_change_bet_multiple).performClick();
        ViewGroup fruits = game.getView().findViewById(R.id.menu_bet_item_layout);
        ViewGroup counts = game.getView().findViewById(R.id.menu_bet_count_layout);
        // Eleven presses are more than the cap allows, so the counter stops at 999 and the coins
        // fall by 999: 1,049 − 999 = 50.
        for (int i = 0; i < 11; i++) {
            fruits.getChildAt(0).performClick();
        }
        assertEquals("999", ((TextView) counts.getChildAt(0)).getText().toString());
        assertEquals("50", coins.getText().toString());

        // 50 left cannot cover another 100.
        fruits.getChildAt(1).performClick();
        // The counter stays at its two-digit empty value and a toast says the coins are not
        // enough.
        assertEquals("00", ((TextView) counts.getChildAt(1)).getText().toString());
        assertEquals("您的游戏币不足，无法下注", ShadowToast.getTextOfLatestToast());
        // Stakes are only local before the round starts, so the server balance is untouched.
        assertEquals(1_049, server.balance(me.getUserId())[0]);
    }

    @Test
    public void stakesOnAFruitArePaidAtItsOddsWhenTheLightStopsOnIt() {
        StandInServer server = AppTestSupport.server();
        int owner = server.seedUser("13940002001", "水果主播");
        String rid = server.seedRoom(owner, "lucky fruit", 14);
        User me = AppTestSupport.logIn("13940002002", "摇水果");
        server.setBalance(me.getUserId(), 1_000, 0, 0);
        // Ring cell 2 holds fruit slot 2 (lemon), which pays ten times the stake.
        server.seedLuckyFruitCells(rid, 2);

        room = GameRoomTestSupport.joinRoom(rid, owner);
        LiveActivity activity = room.get();
        until(() -> activity.getFragmentManager().findFragmentById(R.id.live_game_fragment_container) != null);
        LiveMegabucksGameFragment game =
                (LiveMegabucksGameFragment) activity.getFragmentManager().findFragmentById(R.id.live_game_fragment_container);
        TextView coins = game.getView().findViewById(R.id.tv_user_coins);
        until(() -> coins.getText().toString().equals("1000"));

        ViewGroup fruits = game.getView().findViewById(R.id.menu_bet_item_layout);
        ViewGroup counts = game.getView().findViewById(R.id.menu_bet_count_layout);
        // At the default unit each press stakes 1, so three presses show "03" and leave 997.
        for (int i = 0; i < 3; i++) {
            fruits.getChildAt(2).performClick();
        }
        assertEquals("03", ((TextView) counts.getChildAt(2)).getText().toString());
        assertEquals("997", coins.getText().toString());

        game.getView().findViewById(R.id.start_game).performClick();
        TextView won = game.getView().findViewById(R.id.tv_win_coins_count);
        // Three coins at ten times give 30; the server already holds 1,000 − 3 + 30 = 1,027.
        until(() -> won.getText().toString().equals("30"));
        assertEquals(1_027, server.balance(me.getUserId())[0]);

        // Once the count-up has ended, the next press takes the win into the balance shown.
        GameRoomTestSupport.advance(500);
        // This press does not start a new round: it moves the 30 into the shown coins and resets
        // the win counter.
        game.getView().findViewById(R.id.start_game).performClick();
        until(() -> coins.getText().toString().equals("1027"));
        assertEquals("00", won.getText().toString());
    }
}
