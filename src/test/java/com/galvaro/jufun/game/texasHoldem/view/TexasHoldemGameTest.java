/*
 * Plays Texas hold'em heads-up against the anchor, who is driven through the InRoomGames owner
 * helper while the viewer uses the real fragment. The private helpers keep the two sides in step:
 * act skips turn frames until the viewer's turn and taps the matching button, owner asserts the
 * next turn is the anchor's and sends his move, and settled reads the server's result and checks
 * the result dialog against it. A second test builds the table from a hand-written room snapshot
 * and checks that the anchor's own hole cards and hand name come back.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.game.InRoomGames.host;
import static com.galvaro.jufun.game.InRoomGames.playUntil;
import static com.galvaro.jufun.game.InRoomGames.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.game.InRoomGames;
import com.galvaro.jufun.game.texasHoldem.data.TexasCardType;
import com.galvaro.jufun.game.texasHoldem.data.TexasOperationType;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.view.customview.customDialog.GameResultCenterDialog;
import com.galvaro.jufun.view.fragment.builder.LiveGamePluginBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TexasHoldemGameTest {

    /**
     * Created by the first test; act and owner read its turn frames and send its moves.
     */
    private InRoomGames.Owner anchor;
    private View panel;
    /**
     * The viewer's id as a string, matching "from_id" in turn frames and the keys of the result's
     * coin map.
     */
    private String mine;

    @After
    public void leave() throws Exception {
        InRoomGames.leave();
    }

    /**
     * Heads-up against the anchor (blinds 100/200, the viewer small blind): the viewer calls
     * before the flop, checks the flop, raises the turn and goes all in on the river; the next
     * hand he folds.
     */
    @Test
    public void viewerCallsChecksRaisesGoesAllInAndFolds() throws Exception {
        anchor = InRoomGames.Owner.open("13930000401", 100000);
        // The JSON fragment sets bet_lower to 200, the big blind here, so the viewer's small blind
        // is 100.
        anchor.startGame(4, "\"bet_lower\":200");
        User me = AppTestSupport.logIn("13930000402", "holdem player");
        mine = String.valueOf(me.getUserId());
        // 2,000 makes the all-in amount exact: 2,000 − 100 small blind − 100 call − 100 raise =
        // 1,700.
        server().setBalance(me.getUserId(), 2000, 0, 0);
        RoomInfoResponse room = InRoomGames.viewerEnters(anchor.roomId);
        LiveGameTexasFragment game = host((LiveGameTexasFragment) LiveGamePluginBuilder.build(room, UserLiveCharacterType.VIEWER, anchor.userId, false));
        RecyclerView seats = game.getView().findViewById(R.id.seat_recyclerview);
        // The first seat is taken by tapping it; the anchor helper then confirms the viewer is
        // seated before the deal.
        seats.getChildAt(0).performClick();
        anchor.seated(me.getUserId());
        panel = game.getView().findViewById(R.id.player_card_select_layout);

        anchor.send("begindeal", "");
        act(TexasOperationType.CALL);
        // Calling from the small blind of 100 up to 200 costs 100 more.
        assertEquals(100, anchor.await("call").get("bet_coins").getAsInt());
        owner("check");
        act(TexasOperationType.CHECK);
        owner("check");
        act(TexasOperationType.RAISE);
        // The amount: one 100-coin chip in the hold'em bet dialog.
        TexasHoldemBetDialog raise = (TexasHoldemBetDialog) ShadowDialog.getLatestDialog();
        tap(raise.findViewById(R.id.bet_normal));
        raise.findViewById(R.id.bet_button).performClick();
        assertEquals(100, anchor.await("raise").get("bet_coins").getAsInt());
        owner("call");
        act(TexasOperationType.ALL_IN);
        // Everything left after the small blind, the call to 200 and the raise of 100.
        assertEquals(1700, anchor.await("allin").get("bet_coins").getAsInt());
        TextView status = seats.getChildAt(0).findViewById(R.id.user_status);
        // The seat's status must show the all-in word before the anchor answers.
        playUntil(() -> game.getString(R.string.all).equals(status.getText().toString()) && status.getVisibility() == View.VISIBLE);
        owner("call");
        int won = settled(game);
        // The cards are not seeded, so all three outcomes are accepted: a win doubles the 2,000
        // put in, a tie returns it, and a loss leaves nothing.
        assertEquals(won > 0 ? 4000 : won == 0 ? 2000 : 0, server().balance(me.getUserId())[0]);

        long left = server().balance(me.getUserId())[0];
        // Below 100 the viewer could not post the small blind, so the balance is refilled to
        // 2,000.
        if (left < 100) {
            server().setBalance(me.getUserId(), left = 2000, 0, 0);
        }
        anchor.send("begindeal", "");
        act(TexasOperationType.FOLD);
        // Folding at once loses only the small blind.
        assertEquals(-100, settled(game));
        assertEquals(left - 100, server().balance(me.getUserId())[0]);
    }

    /**
     * The anchor's table rebuilt from the room snapshot while a hand is on: his hole cards come
     * from the snapshot's card info for him, face up with their hand.
     */
    @Test
    public void theAnchorsHoleCardsComeBackFromTheRoomSnapshot() throws Exception {
        User me = AppTestSupport.logIn("13990000200", "holdem anchor");
        InRoomGames.loadAccount();
        String id = String.valueOf(me.getUserId());
        // The snapshot makes the logged-in user the owner, seats him, and gives him two cards and
        // a card_type in cardinfo keyed by his id.
        RoomInfoResponse room = new Gson().fromJson("{\"rid\":\"1\",\"gid\":4,\"gstatus\":5,\"owner_id\":" + id
                + ",\"sl\":[{\"uid\":" + id + "}],\"cardinfo\":{\"" + id + "\":{\"card_list\":\"1,14\",\"card_type\":9}}}", RoomInfoResponse.class);
        LiveGameTexasFragment game = host((LiveGameTexasFragment) LiveGamePluginBuilder.build(room, UserLiveCharacterType.PLAYER, me.getUserId(), false));
        TextView hand = game.getView().findViewById(R.id.player_card_type_view);
        ViewGroup cards = game.getView().findViewById(R.id.poker_layout);
        playUntil(() -> cards.getChildCount() > 0);
        assertEquals(View.VISIBLE, hand.getVisibility());
        // The hand label must show the one-pair name for the card_type given in the snapshot.
        assertEquals(TexasCardType.ONE_PAIR.getName(), hand.getText().toString());
    }

    /** Waits for the viewer's turn and taps one of the moves the panel offers. */
    private void act(TexasOperationType move) {
        JsonObject turn = anchor.await("turn");
        // The anchor's turns arrive on the same stream, so frames are skipped until one names the
        // viewer.
        while (!mine.equals(turn.get("from_id").getAsString())) {
            turn = anchor.await("turn");
        }
        playUntil(() -> panel.getVisibility() == View.VISIBLE && ((ViewGroup) panel.findViewById(R.id.button_layout)).getChildCount() > 0);
        ViewGroup buttons = panel.findViewById(R.id.button_layout);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            TextView button = (TextView) buttons.getChildAt(i);
            // Matched by prefix so a label with more text after the move's name still counts.
            if (button.getText().toString().startsWith(move.getName())) {
                button.performClick();
                return;
            }
        }
        // The turn frame is put in the message to show what the panel was offered.
        fail("no " + move.getName() + " in " + turn);
    }

    /** The anchor's move when his turn comes. */
    private void owner(String move) throws Exception {
        JsonObject turn = anchor.await("turn");
        // Fails here if the hand's order differs from what the test expects.
        assertEquals(anchor.userId, turn.get("from_id").getAsInt());
        anchor.send(move, "");
    }

    /** The result: what the viewer won or lost and his hand, as the server says and the result dialog shows. */
    private int settled(LiveGameTexasFragment game) {
        JsonObject result = anchor.await("getbetresult");
        // Coins are keyed by user id as a string; the value is negative for a loss.
        int won = result.getAsJsonObject("coins").get(mine).getAsInt();
        int hand = 0;
        for (JsonElement item : result.getAsJsonArray("detail")) {
            if (mine.equals(item.getAsJsonObject().get("uid").getAsString())) {
                // The hand stays 0 if the viewer has no entry in detail.
                hand = item.getAsJsonObject().get("card_type").getAsInt();
            }
        }
        playUntil(() -> ShadowDialog.getLatestDialog() instanceof GameResultCenterDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(String.valueOf(won), ((TextView) dialog.findViewById(R.id.game_result_coins)).getText().toString());
        assertEquals(TexasCardType.valueOfFromCode(hand).getTexasCardName(game.getActivity()),
                ((TextView) dialog.findViewById(R.id.game_result_win_or_lose_content)).getText().toString());
        // Closing the dialog matters: the next settled call waits for a result dialog that is
        // showing, which then can only be the new one.
        dialog.findViewById(R.id.game_result_confirm).performClick();
        return won;
    }
}
