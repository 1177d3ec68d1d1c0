/*
 * Checks the guards in the blackjack and happy bull bet dialogs against room limits and the user's
 * coin balance, read through the latest toast and the dialogs' coin texts. The first test sets a
 * balance of 1000 and calls InRoomGames.loadAccount before opening either dialog. The second test
 * skips that call, so a chip is tried before the balance is known. Each dialog comes from its
 * Builder with room id "0", a game id and the limit under test, on a bare Robolectric activity.
 */
package com.galvaro.jufun.view.customview.customDialog;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.game.InRoomGames.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.game.InRoomGames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BetDialogLimitsTest {

    /**
     * Blackjack: no lucky bet before a normal one, nothing past the room's maximum. Happy bull:
     * the fixed stake (the room minimum) is refused when it is more than the balance.
     */
    @Test
    public void betDialogsKeepToTheRoomLimitsAndTheBalance() {
        User me = AppTestSupport.logIn("13930000801", "limits");
        // With 1000 coins and an upper limit of 200, it is the 200 cap, not the balance, that
        // stops the chips below.
        server().setBalance(me.getUserId(), 1000, 0, 0);
        InRoomGames.loadAccount();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        BlackJackBetDialog blackJack = new BlackJackBetDialog.Builder(activity).setRoomId("0").setGameId(2).setBetUpper(200).create();
        blackJack.show();
        // A lucky bet with no normal stake placed yet is refused with the can_bet_lucky_des toast.
        tap(blackJack.findViewById(R.id.bet_lucky));
        assertEquals(activity.getString(R.string.can_bet_lucky_des), ShadowToast.getTextOfLatestToast());
        // Two chips of 100 reach 200; the third would make 300, past the upper limit of 200. It is
        // refused with the bet_upper_des toast for 200, and the stake text stays 200.
        tap(blackJack.findViewById(R.id.bet_normal));
        tap(blackJack.findViewById(R.id.bet_normal));
        tap(blackJack.findViewById(R.id.bet_normal));
        assertEquals(activity.getString(R.string.bet_upper_des, 200), ShadowToast.getTextOfLatestToast());
        assertEquals("200", ((TextView) blackJack.findViewById(R.id.normal_bet_coin)).getText().toString());
        blackJack.dismiss();

        // The happy bull dialog's first chip would stake the lower limit of 2000, more than the
        // 1000 balance. The chip is refused with coin_shoat_un_bet_des, so the bet button has
        // nothing to send and shows bet_first.
        HappyBullBetDialog bull = new HappyBullBetDialog.Builder(activity).setRoomId("0").setGameId(11).setBetLower(2000).create();
        bull.show();
        bull.findViewById(R.id.bet_normal).performClick();
        assertEquals(activity.getString(R.string.coin_shoat_un_bet_des), ShadowToast.getTextOfLatestToast());
        bull.findViewById(R.id.bet_button).performClick();
        assertEquals(activity.getString(R.string.bet_first), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Just after signing in, before the user's detail (and so the balance) is loaded, a chip
     * stakes nothing and claims no shortage.
     */
    @Test
    public void aChipBeforeTheBalanceIsLoadedStakesNothing() {
        // Unlike the test above, there is no InRoomGames.loadAccount call here, so the dialog
        // opens before the account detail is loaded.
        User me = AppTestSupport.logIn("13930000802", "no detail yet");
        server().setBalance(me.getUserId(), 1000, 0, 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        BlackJackBetDialog blackJack = new BlackJackBetDialog.Builder(activity).setRoomId("0").setGameId(2).create();
        blackJack.show();
        TextView normal = blackJack.findViewById(R.id.normal_bet_coin);
        String before = normal.getText().toString();
        // The chip leaves the stake text as it was and raises no shortage toast, even though the
        // server holds 1000 coins.
        tap(blackJack.findViewById(R.id.bet_normal));
        assertEquals(before, normal.getText().toString());
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.coin_shoat_un_bet_des)));
    }
}
