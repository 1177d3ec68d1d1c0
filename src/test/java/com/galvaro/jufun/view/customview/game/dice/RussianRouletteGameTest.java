/*
 * Robolectric tests drive the viewer side of the roulette game. An owner opened through
 * InRoomGames starts game 3, a logged-in viewer with a set balance enters, and a LiveGameFragment
 * is built and hosted for that viewer. Each test takes the first seat, opens the bet dialog, taps
 * stakes and checks the server balance once the bet is placed. The first test then has the owner
 * ask for the round's result and checks the payout, the number the Wheel received and the coin
 * change shown on the seat. The nested Wheel answers the fragment's start event on the EventBus so
 * the round can finish.
 */
package com.galvaro.jufun.view.customview.game.dice;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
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
import com.galvaro.jufun.event.RussianEndEvent;
import com.galvaro.jufun.event.RussianStartEvent;
import com.galvaro.jufun.game.InRoomGames;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.view.fragment.LiveGameFragment;
import com.galvaro.jufun.view.fragment.builder.LiveGamePluginBuilder;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RussianRouletteGameTest {

    /**
     * Runs after every test, passing or failing, so in-room game state held by InRoomGames does
     * not carry into the next test.
     */
    @After
    public void leave() throws Exception {
        InRoomGames.leave();
    }

    @Test
    public void viewerBetsOnNumberOneAndRedAndIsPaidByTheWheel() throws Exception {
        InRoomGames.Owner anchor = InRoomGames.Owner.open("13930000201", 100000);
        anchor.startGame(3);
        User me = AppTestSupport.logIn("13930000202", "roulette player");
        server().setBalance(me.getUserId(), 1000, 0, 0);
        RoomInfoResponse room = InRoomGames.viewerEnters(anchor.roomId);
        // Registered before the fragment is built so it is already listening when a start event is
        // posted; the default EventBus is process-wide, so the Wheel is unregistered at the end of
        // the test.
        Wheel wheel = new Wheel();
        EventBus.getDefault().register(wheel);
        LiveGameFragment game = host((LiveGameFragment) LiveGamePluginBuilder.build(room, UserLiveCharacterType.VIEWER, anchor.userId, false));

        ((RecyclerView) game.getView().findViewById(R.id.seat_recyclerview)).getChildAt(0).performClick();
        View bet = game.getView().findViewById(R.id.bet_image_view);
        // The bet button is clicked only after the seat tap has made it visible.
        playUntil(() -> bet.getVisibility() == View.VISIBLE);
        bet.performClick();
        RussianBetDialog dialog = (RussianBetDialog) ShadowDialog.getLatestDialog();
        InRoomGames.frames();
        tap(((RecyclerView) dialog.findViewById(R.id.het_recycler)).getChildAt(0)); // number 1
        tap(ViewTexts.find(dialog.getWindow().getDecorView(), "红"));
        // Two stakes of 100 each leave 1000 - 200 = 800 shown in the dialog before anything is
        // sent.
        assertEquals("800", ((TextView) dialog.findViewById(R.id.coin_balance)).getText().toString());
        // The count stands under the word it counts, not over it.
        assertTrue(InRoomGames.under(dialog.findViewById(R.id.double_number), dialog.findViewById(R.id.double_number_select_count)));
        dialog.findViewById(R.id.bet_button).performClick();
        // The server takes the stakes when the bet button is pressed; the wait ends once its
        // balance for this viewer reads 800.
        waitFor(() -> server().balance(me.getUserId())[0] == 800);

        // The owner asks for the round's result: desc carries the winning number, and coins maps
        // each user id to that user's net change.
        anchor.send("getbetresult", "");
        JsonObject result = anchor.await("getbetresult");
        int n = result.get("desc").getAsInt();
        // Number 1 pays 35:1, red 1:1 (1, 3, 5, 8 ... are red on the app's wheel), zero loses both.
        int won = (n == 1 ? 3600 : 0) + (RussianBetUtils.isRed(n) ? 200 : 0) - 200;
        // For n = 1 the net is 3600 + 200 - 200 = 3600; for any other red number it is 200 - 200 =
        // 0; for zero or a number that is not red it is -200, and the server balance must move by
        // the same amount.
        assertEquals(won, result.getAsJsonObject("coins").get(String.valueOf(me.getUserId())).getAsInt());
        assertEquals(1000 + won, server().balance(me.getUserId())[0]);

        // The Wheel has seen the start event once its number is set, and that number must be the
        // result's desc.
        playUntil(() -> wheel.number != null);
        assertEquals(String.valueOf(n), wheel.number);
        ViewGroup changes = game.getView().findViewById(R.id.coin_change_text_layout);
        // InRoomGames.shown gives the text expected for the net change; the first child of the
        // coin-change layout must come to carry it.
        String shown = InRoomGames.shown(won);
        playUntil(() -> changes.getChildCount() > 0 && shown.equals(((TextView) changes.getChildAt(0)).getText().toString()));
        EventBus.getDefault().unregister(wheel);
    }

    @Test
    public void seatBetDetailShowsTheCoinsStakedOnEachOption() throws Exception {
        InRoomGames.Owner anchor = InRoomGames.Owner.open("13930000203", 100000);
        anchor.startGame(3);
        User me = AppTestSupport.logIn("13930000204", "roulette stakes");
        server().setBalance(me.getUserId(), 1000, 0, 0);
        RoomInfoResponse room = InRoomGames.viewerEnters(anchor.roomId);
        LiveGameFragment game = host((LiveGameFragment) LiveGamePluginBuilder.build(room, UserLiveCharacterType.VIEWER, anchor.userId, false));

        // The seat view is kept because its bet detail item is checked after betting.
        View seat = ((RecyclerView) game.getView().findViewById(R.id.seat_recyclerview)).getChildAt(0);
        seat.performClick();
        View bet = game.getView().findViewById(R.id.bet_image_view);
        playUntil(() -> bet.getVisibility() == View.VISIBLE);
        bet.performClick();
        RussianBetDialog dialog = (RussianBetDialog) ShadowDialog.getLatestDialog();
        InRoomGames.frames();
        // 1-12, 13-24, 25-36, red and number 1: five stakes of 100, so the seat lists them in detail.
        tap(dialog.findViewById(R.id.small));
        tap(dialog.findViewById(R.id.leopard));
        tap(dialog.findViewById(R.id.big));
        tap(dialog.findViewById(R.id.double_number));
        tap(((RecyclerView) dialog.findViewById(R.id.het_recycler)).getChildAt(0));
        dialog.findViewById(R.id.bet_button).performClick();
        // Five stakes of 100 take the balance from 1000 down to 500.
        waitFor(() -> server().balance(me.getUserId())[0] == 500);

        View detail = seat.findViewById(R.id.dice_detail_item);
        // The detail item shows on the seat after the bet; clicking it opens a dialog holding the
        // stake list.
        playUntil(() -> detail.getVisibility() == View.VISIBLE);
        detail.performClick();
        View list = ShadowDialog.getLatestDialog().findViewById(R.id.bet_content_layout);
        // Only texts ending in 游戏币 are kept from the list, and they must be exactly five, each
        // reading 100 游戏币.
        assertEquals(Collections.nCopies(5, "100 游戏币"), ViewTexts.shown(list).stream().filter(t -> t.endsWith("游戏币")).collect(Collectors.toList()));
    }

    /** Stands in for LiveFragment's libGDX wheel: it spins to the number, then says it stopped. */
    public static class Wheel {
        /**
         * Null until a start event arrives; volatile so a value written by the main-thread
         * subscriber is seen by the polling condition.
         */
        volatile String number;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void spin(RussianStartEvent event) {
            number = event.getDesc();
            // Each start event is answered at once with an end event, so no spin time passes
            // between the two.
            EventBus.getDefault().post(new RussianEndEvent());
        }
    }
}
