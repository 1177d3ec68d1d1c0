/*
 * Checks the coin wallet's rules in Robolectric against StandInServer. Paying for coins is refused
 * without WeChat. A diamonds-to-coins exchange succeeds once and is then refused for lack of
 * diamonds. Redeem codes are accepted or refused by the server. Balances are set and read on the
 * server as three-value arrays, and each answer the UI gives is read from the latest toast.
 */
package com.galvaro.jufun.view.fragment;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Currency;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.view.activity.GainAndGiftActivity;
import com.galvaro.jufun.view.activity.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Wallet rules: WeChat must be installed, the diamond balance bounds an exchange, redeem codes. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    @Test
    public void payingNeedsWeChatAndExchangingNeedsEnoughDiamonds() {
        User me = AppTestSupport.logIn("13960000070", "兑换");
        // Starts with 15 diamonds: a 10-diamond pack leaves 5 and adds 1000 coins, and a second
        // exchange needs 10 of the 5 left, so it is refused and the balance stays at {1000, 5, 0}.
        server().setBalance(me.getUserId(), 0, 15, 0);
        // my coins, opened from my profile
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        profile.findViewById(R.id.layout_game_coin).performClick();
        Activity page = Robolectric.buildActivity(GainAndGiftActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        TextView coins = page.findViewById(R.id.income_num);
        waitFor(() -> "0".equals(coins.getText().toString())
                && ((GridView) page.findViewById(R.id.gv_pay)).getAdapter() != null);

        // Robolectric has no WeChat installed, so paying is refused before any order is created on
        // the server.
        page.findViewById(R.id.pay_btn).performClick();
        assertEquals("你还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(server().payOrders(me.getUserId()).isEmpty());

        // the diamonds-to-coins packs (virtual/currency type 3: 10 diamonds for 1000 coins); the
        // coin page's pager shows only the packs for money, so the exchange is asked of its presenter
        List<Currency> packs = new ArrayList<>();
        // The packs are fetched straight from DataClient, and the test waits until the callback
        // has filled the list.
        DataClient.getCurrency(3, 2, packs::addAll, null);
        waitFor(() -> !packs.isEmpty());
        // The exchange is called on the fragment's presenter directly, with index 0 as the pack to
        // buy.
        GainAndGiftFragment fragment = (GainAndGiftFragment) page.getFragmentManager().findFragmentById(R.id.container);
        fragment.gainAndGiftFragmentPresenter.diamondPayForCoin(packs, 0);
        waitFor(() -> "1000".equals(coins.getText().toString()));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new long[]{1000, 5, 0}, server().balance(me.getUserId()));

        fragment.gainAndGiftFragmentPresenter.diamondPayForCoin(packs, 0);
        waitFor(() -> "钻石不足".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(new long[]{1000, 5, 0}, server().balance(me.getUserId()));
    }

    @Test
    public void redeemCodesAreCheckedByTheServer() {
        User me = AppTestSupport.logIn("13960000071", "兑换码");
        server().seedRedeem("ONCE1396", "一次", "100币", 100, 0, true);
        server().seedRedeem("EACH1396", "人人", "50币", 50, 0, false);
        // Opens the page straight at the redeem section, using the page code GainAndGiftActivity
        // reads from its extras.
        Activity page = open(GainAndGiftFragment.REDEEM);
        EditText code = page.findViewById(R.id.edit);

        // An empty code and an unknown code are each refused with their own toast.
        assertEquals("请输入兑换码", redeem(page, code, ""));
        assertEquals("兑换码无效", redeem(page, code, "NONE1396"));
        // A successful redeem is confirmed by the server balance rather than by a toast: 100 for
        // the first code, then 150 after the 50 from the second.
        redeem(page, code, "ONCE1396");
        waitFor(() -> server().balance(me.getUserId())[0] == 100);
        // The first code was seeded with its flag set to true and cannot be used again; the
        // second, seeded with false, is refused only because this same user already redeemed it.
        assertEquals("兑换码已被使用", redeem(page, code, "ONCE1396"));
        redeem(page, code, "EACH1396");
        waitFor(() -> server().balance(me.getUserId())[0] == 150);
        assertEquals("你已参加过该活动", redeem(page, code, "EACH1396"));
        assertEquals(150, server().balance(me.getUserId())[0]);
    }

    /** The page as Navigator.navigateToGainAndGiftPages opens it. */
    private static Activity open(int pageCode) {
        return Robolectric.buildActivity(GainAndGiftActivity.class, GainAndGiftActivity.getCallingIntent(
                RuntimeEnvironment.getApplication()).putExtra("requestPageCode", pageCode)).setup().get();
    }

    /** Types a code, taps "redeem" and returns the toast it led to (null for none). */
    private static String redeem(Activity page, EditText code, String text) {
        // Resets toasts so a missing answer reads as null rather than as the toast from an earlier
        // step.
        ShadowToast.reset();
        code.setText(text);
        page.findViewById(R.id.redeem_btn).performClick();
        // Idles the main looper until a toast appears or 2 s of wall time pass.
        long end = System.currentTimeMillis() + 2000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
