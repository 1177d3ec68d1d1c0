/*
 * Robolectric tests of the dice game from both sides of the room. In one, a broadcasting anchor
 * picks the dice plugin, sets bet limits and starts the game, and a socket viewer checks the
 * entergame message. In another, a viewer hosted in a LiveGameFragment against an InRoomGames
 * owner bets on big, gets paid, and sees the coin change and the dice history. In the third, a
 * viewer in a LiveActivity sits down and leaves the seat from his own card. The fields hold the
 * activity and socket a test opens so that leave can close them whatever the outcome.
 */
package com.galvaro.jufun.view.fragment;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.game.GameRoomTestSupport.showing;
import static com.galvaro.jufun.game.GameRoomTestSupport.until;
import static com.galvaro.jufun.game.InRoomGames.host;
import static com.galvaro.jufun.game.InRoomGames.playUntil;
import static com.galvaro.jufun.game.InRoomGames.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.ViewTexts;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.galvaro.jufun.event.QueryLiveAccountResponseEvent;
import com.galvaro.jufun.event.ShowDiceResultDialogEvent;
import com.galvaro.jufun.game.GameRoomTestSupport;
import com.galvaro.jufun.game.InRoomGames;
import com.galvaro.jufun.game.SocketPeer;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.presenter.LiveActivityPresenter;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.customDialog.CustomUserOperationDialog;
import com.galvaro.jufun.view.customview.customDialog.DiceBetSettingCenterDialog;
import com.galvaro.jufun.view.customview.customDialog.DiceHistoryCenterDialog;
import com.galvaro.jufun.view.customview.customDialog.LivePluginsDialog;
import com.galvaro.jufun.view.customview.game.dice.DiceBetDialog;
import com.galvaro.jufun.view.fragment.builder.LiveGamePluginBuilder;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DiceGameTest {

    /**
     * Set only by tests that open an activity or a socket; otherwise left null, which leave checks
     * before closing.
     */
    private ActivityController<LiveActivity> live;
    private SocketPeer viewer;

    /**
     * Closes the activity and the viewer socket if this test opened them, then leaves any in-room
     * game state.
     */
    @After
    public void leave() throws Exception {
        if (live != null) {
            GameRoomTestSupport.leave(live);
        }
        if (viewer != null) {
            viewer.close();
        }
        InRoomGames.leave();
    }

    @Test
    public void anchorSetsTheBetLimitsAndStartsDice() {
        StandInServer server = server();
        AppTestSupport.logIn("13930000103", "骰子主播");
        // Broadcasts as the logged-in anchor; the room id is then in LiveActivityPresenter.roomId.
        live = GameRoomTestSupport.broadcast();
        LiveActivity activity = live.get();
        // A second user joins over a raw socket with an enterr message for that room, so the
        // messages the game sends can be read from it.
        viewer = SocketPeer.connect(server, server.seedUser("13930000104", "骰子看客"));
        viewer.send("{\"t\":\"enterr\",\"rid\":\"" + LiveActivityPresenter.roomId + "\",\"first\":1}");

        activity.findViewById(R.id.live_setting_icon).performClick();
        // The wait covers both the plugin dialog showing and its dice entry being laid out.
        until(() -> showing(LivePluginsDialog.class) != null
                && ViewTexts.find(showing(LivePluginsDialog.class).getWindow().getDecorView(), "大家摇骰子") != null);
        ViewTexts.click(showing(LivePluginsDialog.class).getWindow().getDecorView(), "大家摇骰子");
        until(() -> showing(DiceBetSettingCenterDialog.class) != null);
        DiceBetSettingCenterDialog setting = showing(DiceBetSettingCenterDialog.class);
        // The bets step by 100 coins from 100, the highest from no limit; raising the lowest bet
        // lifts the highest one to stay a step above it.
        View lowest = setting.findViewById(R.id.dicebet_minnum);
        TextView highest = setting.findViewById(R.id.dicebet_maxnum).findViewById(R.id.num_tv);
        // The highest bet starts at 不限.
        assertEquals("不限", highest.getText().toString());
        // One step up on the highest and three on the lowest take the lowest from 100 to 400; the
        // highest is lifted to 500, one step above it.
        tap(setting.findViewById(R.id.dicebet_maxnum).findViewById(R.id.plus_btn));
        for (int i = 0; i < 3; i++) {
            tap(lowest.findViewById(R.id.plus_btn));
        }
        assertEquals("500", highest.getText().toString());
        assertEquals("最小下注", ((TextView) setting.findViewById(R.id.min_bet_text)).getText().toString());
        // Confirming starts the game; the viewer's entergame message must carry game id 1 and the
        // limits 400 and 500.
        setting.findViewById(R.id.game_setting_confirm).performClick();

        until(() -> viewer.last("entergame") != null);
        JsonObject game = viewer.last("entergame");
        assertEquals(1, game.get("gid").getAsInt());
        assertEquals(400, game.get("bet_lower").getAsInt());
        assertEquals(500, game.get("bet_upper").getAsInt());
    }

    @Test
    public void viewerTakesASeatBetsOnBigAndIsPaidByTheDice() throws Exception {
        InRoomGames.Owner anchor = InRoomGames.Owner.open("13930000101", 100000);
        anchor.startGame(1);
        User me = AppTestSupport.logIn("13930000102", "dice player");
        // 250 coins cover two stakes of 100 but not a third.
        server().setBalance(me.getUserId(), 250, 0, 0);
        RoomInfoResponse room = InRoomGames.viewerEnters(anchor.roomId);
        LiveGameFragment game = host((LiveGameFragment) LiveGamePluginBuilder.build(room, UserLiveCharacterType.VIEWER, anchor.userId, false));

        RecyclerView seats = game.getView().findViewById(R.id.seat_recyclerview);
        // Taking the first seat comes before waiting for the bet button and clicking its 下注 text.
        seats.getChildAt(0).performClick();
        View bet = game.getView().findViewById(R.id.bet_image_view);
        playUntil(() -> bet.getVisibility() == View.VISIBLE);
        ViewTexts.click(bet, "下注");
        DiceBetDialog dialog = (DiceBetDialog) ShadowDialog.getLatestDialog();
        View big = dialog.findViewById(R.id.big);
        // The third tap on big is refused with the short-of-coins toast, because 250 - 2 × 100
        // leaves only 50.
        tap(big);
        tap(big);
        tap(big);
        assertEquals(dialog.getContext().getString(R.string.coin_shoat_un_bet_des), ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) dialog.findViewById(R.id.big_select_count)).getText().toString());
        // The count stands under the word it counts, not over it.
        assertTrue(InRoomGames.under(big, dialog.findViewById(R.id.big_select_count)));
        assertEquals("50", ((TextView) dialog.findViewById(R.id.coin_balance)).getText().toString());
        dialog.findViewById(R.id.bet_button).performClick();
        // After the bet the server balance is 250 - 200 = 50.
        waitFor(() -> server().balance(me.getUserId())[0] == 50);

        // Registered before the result is requested so it records the account answer that follows
        // the roll.
        Account account = new Account();
        EventBus.getDefault().register(account);
        anchor.send("getbetresult", "");
        JsonObject result = anchor.await("getbetresult");
        // desc holds one digit per die; each char minus '0' gives that die's value, and the values
        // are summed.
        String dice = result.get("desc").getAsString();
        int sum = dice.chars().map(c -> c - '0').sum();
        // The dice form a triple when only one distinct char is left.
        boolean triple = dice.chars().distinct().count() == 1;
        // Big pays 1:1 on the 200 staked when the sum is 11 or more and not a triple: 4,5,6 sums
        // to 15 for +200 and a balance of 450; 6,6,6 is a triple, and 1,2,3 sums to 6, both giving
        // -200 and a balance of 50.
        int won = sum >= 11 && !triple ? 200 : -200;
        assertEquals(won, result.getAsJsonObject("coins").get(String.valueOf(me.getUserId())).getAsInt());
        assertEquals(250 + won, server().balance(me.getUserId())[0]);

        // The dice roll, then the seat shows the coins won or lost.
        ViewGroup changes = game.getView().findViewById(R.id.coin_change_text_layout);
        // InRoomGames.shown gives the text expected for the net change; the first child of the
        // coin-change layout must come to carry it.
        String shown = InRoomGames.shown(won);
        playUntil(() -> changes.getChildCount() > 0 && shown.equals(((TextView) changes.getChildAt(0)).getText().toString()));
        // The dice history (LiveFragment's history button) shows the round's profit and the balance
        // left, as the account asked for after the roll says.
        playUntil(() -> account.total == 250 + won);
        // Once the account total matches, the subscriber is no longer needed and is removed from
        // the process-wide bus.
        EventBus.getDefault().unregister(account);
        // Posting the event asks for the history dialog; idling the main looper runs the queued
        // main-thread work that shows it.
        EventBus.getDefault().post(new ShowDiceResultDialogEvent());
        ShadowLooper.idleMainLooper();
        DiceHistoryCenterDialog history = (DiceHistoryCenterDialog) ShadowDialog.getLatestDialog();
        // The title must show the round's net and the left-coins field the balance, e.g. 200 and
        // 450 after a win.
        assertEquals(String.valueOf(won), ((TextView) history.findViewById(R.id.dice_history_title)).getText().toString());
        assertEquals(String.valueOf(250 + won), ((TextView) history.findViewById(R.id.dice_history_left_coins)).getText().toString());
    }

    /** A viewer seated at the dice table taps his own seat: his card offers to leave it, and that gives the seat up. */
    @Test
    public void aSeatedViewerLeavesHisSeatFromHisOwnCard() throws Exception {
        InRoomGames.Owner anchor = InRoomGames.Owner.open("13990000202", 100000);
        anchor.startGame(1);
        User me = AppTestSupport.logIn("13990000203", "dice sitter");
        server().setBalance(me.getUserId(), 1000, 0, 0);
        // Joins the owner's room through a full LiveActivity rather than a hosted fragment.
        live = GameRoomTestSupport.joinRoom(anchor.roomId, anchor.userId);
        LiveActivity activity = live.get();
        // Waits until the seat list exists and has at least one seat laid out.
        until(() -> activity.findViewById(R.id.seat_recyclerview) != null
                && ((RecyclerView) activity.findViewById(R.id.seat_recyclerview)).getChildCount() > 0);
        RecyclerView seats = activity.findViewById(R.id.seat_recyclerview);
        // The first tap asks for the seat, and anchor.seated is called with the viewer's id before
        // the seat is expected to show him.
        seats.getChildAt(0).performClick();
        anchor.seated(me.getUserId());
        // The seat counts as taken once its content view is visible.
        until(() -> seats.getChildAt(0).findViewById(R.id.seat_content).getVisibility() == View.VISIBLE);
        // Tapping his own, now filled seat opens the user card.
        seats.getChildAt(0).performClick();
        until(() -> showing(CustomUserOperationDialog.class) != null);
        ViewTexts.click(showing(CustomUserOperationDialog.class).getWindow().getDecorView(), activity.getString(R.string.leave_seat));
        // Reads the owner's room states (s) until one's seat list sl no longer contains this uid
        // followed by a comma; the comma keeps uid 12 from matching a list that holds only 123.
        while (anchor.await("s").getAsJsonArray("sl").toString().contains("\"uid\":" + me.getUserId() + ",")) {
            // Room states from before the seat was given up.
        }
    }

    /** The latest account answer the app got ("queryaccount"). */
    public static class Account {
        /**
         * -1 until the first answer arrives; volatile so a value written by the subscriber is seen
         * by the polling condition.
         */
        volatile long total = -1;

        /**
         * Default thread mode, so it runs on whichever thread posts the event, and keeps the total
         * coins of the latest answer.
         */
        @Subscribe
        public void on(QueryLiveAccountResponseEvent event) {
            total = event.getLiveAccountResponse().getTotalCoins();
        }
    }
}
