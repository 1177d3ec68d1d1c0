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
import com.galvaro.jufun.event.QueryLiveAccountResponseEvent;
import com.galvaro.jufun.event.ShowDiceResultDialogEvent;
import com.galvaro.jufun.game.InRoomGames;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.view.customview.customDialog.DiceHistoryCenterDialog;
import com.galvaro.jufun.view.customview.game.dice.DiceBetDialog;
import com.galvaro.jufun.view.fragment.builder.LiveGamePluginBuilder;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiceGameTest {

    @After
    public void leave() throws Exception {
        InRoomGames.leave();
    }

    @Test
    public void viewerTakesASeatBetsOnBigAndIsPaidByTheDice() throws Exception {
        InRoomGames.Owner anchor = InRoomGames.Owner.open("13930000101", 100000);
        anchor.startGame(1);
        User me = AppTestSupport.logIn("13930000102", "dice player");
        server().setBalance(me.getUserId(), 250, 0, 0);
        RoomInfoResponse room = InRoomGames.viewerEnters(anchor.roomId);
        LiveGameFragment game = host((LiveGameFragment) LiveGamePluginBuilder.build(room, UserLiveCharacterType.VIEWER, anchor.userId, false));

        RecyclerView seats = game.getView().findViewById(R.id.seat_recyclerview);
        seats.getChildAt(0).performClick();
        View bet = game.getView().findViewById(R.id.bet_image_view);
        playUntil(() -> bet.getVisibility() == View.VISIBLE);
        bet.performClick();
        DiceBetDialog dialog = (DiceBetDialog) ShadowDialog.getLatestDialog();
        View big = dialog.findViewById(R.id.big);
        tap(big);
        tap(big);
        tap(big);
        assertEquals(dialog.getContext().getString(R.string.coin_shoat_un_bet_des), ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) dialog.findViewById(R.id.big_select_count)).getText().toString());
        assertEquals("50", ((TextView) dialog.findViewById(R.id.coin_balance)).getText().toString());
        dialog.findViewById(R.id.bet_button).performClick();
        waitFor(() -> server().balance(me.getUserId())[0] == 50);

        Account account = new Account();
        EventBus.getDefault().register(account);
        anchor.send("getbetresult", "");
        JsonObject result = anchor.await("getbetresult");
        String dice = result.get("desc").getAsString();
        int sum = dice.chars().map(c -> c - '0').sum();
        boolean triple = dice.chars().distinct().count() == 1;
        int won = sum >= 11 && !triple ? 200 : -200;
        assertEquals(won, result.getAsJsonObject("coins").get(String.valueOf(me.getUserId())).getAsInt());
        assertEquals(250 + won, server().balance(me.getUserId())[0]);

        // The dice roll, then the seat shows the coins won or lost.
        ViewGroup changes = game.getView().findViewById(R.id.coin_change_text_layout);
        String shown = InRoomGames.shown(won);
        playUntil(() -> changes.getChildCount() > 0 && shown.equals(((TextView) changes.getChildAt(0)).getText().toString()));
        // The dice history (LiveFragment's history button) shows the round's profit and the balance
        // left, as the account asked for after the roll says.
        playUntil(() -> account.total == 250 + won);
        EventBus.getDefault().unregister(account);
        EventBus.getDefault().post(new ShowDiceResultDialogEvent());
        ShadowLooper.idleMainLooper();
        DiceHistoryCenterDialog history = (DiceHistoryCenterDialog) ShadowDialog.getLatestDialog();
        assertEquals(String.valueOf(won), ((TextView) history.findViewById(R.id.dice_history_title)).getText().toString());
        assertEquals(String.valueOf(250 + won), ((TextView) history.findViewById(R.id.dice_history_left_coins)).getText().toString());
    }

    /** The latest account answer the app got ("queryaccount"). */
    public static class Account {
        volatile long total = -1;

        @Subscribe
        public void on(QueryLiveAccountResponseEvent event) {
            total = event.getLiveAccountResponse().getTotalCoins();
        }
    }
}
