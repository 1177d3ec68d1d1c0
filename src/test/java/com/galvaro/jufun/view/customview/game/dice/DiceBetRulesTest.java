/*
 * Checks the dice bet dialog's stake rules against room limits of 200 to 400 and the user's coin
 * balance, and how DiceBetResult classes dice and roulette results. The dialog tests set a server
 * balance and either load the account first or post an account answer later. They then tap chips
 * on bet areas and read the per-area count, the remaining balance text and the latest toast. The
 * last test needs no dialog and checks the enum each result maps to.
 */
package com.galvaro.jufun.view.customview.game.dice;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.game.InRoomGames.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.response.LiveAccountResponse;
import com.galvaro.jufun.event.QueryLiveAccountResponseEvent;
import com.galvaro.jufun.game.InRoomGames;
import com.galvaro.jufun.view.customview.customDialog.DiceHistoryCenterDialog.DiceBetResult;
import com.galvaro.jufun.view.customview.customDialog.DiceHistoryCenterDialog.DiceBetResultType;
import com.galvaro.jufun.view.customview.customDialog.DiceHistoryCenterDialog.RussianColorType;
import com.galvaro.jufun.view.customview.customDialog.DiceHistoryCenterDialog.RussianShuttleType;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiceBetRulesTest {

    /** Room limits 200-400: the first chip is the minimum, a chip past the maximum is refused; no chip, no bet. */
    @Test
    public void stakesStartAtTheRoomMinimumAndStopAtItsMaximum() {
        User me = AppTestSupport.logIn("13930000701", "dice rules");
        server().setBalance(me.getUserId(), 1000, 0, 0);
        InRoomGames.loadAccount();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The builder is kept so that a second, fresh dialog with no chips can be made from it
        // later.
        DiceBetDialog.Builder builder = new DiceBetDialog.Builder(activity).setRoomId("0").setGameId(1).setBetLower(200).setBetUpper(400);
        DiceBetDialog dialog = builder.create();
        dialog.show();
        TextView left = dialog.findViewById(R.id.coin_balance);
        // The first chip on big stakes the minimum of 200, shown as a count of 2, and leaves
        // 1000-200=800.
        tap(dialog.findViewById(R.id.big));
        assertEquals("2", ((TextView) dialog.findViewById(R.id.big_select_count)).getText().toString());
        assertEquals("800", left.getText().toString());
        // By these numbers, the next big chip and the first small chip add 100 each, leaving 600
        // with 400 staked in total. Another small chip would take the total to 500, past the upper
        // limit of 400, so it is refused and the small count stays at 1.
        tap(dialog.findViewById(R.id.big));
        tap(dialog.findViewById(R.id.small));
        assertEquals("600", left.getText().toString());
        tap(dialog.findViewById(R.id.small));
        assertEquals(activity.getString(R.string.bet_upper_des, 400), ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) dialog.findViewById(R.id.small_select_count)).getText().toString());
        assertEquals("600", left.getText().toString());
        dialog.dismiss();

        // A dialog made from the same builder starts with nothing staked, so pressing bet gives
        // the bet_first toast.
        DiceBetDialog empty = builder.create();
        empty.show();
        empty.findViewById(R.id.bet_button).performClick();
        assertEquals(activity.getString(R.string.bet_first), ShadowToast.getTextOfLatestToast());
    }

    /** Balance 150 in a room with minimum 200: a first chip would stake the minimum, so on a point or on big it is refused. */
    @Test
    public void aFirstChipIsRefusedWhenTheBalanceIsBelowTheRoomMinimum() {
        User me = AppTestSupport.logIn("13930000702", "dice short");
        // With 150 coins against a minimum of 200, neither a point area nor big accepts a first
        // chip, so the balance text stays at 150.
        server().setBalance(me.getUserId(), 150, 0, 0);
        InRoomGames.loadAccount();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DiceBetDialog dialog = new DiceBetDialog.Builder(activity).setRoomId("0").setGameId(1).setBetLower(200).setBetUpper(400).create();
        dialog.show();
        TextView left = dialog.findViewById(R.id.coin_balance);
        tap(dialog.findViewById(R.id.bet_point_1));
        assertEquals(activity.getString(R.string.coin_shoat_un_bet_des), ShadowToast.getTextOfLatestToast());
        tap(dialog.findViewById(R.id.big));
        assertEquals(activity.getString(R.string.coin_shoat_un_bet_des), ShadowToast.getTextOfLatestToast());
        assertEquals("150", left.getText().toString());
        dialog.findViewById(R.id.bet_button).performClick();
        assertEquals(activity.getString(R.string.bet_first), ShadowToast.getTextOfLatestToast());
    }

    /**
     * No account details at hand when the dialog opens: a chip is refused, until the room has
     * loaded the account and the account answer comes; then chips are taken against it.
     */
    @Test
    public void chipsAreTakenOnceTheAccountAnswerFollowsMissingDetails() {
        User me = AppTestSupport.logIn("13990000201", "dice late account");
        server().setBalance(me.getUserId(), 1000, 0, 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DiceBetDialog dialog = new DiceBetDialog.Builder(activity).setRoomId("0").setGameId(1).setBetLower(200).setBetUpper(400).create();
        dialog.show();
        // Before any account answer the chip is not taken, and the big count stays hidden.
        tap(dialog.findViewById(R.id.big));
        assertEquals(View.GONE, dialog.findViewById(R.id.big_select_count).getVisibility());
        // After the account is loaded and an answer of 1000 coins is posted, the same chip stakes
        // the 200 minimum, as in the first test.
        InRoomGames.loadAccount();
        EventBus.getDefault().post(new QueryLiveAccountResponseEvent(new Gson().fromJson("{\"total_coins\":1000}", LiveAccountResponse.class)));
        tap(dialog.findViewById(R.id.big));
        assertEquals("2", ((TextView) dialog.findViewById(R.id.big_select_count)).getText().toString());
        assertEquals("800", ((TextView) dialog.findViewById(R.id.coin_balance)).getText().toString());
        dialog.dismiss();
    }

    /** Sic bo: a triple is its own class, 11-17 big, 4-10 small; roulette numbers by the app's wheel colours and the dozens. */
    @Test
    public void resultsAreClassedAsTheTablesShowThem() {
        // 6,6,6 is a triple and classed on its own; 6+3+2=11 is the lowest big total, and 5+3+2=10
        // is the highest small one.
        assertEquals(DiceBetResultType.BAOZI, new DiceBetResult(6, 6, 6).getDiceBetResultType());
        assertEquals(DiceBetResultType.DA, new DiceBetResult(6, 3, 2).getDiceBetResultType());
        assertEquals(DiceBetResultType.XIAO, new DiceBetResult(5, 3, 2).getDiceBetResultType());
        // For single-number results, 1 and 36 are red and 2 is black. 12 ends the small dozen, 13
        // and 24 bound the middle dozen, and 25 starts the big one.
        assertEquals(RussianColorType.RED, new DiceBetResult(1).getRussianColorType());
        assertEquals(RussianColorType.BLACK, new DiceBetResult(2).getRussianColorType());
        assertEquals(RussianColorType.RED, new DiceBetResult(36).getRussianColorType());
        assertEquals(RussianShuttleType.SMALL, new DiceBetResult(12).getRussianShuttleType());
        assertEquals(RussianShuttleType.MIDDLE, new DiceBetResult(13).getRussianShuttleType());
        assertEquals(RussianShuttleType.MIDDLE, new DiceBetResult(24).getRussianShuttleType());
        assertEquals(RussianShuttleType.BIG, new DiceBetResult(25).getRussianShuttleType());
    }
}
