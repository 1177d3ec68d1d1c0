/*
 * Robolectric test of the viewer side of the baccarat game. An owner opened through InRoomGames
 * starts game 7, a viewer with 1000 coins enters, and a LiveBetGamePluginFragment is hosted for
 * them. The test takes the first seat, stakes through BaijialeBetDialog and checks the server
 * debit. It then has the owner request the round result and checks the viewer's coins against the
 * result's per-player detail, the owner's points on screen and the coin change shown on the seat.
 */
package com.galvaro.jufun.view.fragment;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.game.InRoomGames.host;
import static com.galvaro.jufun.game.InRoomGames.playUntil;
import static com.galvaro.jufun.game.InRoomGames.tap;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.game.InRoomGames;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.view.customview.customDialog.BaijialeBetDialog;
import com.galvaro.jufun.view.fragment.builder.LiveGamePluginBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaccaratGameTest {

    /**
     * Leaves the in-room game after each test, passing or failing, so the next test starts without
     * it.
     */
    @After
    public void leave() throws Exception {
        InRoomGames.leave();
    }

    @Test
    public void viewerBetsOnHisHandAndAPairAndSeesTheCardsAndCoins() throws Exception {
        InRoomGames.Owner anchor = InRoomGames.Owner.open("13930000501", 100000);
        anchor.startGame(7);
        User me = AppTestSupport.logIn("13930000502", "baccarat player");
        // The viewer's id as a string: the key of the result's coins map, and what each detail
        // entry's uid is compared with.
        String mine = String.valueOf(me.getUserId());
        server().setBalance(me.getUserId(), 1000, 0, 0);
        RoomInfoResponse room = InRoomGames.viewerEnters(anchor.roomId);
        LiveBetGamePluginFragment game = host((LiveBetGamePluginFragment) LiveGamePluginBuilder.build(room, UserLiveCharacterType.VIEWER, anchor.userId, false));

        ((RecyclerView) game.getView().findViewById(R.id.seat_recyclerview)).getChildAt(0).performClick();
        View bet = game.getView().findViewById(R.id.bet_image_view);
        playUntil(() -> bet.getVisibility() == View.VISIBLE);
        bet.performClick();
        BaijialeBetDialog dialog = (BaijialeBetDialog) ShadowDialog.getLatestDialog();
        // Two taps on the normal bet and one on the lucky bet, each adding 100, give the totals
        // 200 and 100 checked below.
        tap(dialog.findViewById(R.id.bet_normal));
        tap(dialog.findViewById(R.id.bet_normal));
        tap(dialog.findViewById(R.id.bet_lucky));
        assertEquals("200", ((TextView) dialog.findViewById(R.id.normal_bet_coin)).getText().toString());
        assertEquals("100", ((TextView) dialog.findViewById(R.id.lucky_bet_coin)).getText().toString());
        dialog.findViewById(R.id.bet_button).performClick();
        // 1000 - 300 staked = 700 once the server has taken the bet.
        waitFor(() -> server().balance(me.getUserId())[0] == 700);

        anchor.send("getbetresult", "");
        JsonObject result = anchor.await("getbetresult");
        JsonObject hand = null;
        JsonObject bank = null;
        // Each baccarat_detail entry carries a uid; the viewer's entry is matched by string and
        // the owner's by int, and where several match, the last one is kept.
        for (JsonElement item : result.getAsJsonArray("baccarat_detail")) {
            if (mine.equals(item.getAsJsonObject().get("uid").getAsString())) hand = item.getAsJsonObject();
            if (anchor.userId == item.getAsJsonObject().get("uid").getAsInt()) bank = item.getAsJsonObject();
        }
        // The viewer's entry holds the net coins for the round; they must equal the coins map
        // value and move the balance from 1000 by the same amount, e.g. -300 leaves 700.
        int won = hand.get("coins").getAsInt();
        assertEquals(won, result.getAsJsonObject("coins").get(mine).getAsInt());
        assertEquals(1000 + won, server().balance(me.getUserId())[0]);

        // The owner's hand and points are shown, then what the seat won or lost.
        String bankPoints = bank.get("digit").getAsString();
        // The owner's points are read from the second number view of the card panel and must come
        // to match the digit in the owner's detail entry.
        TextView points = game.getView().findViewById(R.id.baijiale_poker_num_view).findViewById(R.id.second_num);
        playUntil(() -> bankPoints.equals(points.getText().toString()));
        ViewGroup changes = game.getView().findViewById(R.id.coin_change_text_layout);
        // InRoomGames.shown gives the text expected for the net change; the first child of the
        // coin-change layout must come to carry it.
        String shown = InRoomGames.shown(won);
        playUntil(() -> changes.getChildCount() > 0 && shown.equals(((TextView) changes.getChildAt(0)).getText().toString()));
    }
}
