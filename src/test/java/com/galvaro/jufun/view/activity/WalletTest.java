/*
 * Checks paying for coin packs, redeeming a code, the level page, and two behaviours of the order
 * and sign-up screens. The first test follows the profile into the coins, settings, redeem and
 * level screens, using Screens.next to build each screen the previous one started. It checks the
 * server's pay orders and balance array as well as the texts shown. The other tests build a screen
 * straight from an intent and watch the dialogs it shows, advancing the main looper by hand where
 * a delay is involved. The WeChat installed flag, set during the first test, is reset after each
 * test.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ViewTexts.click;
import static com.galvaro.jufun.ViewTexts.find;
import static com.galvaro.jufun.view.activity.Screens.next;
import static com.galvaro.jufun.view.activity.Screens.row;
import static com.galvaro.jufun.view.activity.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.view.CompleteProfileAlertView;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.ui.OrderDetailActivity;
import com.galvaro.jufun.ui.UserSignUpDetailActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My coins, paying for a pack through WeChat and Alipay (both end unpaid), a redeem code, my level;
 * a party order before it has loaded, and the complete-profile prompt of the order screen and the
 * sign-up detail.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @After
    public void noWeChat() {
        // WeChat is marked installed only inside the first test; resetting it keeps later tests
        // from seeing it as installed.
        WXAPIFactory.setWXAppInstalledForTest(false);
    }

    @Test
    public void payingEndsUnpaidAndARedeemCodeAddsCoins() {
        User me = AppTestSupport.logIn("13960000030", "钱包");
        // Balance starts as {0, 100, 0}; index 0 is the value shown as game coins and raised by
        // the redeem.
        server().setBalance(me.getUserId(), 0, 100, 0);
        server().seedRedeem("PROFILE1396", "新春礼包", "送你500游戏币", 500, 0, true);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView profileCoins = profile.findViewById(R.id.textview_game_coin_count);
        waitFor(() -> "0".equals(profileCoins.getText().toString()));

        // my coins: the coin packs for money, paid with WeChat (installed for this test), then Alipay
        profile.findViewById(R.id.layout_game_coin).performClick();
        // Picks up the coins screen that the profile started and builds it.
        Activity coins = next(profile);
        // Waits for both the income figure and the pay grid's adapter, so the packs are present
        // before pay is clicked.
        waitFor(() -> "0".equals(((TextView) coins.findViewById(R.id.income_num)).getText().toString())
                && ((GridView) coins.findViewById(R.id.gv_pay)).getAdapter() != null);
        // Set just before the first pay, which is recorded as a WeChat order.
        WXAPIFactory.setWXAppInstalledForTest(true);
        View screen = coins.getWindow().getDecorView();
        click(screen, "支付");
        // The WeChat attempt gives no toast to wait on, so the test waits until the server holds
        // one order.
        waitFor(() -> server().payOrders(me.getUserId()).size() == 1);
        click(screen, "支付宝支付");
        click(screen, "支付");
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Orders are listed in the order they were made, both unpaid, and the balance is unchanged
        // at {0, 100, 0}.
        assertEquals(Arrays.asList("weixin unpaid", "zhifubao unpaid"), server().payOrders(me.getUserId()));
        assertArrayEquals(new long[]{0, 100, 0}, server().balance(me.getUserId()));

        // a redeem code (settings, "gift cash") adds 500 coins, and my profile shows them
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getCallingIntent(RuntimeEnvironment.getApplication(), null, 0)).setup().get();
        // The redeem page is reached from a settings row found by its label.
        row((RecyclerView) settings.findViewById(R.id.setting_recyclerview), "礼物现金入账").performClick();
        Activity redeem = next(settings);
        assertNull("the redeem page has no pay controls", find(redeem.getWindow().getDecorView(), "支付"));
        ((EditText) redeem.findViewById(R.id.edit)).setText("PROFILE1396");
        click(redeem.getWindow().getDecorView(), "兑换");
        // The code's 500 goes to index 0: 0 + 500 = 500.
        waitFor(() -> server().balance(me.getUserId())[0] == 500);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("新春礼包|"));
        // The profile, still open beneath, shows the new 500 without being rebuilt.
        waitFor(() -> "500".equals(profileCoins.getText().toString()));

        // The profile's functions open the level page: what my level allows.
        click(profile.findViewById(R.id.layout_functions), "等级");
        Activity level = next(profile);
        // The level page lists speaking in a live room among what the level allows.
        waitFor(() -> text(level.getWindow().getDecorView()).contains("在直播间发言|"));
    }

    @Test
    public void theOrderCallButtonDoesNothingBeforeTheOrderHasLoaded() {
        // the order screen's preferences on the app's context, as the app sets them up at start
        UserPreferences.getInstance(RuntimeEnvironment.getApplication());
        // The intent carries no order extras, so nothing has loaded; the call click must open no
        // dialog.
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)).setup().get();
        order.findViewById(R.id.party_call_layout).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theProfilePromptShowsOnlyWhileItsScreenIsOpen() {
        UserPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Runs the same two checks on the order screen and on the sign-up detail.
        for (Class<? extends Activity> screen : Arrays.asList(OrderDetailActivity.class, UserSignUpDetailActivity.class)) {
            // no avatar stored, and the screen opened with the profile flag
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("intent_extra_flag", 1);
            // Cleared first, so the latest dialog can only come from this screen.
            ShadowDialog.reset();
            Robolectric.buildActivity(screen, intent).setup();
            // Advances the main looper by three seconds, running delayed posts; the prompt must be
            // a CompleteProfileAlertView by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(ShadowDialog.getLatestDialog() instanceof CompleteProfileAlertView);

            // left within three seconds: no prompt on the closed screen
            ShadowDialog.reset();
            // Finishing at once, before three seconds pass, must stop the delayed prompt from
            // showing.
            Robolectric.buildActivity(screen, intent).setup().get().finish();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertNull(ShadowDialog.getLatestDialog());
        }
    }
}
