/*
 * Plays happy-bull rounds in a live room against the server. The anchor is an InRoomGames.Owner
 * socket that starts game 11 and drives its phases with begindeal and banker. The app's viewer
 * enters on its own socket and hosts the fragment that LiveGamePluginBuilder builds. The first
 * test has the viewer sit, bet, decline the bank and raise, then checks the payout on the server
 * and in the result dialog. The second has a SocketPeer play the round while the viewer joins
 * after the deal. Outcomes are checked against the anchor's frames and server balances.
 */
package com.galvaro.jufun.game.happyBull;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.game.InRoomGames.host;
import static com.galvaro.jufun.game.InRoomGames.playUntil;
import static org.junit.Assert.assertEquals;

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
import com.galvaro.jufun.game.SocketPeer;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.view.customview.HappyBullPlayerSelectCardStateView;
import com.galvaro.jufun.view.customview.customDialog.GameResultCenterDialog;
import com.galvaro.jufun.view.customview.customDialog.HappyBullBetDialog;
import com.galvaro.jufun.view.fragment.builder.LiveGamePluginBuilder;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HappyBullGameTest {

    /**
     * Set only by the second test; the first leaves it null, which is why leave checks it.
     */
    private SocketPeer player;

    /** Base stake 100: the viewer bets, lets the anchor take the bank (x3) and raises x5 against it. */
    @After
    public void leave() throws Exception {
        // This peer is not among the Owners that InRoomGames.leave closes, so it is closed here.
        if (player != null) {
            player.close();
        }
        InRoomGames.leave();
    }

    @Test
    public void viewerBetsLeavesTheBankRaisesAndIsSettled() throws Exception {
        // The anchor gets 100000 coins; bet_lower 100 is the base stake that later multipliers
        // apply to.
        InRoomGames.Owner anchor = InRoomGames.Owner.open("13930000601", 100000);
        anchor.startGame(11, "\"bet_lower\":100");
        User me = AppTestSupport.logIn("13930000602", "bull player");
        String mine = String.valueOf(me.getUserId());
        // Only the first balance value, the coins, is read back later: 5000 before the bet.
        server().setBalance(me.getUserId(), 5000, 100000, 0);
        RoomInfoResponse room = InRoomGames.viewerEnters(anchor.roomId);
        // Built for the VIEWER role; the cast holds only because game 11 yields a
        // LiveHappyBullGameFragment.
        LiveHappyBullGameFragment game = host((LiveHappyBullGameFragment) LiveGamePluginBuilder.build(room, UserLiveCharacterType.VIEWER, anchor.userId, false));

        ((RecyclerView) game.getView().findViewById(R.id.seat_recyclerview)).getChildAt(0).performClick();
        View bet = game.getView().findViewById(R.id.bet_image_view);
        // The bet button shows only after the seat click is answered; playUntil moves the clock on
        // meanwhile.
        playUntil(() -> bet.getVisibility() == View.VISIBLE);
        bet.performClick();
        HappyBullBetDialog dialog = (HappyBullBetDialog) ShadowDialog.getLatestDialog();
        // The normal bet matches bet_lower, so the dialog shows 100.
        dialog.findViewById(R.id.bet_normal).performClick();
        assertEquals("100", ((TextView) dialog.findViewById(R.id.current_coin_balance)).getText().toString());
        dialog.findViewById(R.id.bet_button).performClick();
        // Real-time wait for the server to take the stake: 5000 − 100 = 4900.
        waitFor(() -> server().balance(me.getUserId())[0] == 4900);
        // The seat shows the bet's total.
        TextView total = ((RecyclerView) game.getView().findViewById(R.id.seat_recyclerview)).getChildAt(0)
                .findViewById(R.id.black_bet_all_coin);
        playUntil(() -> "总下注：100".equals(total.getText().toString()));

        // An empty extra gives just {"t":"begindeal","rid":...}.
        anchor.send("begindeal", "");
        // Asked to bid for the bank: no bid (the first button).
        choose(game, R.id.one_card);
        anchor.send("banker", "\"mul\":3");
        // The anchor's bid of 3 wins the bank, so raising begins against the anchor.
        assertEquals(anchor.userId, anchor.await("beginraise").get("uid").getAsInt());
        // Asked to raise against the bank: x5.
        choose(game, R.id.five_card);
        assertEquals(5, anchor.await("raise").get("mul").getAsInt());

        JsonObject result = anchor.await("getbetresult");
        // The result's coins object is keyed by the user id as a string.
        int won = result.getAsJsonObject("coins").get(mine).getAsInt();
        // 100 x 3 x 5, once or more by the winner's bull.
        assertEquals(0, Math.abs(won) % 1500);
        // Reckoned from the 5000 set before the bet, not the 4900 after it, so −1500 means 3500.
        assertEquals(5000 + won, server().balance(me.getUserId())[0]);
        playUntil(() -> ShadowDialog.getLatestDialog() instanceof GameResultCenterDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog shown = ShadowDialog.getLatestDialog();
        // The dialog shows the plain number, e.g. "-1500", not the "+" form of InRoomGames.shown.
        assertEquals(String.valueOf(won), ((TextView) shown.findViewById(R.id.game_result_coins)).getText().toString());
    }

    /** A viewer who comes in after the cards were dealt still sees the hands shown at the end. */
    @Test
    public void aViewerWhoComesInAfterTheDealSeesTheHandsShown() throws Exception {
        InRoomGames.Owner anchor = InRoomGames.Owner.open("13930000603", 100000);
        anchor.startGame(11, "\"bet_lower\":100");
        int playerId = server().seedUser("13930000604", "bull seat");
        server().setBalance(playerId, 5000, 0, 0);
        player = SocketPeer.connect(server(), playerId);
        String rid = "\"rid\":\"" + anchor.roomId + "\"";
        // The peer enters, takes a seat with add, and bets 100 before the app's viewer exists.
        player.send("{\"t\":\"enterr\"," + rid + ",\"first\":1}");
        player.send("{\"t\":\"add\"," + rid + "}");
        anchor.seated(playerId);
        player.send("{\"t\":\"bet\"," + rid + ",\"betinfo\":{\"gid\":11,\"normal\":100}}");
        waitFor(() -> server().balance(playerId)[0] == 4900);
        anchor.send("begindeal", "");
        // The viewer must come in only after the deal, so this waits for the peer to see it.
        waitFor(() -> player.last("begindeal") != null);

        // A different user logs in, so the app's socket and account are the late viewer's, not the
        // peer's.
        AppTestSupport.logIn("13930000605", "bull watcher");
        RoomInfoResponse room = InRoomGames.viewerEnters(anchor.roomId);
        LiveHappyBullGameFragment game = host((LiveHappyBullGameFragment) LiveGamePluginBuilder.build(room, UserLiveCharacterType.VIEWER, anchor.userId, false));
        // Peer bids 1 and anchor 3, so the anchor banks and the peer raises x2 against it.
        player.send("{\"t\":\"banker\"," + rid + ",\"mul\":1}");
        anchor.send("banker", "\"mul\":3");
        anchor.await("beginraise");
        player.send("{\"t\":\"raise\"," + rid + ",\"mul\":2}");
        anchor.await("getbetresult");
        // The seat's hand, then the anchor's, are turned over with their bull.
        View ownerBull = game.getView().findViewById(R.id.happy_bull_poker_iv);
        playUntil(() -> ownerBull.getVisibility() == View.VISIBLE);
    }

    /** Waits for the viewer's own choice panel (the one with buttons) and taps a button on it. */
    private static void choose(LiveHappyBullGameFragment game, int button) {
        // One-element array so the lambda can keep the panel it found.
        HappyBullPlayerSelectCardStateView[] panel = new HappyBullPlayerSelectCardStateView[1];
        playUntil(() -> (panel[0] = find((ViewGroup) game.getView())) != null);
        panel[0].findViewById(button).performClick();
    }

    private static HappyBullPlayerSelectCardStateView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only the viewer's own panel shows its button layout; the other seats' panels are
            // skipped.
            if (child instanceof HappyBullPlayerSelectCardStateView && child.getVisibility() == View.VISIBLE
                    && child.findViewById(R.id.button_layout).getVisibility() == View.VISIBLE) {
                return (HappyBullPlayerSelectCardStateView) child;
            }
            // A non-matching panel is not searched, so a panel nested in another cannot be
            // returned.
            if (child instanceof ViewGroup && !(child instanceof HappyBullPlayerSelectCardStateView)) {
                HappyBullPlayerSelectCardStateView found = find((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
