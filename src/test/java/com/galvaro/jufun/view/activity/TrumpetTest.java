package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ViewTexts.click;
import static com.galvaro.jufun.ViewTexts.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.LiveRoomSupport;

import java.io.IOException;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TrumpetTest {

    /**
     * As a JUnit rule, its setup and teardown wrap every test of the class, not only the test that
     * calls it.
     */
    @Rule
    public final LiveRoomSupport rooms = new LiveRoomSupport();

    @Test
    public void aTrumpetMessageIsSentAndUsesATrumpet() {
        StandInServer s = server();
        int me = AppTestSupport.logIn("13970000090", "social喇叭").getUserId();
        // Two trumpets on the server: one send must bring the count down to 1.
        s.setTrumpets(me, 2);

        // The profile opens the screen with the count it has (UserDetailInfo.trumpet).
        Activity trumpet = Robolectric.buildActivity(LiveTrumpetActivity.class,
                LiveTrumpetActivity.getUserCallingIntent(RuntimeEnvironment.getApplication(), s.trumpets(me))).setup().get();
        TextView send = trumpet.findViewById(R.id.tv_send_message);
        // Opened with a count above zero, the buy panel stays hidden, so its pay text is absent
        // from the whole window.
        assertNull("the buy panel hides with its pay button", find(trumpet.getWindow().getDecorView(), "支付"));

        // Nothing typed: refused on the phone.
        send.performClick();
        // Empty text is refused on the phone before any request is made.
        assertEquals("请输入你想说的话", ShadowToast.getTextOfLatestToast());

        // GET broadcast/use spends one.
        ((EditText) trumpet.findViewById(R.id.et_message_text)).setText("social今晚八点开播");
        send.performClick();
        // Waits on the server count first, then on the screen label, whose text must end with the
        // new count 1.
        waitFor(() -> s.trumpets(me) == 1);
        TextView count = trumpet.findViewById(R.id.tv_trumpet_count);
        waitFor(() -> count.getText().toString().endsWith("1"));

        // With none left the screen does not send.
        Activity none = Robolectric.buildActivity(LiveTrumpetActivity.class,
                LiveTrumpetActivity.getUserCallingIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        ((EditText) none.findViewById(R.id.et_message_text)).setText("social再来一条");
        none.findViewById(R.id.tv_send_message).performClick();
        // A screen opened with a count of 0 refuses on its own, although the server still holds
        // one; the server count stays at 1.
        assertEquals("您还没有小喇叭呢，去买一个玩玩呗！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, s.trumpets(me));
    }

    @Test
    public void buyingTrumpetsEndsUnpaidAndAddsNone() {
        StandInServer s = server();
        int me = AppTestSupport.logIn("13970000091", "social买喇叭").getUserId();
        // One package of currency type 7 is seeded so the buy page has an item to pay for.
        s.seedCurrency(3901, 7, 6, 5);

        // With none left the buy page (virtual/currency type 7) opens by itself.
        Activity trumpet = Robolectric.buildActivity(LiveTrumpetActivity.class,
                LiveTrumpetActivity.getUserCallingIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        // Opening with a count of 0 shows the buy layout without any click.
        waitFor(() -> trumpet.findViewById(R.id.ll_buy_trumpet_layout).getVisibility() == View.VISIBLE);

        // Paid through Alipay: the order stays unpaid and no trumpet is added.
        click(trumpet.getWindow().getDecorView(), "支付宝支付");
        // Alipay is chosen before paying; the order is then recorded unpaid, the failure toast
        // shows, and both the label and the server count stay at 0.
        click(trumpet.getWindow().getDecorView(), "支付");
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonList("zhifubao unpaid"), s.payOrders(me));
        assertEquals("当前我的小喇叭数量0", ((TextView) trumpet.findViewById(R.id.tv_trumpet_count)).getText().toString());
        assertEquals(0, s.trumpets(me));
    }

    @Test
    public void theClickedPackageIsTheHighlightedOne() {
        StandInServer s = server();
        AppTestSupport.logIn("13970000094", "social选喇叭");
        for (int i = 0; i < 7; i++) {
            // Seven type-7 packages, ids 3911 to 3917; the other two values grow with i, e.g. i =
            // 2 seeds 3913 with 8 and 3.
            s.seedCurrency(3911 + i, 7, 6 + i, 1 + i);
        }

        Activity trumpet = Robolectric.buildActivity(LiveTrumpetActivity.class,
                LiveTrumpetActivity.getUserCallingIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        RecyclerView packages = trumpet.findViewById(R.id.rcv_trumpet_count);
        // Waits until at least seven rows are laid out before clicking.
        waitFor(() -> packages.getChildCount() >= 7);

        // More packages than the list's view pool keeps: the rebind after a click moves views.
        packages.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Runs the pending main-looper work, so the rebind caused by the click has finished before
        // the rows are checked.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < packages.getChildCount(); i++) {
            View row = packages.getChildAt(i);
            // For every row on screen, the selection tip must be visible exactly when the row's
            // adapter position is 2; the message names the position of a failing row.
            assertEquals("row " + packages.getChildAdapterPosition(row),
                    packages.getChildAdapterPosition(row) == 2,
                    row.findViewById(R.id.iv_item_selected_tip).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void aTrumpetOfAnotherUserRunsAcrossTheMainTabs() throws IOException {
        StandInServer s = server();
        int other = s.seedUser("13970000092", "social喊话人");
        s.setTrumpets(other, 1);
        rooms.logInAndConnect("13970000093", "social听喇叭");
        // The tabs activity is built so its window manager can be searched for the broadcast.
        Activity tabs = Robolectric.buildActivity(MainTabPageActivity.class,
                MainTabPageActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();

        // The other user's phone spends a trumpet (GET broadcast/use); the server sends it to every socket.
        new OkHttpClient().newCall(new Request.Builder().url(s.url() + "broadcast/use?content=social今晚八点开播")
                .header("token", s.tokenFor(other)).build()).execute().close();
        // The request carries the other user's token, so the server spends that user's trumpet;
        // the response is closed at once because only the server's side effect matters. The
        // broadcast is searched for among the views added through the tabs' window manager, not
        // inside the activity's layout.
        ShadowWindowManagerImpl windows = Shadow.extract(tabs.getWindowManager());
        // The matching text joins the sender's name and the content with a full-width colon.
        waitFor(() -> windows.getViews().stream().anyMatch(v -> LiveRoomSupport.hasText(v, "social喊话人：social今晚八点开播")));
    }
}
