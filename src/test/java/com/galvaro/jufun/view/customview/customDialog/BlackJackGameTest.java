/*
 * Drives blackjack in a live room against the test server. An anchor opens a room and starts game
 * 2; a viewer logs in with 1000 coins, enters and hosts the game fragment. The viewer then plays
 * rounds of betting, hitting, standing and doubling, checking the server balance and the on-screen
 * coin change after each settlement. A second test checks that the bet dialog ignores chips until
 * an account answer is posted on the event bus. The @After hook calls InRoomGames.leave after each
 * test.
 */
package com.galvaro.jufun.view.customview.customDialog;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.game.InRoomGames.host;
import static com.galvaro.jufun.game.InRoomGames.playUntil;
import static com.galvaro.jufun.game.InRoomGames.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.ViewTexts;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.response.LiveAccountResponse;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.event.QueryLiveAccountResponseEvent;
import com.galvaro.jufun.game.InRoomGames;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.view.fragment.LiveGameFragment;
import com.galvaro.jufun.view.fragment.builder.LiveGamePluginBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BlackJackGameTest {

    /**
     * Rounds of 100 coins until the viewer has both hit ("call", then stood) and doubled; a
     * dealt blackjack gives no turn and just takes another round.
     */
    @After
    public void leave() throws Exception {
        InRoomGames.leave();
    }

    @Test
    public void viewerBetsHitsDoublesAndIsSettled() throws Exception {
        // The anchor is given 100000 coins, and startGame(2) uses game id 2, the same id the
        // blackjack dialogs are built with.
        InRoomGames.Owner anchor = InRoomGames.Owner.open("13930000301", 100000);
        anchor.startGame(2);
        User me = AppTestSupport.logIn("13930000302", "blackjack player");
        server().setBalance(me.getUserId(), 1000, 0, 0);
        RoomInfoResponse room = InRoomGames.viewerEnters(anchor.roomId);
        LiveGameFragment game = host((LiveGameFragment) LiveGamePluginBuilder.build(room, UserLiveCharacterType.VIEWER, anchor.userId, false));
        RecyclerView seats = game.getView().findViewById(R.id.seat_recyclerview);
        // The first child of the seat list is clicked, and it is the same row whose first_num, or
        // and second_num views are read later.
        seats.getChildAt(0).performClick();
        View bet = game.getView().findViewById(R.id.bet_image_view);
        View choice = game.getView().findViewById(R.id.player_card_select_layout);
        ViewGroup changes = game.getView().findViewById(R.id.coin_change_text_layout);
        String mine = String.valueOf(me.getUserId());

        // Holds the expected balance across rounds. The loop ends after 8 rounds or once both a
        // hit and a double have happened, and the final assertion fails if 8 rounds were not
        // enough.
        long balance = 1000;
        boolean hit = false;
        boolean doubled = false;
        for (int round = 0; round < 8 && !(hit && doubled); round++) {
            playUntil(() -> bet.getVisibility() == View.VISIBLE);
            bet.performClick();
            BlackJackBetDialog dialog = (BlackJackBetDialog) ShadowDialog.getLatestDialog();
            tap(dialog.findViewById(R.id.bet_normal));
            assertEquals("100", ((TextView) dialog.findViewById(R.id.normal_bet_coin)).getText().toString());
            dialog.findViewById(R.id.bet_button).performClick();
            // The stake leaves the server balance as soon as the bet is placed, so the test waits
            // for balance minus 100 before dealing. staked is a separate final copy because
            // balance changes and cannot be captured by the lambda.
            long staked = balance - 100;
            waitFor(() -> server().balance(me.getUserId())[0] == staked);

            // Only the first round has fixed cards; later rounds take whatever the server deals.
            if (round == 0) {
                // The viewer is dealt A,8 (cards 1 and 8): 19 and 9 side by side in the seat row, the or picture between them.
                server().seedBlackJackCards(anchor.roomId, 1, 8);
            }
            // The anchor starts the deal and the test waits for the server's turn message, whose
            // blackjack flag decides which branch runs.
            anchor.send("begindeal", "");
            // The viewer's turn, unless the deal gave a blackjack (then the round is settled at once).
            JsonObject turn = anchor.await("turn");
            if (turn.get("blackjack").getAsInt() == 1) {
                assertEquals(View.GONE, choice.getVisibility());
            } else if (!hit) {
                playUntil(() -> choice.getVisibility() == View.VISIBLE);
                View first = seats.getChildAt(0).findViewById(R.id.first_num);
                View or = seats.getChildAt(0).findViewById(R.id.or);
                TextView second = seats.getChildAt(0).findViewById(R.id.second_num);
                playUntil(() -> "9".equals(second.getText().toString()));
                // Runs frames so the seat row is laid out before sizes are read. The three texts
                // must sit left to right without overlap, and the low total must end inside the
                // seat list.
                InRoomGames.frames();
                assertTrue(or.getWidth() > 0 && first.getRight() <= or.getLeft() && or.getRight() <= second.getLeft());
                int[] at = new int[2];
                int[] row = new int[2];
                second.getLocationInWindow(at);
                seats.getLocationInWindow(row);
                assertTrue(at[0] + second.getWidth() <= row[0] + seats.getWidth());
                hit = true;
                ViewTexts.click(choice, "要牌");
                JsonObject call = anchor.await("call");
                // A call answer with neither bust nor suspend set brings the choice back, and the
                // test stands; otherwise it goes straight on to the result.
                if (call.get("bust").getAsInt() == 0 && call.get("suspend").getAsInt() == 0) {
                    // Still under 21: asked again, now without double; stands.
                    playUntil(() -> choice.getVisibility() == View.VISIBLE);
                    assertEquals(View.GONE, choice.findViewById(R.id.double_card).getVisibility());
                    ViewTexts.click(choice, "停牌");
                }
            } else {
                // Turns after the hit round are used to double, and the server's double answer
                // must report 100 added coins, the same as the 100 staked.
                playUntil(() -> choice.getVisibility() == View.VISIBLE);
                doubled = true;
                ViewTexts.click(choice, "加倍");
                assertEquals(100, anchor.await("double").get("added_coin_num").getAsInt());
            }
            // The result message maps user ids to coin changes. The viewer's entry is added to the
            // expected balance, which must match the server, and the first coin change text must
            // equal that amount as formatted by InRoomGames.shown.
            JsonObject result = anchor.await("getbetresult");
            int won = result.getAsJsonObject("coins").get(mine).getAsInt();
            balance += won;
            assertEquals(balance, server().balance(me.getUserId())[0]);
            String shown = InRoomGames.shown(won);
            playUntil(() -> changes.getChildCount() > 0 && shown.equals(((TextView) changes.getChildAt(0)).getText().toString()));
        }
        assertTrue(hit && doubled);
    }

    /**
     * No account details at hand when the bet dialog opens: a chip stakes nothing, until the room
     * has loaded the account and the account answer comes; then chips are taken against it.
     */
    @Test
    public void chipsAreTakenOnceTheAccountAnswerFollowsMissingDetails() {
        // There is no InRoomGames.loadAccount call before the dialog opens, so the first chip
        // leaves the stake text unchanged.
        User me = AppTestSupport.logIn("13990000600", "blackjack late account");
        server().setBalance(me.getUserId(), 1000, 0, 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BlackJackBetDialog dialog = new BlackJackBetDialog.Builder(activity).setRoomId("0").setGameId(2).create();
        dialog.show();
        TextView normal = dialog.findViewById(R.id.normal_bet_coin);
        String before = normal.getText().toString();
        tap(dialog.findViewById(R.id.bet_normal));
        assertEquals(before, normal.getText().toString());
        // Once the room has loaded the account and an answer with total_coins 1000 is posted, one
        // chip stakes 100 and the balance shown drops to 1000-100=900.
        InRoomGames.loadAccount();
        EventBus.getDefault().post(new QueryLiveAccountResponseEvent(new Gson().fromJson("{\"total_coins\":1000}", LiveAccountResponse.class)));
        tap(dialog.findViewById(R.id.bet_normal));
        assertEquals("100", normal.getText().toString());
        assertEquals("900", ((TextView) dialog.findViewById(R.id.coin_balance)).getText().toString());
        dialog.dismiss();
    }
}
