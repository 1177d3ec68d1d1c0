/*
 * Drives the theme store against the server from AppTestSupport, which the @Before method seeds
 * with two themes. Each test logs a user in with 800 coins, opens LiveThemeActivity, taps a theme
 * card and follows the started intent into LiveThemeDetailActivity. One test buys the cheaper
 * theme and puts it in use, checking the server's theme list and balance and both screens' labels.
 * The other tries the dearer theme and checks that only a toast results. The helpers open and
 * confirm carry the steps both tests share.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ViewTexts.click;
import static com.galvaro.jufun.ViewTexts.find;
import static com.galvaro.jufun.ViewTexts.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LiveThemeTest {

    private static final int COIN = 2;

    /** Both themes are on sale from the start: the app keeps the theme list for the whole run. */
    @Before
    public void themes() {
        // The fourth argument is what a purchase takes from the first balance entry: 800 less 500
        // leaves the 300 asserted below, while 5000 on the next line exceeds the 800 the other
        // test gives.
        server().seedTheme(13981, "social星空", COIN, 500, 0, 10);
        server().seedTheme(13982, "social极光", COIN, 5000, 0, 9);
    }

    @Test
    public void aThemeIsBoughtWithCoinsAndPutInUse() {
        StandInServer s = server();
        int me = AppTestSupport.logIn("13970000050", "social买主题").getUserId();
        s.setBalance(me, 800, 0, 0);

        // The theme store lists the themes (GET themes/list); a card opens the theme's page.
        Activity store = Robolectric.buildActivity(LiveThemeActivity.class).setup().get();
        View storeScreen = store.getWindow().getDecorView();
        // The list arrives asynchronously, so the click waits until the card's text exists.
        waitFor(() -> find(storeScreen, "social星空") != null);
        click(storeScreen, "social星空");
        // The detail screen is built from the store's own started intent, so it gets whatever
        // extras the card put there.
        Activity detail = open(store);

        // Buying (the button that reads its price and "coin buy") asks first, then POST
        // theme/purchase takes the coins.
        click(detail.getWindow().getDecorView(), detail.getString(R.string.coin_buy));
        // Without accepting the dialog no purchase is sent, and the wait below would never be met.
        confirm();
        // The user's theme list on the server starts as {0}, as the other test asserts, and grows
        // to two entries once the purchase lands.
        waitFor(() -> s.themes(me).length == 2);
        assertEquals(300, s.balance(me)[0]);
        assertEquals(detail.getString(R.string.theme_now_use), ((TextView) detail.findViewById(R.id.buy_left_text)).getText().toString());

        // Using it: POST theme/use; the store shows it in use.
        detail.findViewById(R.id.buy_button).performClick();
        // Once in use, the second entry of the list holds the bought theme's id.
        waitFor(() -> s.themes(me)[1] == 13981);
        // The store was paused by open, not destroyed, so its screen can still change when the
        // user returns to it.
        waitFor(() -> shown(storeScreen).contains(store.getString(R.string.theme_using)));
    }

    @Test
    public void aThemeDearerThanTheCoinsIsNotSold() {
        StandInServer s = server();
        int me = AppTestSupport.logIn("13970000051", "social钱不够").getUserId();
        s.setBalance(me, 800, 0, 0);
        Activity store = Robolectric.buildActivity(LiveThemeActivity.class).setup().get();
        waitFor(() -> find(store.getWindow().getDecorView(), "social极光") != null);
        click(store.getWindow().getDecorView(), "social极光");
        Activity detail = open(store);
        detail.findViewById(R.id.buy_button).performClick();
        confirm();
        waitFor(() -> detail.getString(R.string.coin_shoat_buy_theme_error).equals(ShadowToast.getTextOfLatestToast()));
        // Refusal must leave the server untouched: the list still holds its single 0 and the
        // balance its 800.
        assertArrayEquals(new int[]{0}, s.themes(me));
        assertEquals(800, s.balance(me)[0]);
    }

    /**
     * Consumes the caller's next started intent, fails unless it targets LiveThemeDetailActivity,
     * and pauses the caller before building that screen from the intent.
     */
    private static Activity open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(LiveThemeDetailActivity.class.getName(), next.getComponent().getClassName());
        AppTestSupport.pause(from);
        return Robolectric.buildActivity(LiveThemeDetailActivity.class, next).setup().get();
    }

    /**
     * Presses the positive button of the latest dialog; it fails if that dialog is not an
     * AlertDialog or none was shown.
     */
    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
