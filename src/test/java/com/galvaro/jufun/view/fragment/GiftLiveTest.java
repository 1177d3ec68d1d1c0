/*
 * Exercises gifting in a live room and the gift animations. The first three tests seed an anchor
 * and a room, log a viewer in with the socket connected through the LiveRoomSupport rule, and open
 * LiveActivity. They drive the gift panel and check coin balances on the server and what the room
 * or a second socket peer receives. The remaining tests run single animation classes directly on a
 * screen-sized canvas or against a local MockWebServer. They check that an animation ends, starts
 * where it should, and neither blocks nor repeats a download. The rule closes the app's socket and
 * destroys the opened screens after each test, and the @After hook closes the extra peer.
 */
package com.galvaro.jufun.view.fragment;

import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ViewTexts.click;
import static com.galvaro.jufun.view.fragment.LiveRoomSupport.hasText;
import static com.galvaro.jufun.view.fragment.LiveRoomSupport.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.animation.BoxAnimation;
import com.galvaro.jufun.animation.ColorEggAnimation;
import com.galvaro.jufun.animation.LoveGuardianAnimation;
import com.galvaro.jufun.animation.PropsShowData;
import com.galvaro.jufun.data.api.response.LiveRoomType;
import com.galvaro.jufun.data.api.socket.response.LoveGiftResponse;
import com.galvaro.jufun.data.api.socket.response.OpenBoxResponse;
import com.galvaro.jufun.game.SocketPeer;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.activity.builder.LiveActivityIntentBuilder;
import com.galvaro.jufun.view.animation.game.ExplosionView;
import com.galvaro.jufun.view.animation.game.PieceCoinView;
import com.galvaro.jufun.view.animation.game.animpath.AnimatorFactory;
import com.galvaro.jufun.view.animation.game.animpath.PathPoint;
import com.galvaro.jufun.view.customview.customDialog.LiveFirstChargeDialog;
import com.galvaro.jufun.view.customview.customDialog.PresentDialog;
import com.galvaro.jufun.view.customview.customDialog.RechargeCenterDialog;
import com.galvaro.jufun.view.customview.customDialog.ShoatAlertDialog;
import com.galvaro.jufun.view.customview.repeatProgress.GiftRepeatProgressBar;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GiftLiveTest {

    /**
     * Every screen opened through the rule is destroyed after the test, and the app's socket is
     * closed, so nothing listens on into the next test.
     */
    @Rule
    public final LiveRoomSupport rooms = new LiveRoomSupport();

    /**
     * A second client in the room, made only by the tests that need another user; it is closed in
     * leave().
     */
    private SocketPeer other;

    @After
    public void leave() {
        if (other != null) {
            other.close();
        }
    }

    @Test
    public void viewerSendsAGiftAndARedPacketThenRunsShortOfCoins() {
        StandInServer server = AppTestSupport.server();
        int anchor = server.seedUser("13920000051", "收礼主播");
        String room = server.seedRoom(anchor, "送礼物", 0);
        int me = rooms.logInAndConnect("13920000052", "土豪");
        // 115 coins fund the whole story: the 10-coin flower leaves 105, the 100-coin red packet
        // then leaves 5, and 5 is too few for another flower.
        server.setBalance(me, 115, 0, 0);
        // The grade table the app keeps once its level page has loaded it; the gift panel only
        // takes clicks when it is there.
        KratosApplication.setUserGrades(new ArrayList<>());
        LiveActivity live = rooms.open(LiveActivity.class, LiveActivityIntentBuilder
                .getJoinCallingIntentFromRoomId(RuntimeEnvironment.getApplication(), room, anchor, LiveRoomType.NORMAL, false, ""));
        LiveFragment fragment = LiveRoomSupport.liveFragment(live);
        // Both the balance and the user's details reach the presenter asynchronously, so no tap is
        // made until both are there.
        waitFor(() -> fragment.liveFragmentPresenter.userGameCoinCurrNum == 115
                && fragment.liveFragmentPresenter.currentUserDetailInfo != null);
        // Never paid: the room offers the first-charge pack.
        live.findViewById(R.id.rl_user_first_charge_layout).performClick();
        // The pack's dialog is dismissed right away so that the next getLatestDialog() lookup
        // finds the gift panel.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LiveFirstChargeDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // The gift shown first (a flower, 10 coins) goes to the anchor.
        LiveRoomSupport.tapWord(live, "礼物");
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertTrue(gifts instanceof PresentDialog);
        // onScreen lays the dialog out at the screen's width and checks the view lies whole above
        // the screen's bottom, so both the gift pager and the send button must fit.
        assertTrue(onScreen(gifts, R.id.gift_viewpager));
        assertTrue(onScreen(gifts, R.id.present_button_layout));
        gifts.findViewById(R.id.present_button_layout).performClick();
        // The gift goes through the server, hence the wait: 115 - 10 = 105. The anchor's third
        // balance slot then reads 1.
        waitFor(() -> server.balance(me)[0] == 105);
        assertEquals(1, server.balance(anchor)[2]);

        // A red packet of 100 coins in two parts: the room sees it in the chat.
        click(gifts.getWindow().getDecorView(), "发红包");
        Dialog packet = ShadowDialog.getLatestDialog();
        ((EditText) packet.findViewById(R.id.packet_num)).setText("2");
        ((EditText) packet.findViewById(R.id.packet_price)).setText("100");
        // The packet dialog has its own button with the same label, so the click searches that
        // dialog's view tree and not the gift panel's.
        click(packet.getWindow().getDecorView(), "发红包");
        waitFor(() -> hasText(live.findViewById(R.id.chat_recyclerview), "发了一个100金币的红包"));
        // 105 - 100 = 5, and the chat line has already arrived, so the server has taken the
        // packet's coins.
        assertEquals(5, server.balance(me)[0]);

        // 5 coins left: the next flower is refused and the app offers to recharge.
        waitFor(() -> fragment.liveFragmentPresenter.userGameCoinCurrNum == 5);
        live.findViewById(R.id.gift_icon).performClick();
        // The refusal is checked with no wait: the alert replaces the panel at once, and the
        // server balance below shows no coins left.
        ShadowDialog.getLatestDialog().findViewById(R.id.present_button_layout).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShoatAlertDialog);
        // The alert's first button leads on to the recharge center, which opens asynchronously.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_button1_tv).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RechargeCenterDialog);
        assertEquals(5, server.balance(me)[0]);

        // The red packet waits in the room: opening it pays a share of it.
        live.findViewById(R.id.snatch_button).performClick();
        TextView got = live.findViewById(R.id.user_name);
        waitFor(() -> got.getText().toString().startsWith("你获得了"));
        // The share is not fixed, so the message is compared with how far the balance rose above
        // 5. For example, a balance of 55 must read 你获得了50游戏币.
        assertEquals("你获得了" + (server.balance(me)[0] - 5) + "游戏币", got.getText().toString());
    }

    @Test
    public void viewerSendsAComboOfFiveThenRunsShortOfCoins() {
        StandInServer server = AppTestSupport.server();
        int anchor = server.seedUser("13920000053", "连送主播");
        String room = server.seedRoom(anchor, "连送", 0);
        int me = rooms.logInAndConnect("13920000055", "连送者");
        // The second user's socket enters the room so it receives the props messages the room
        // sends out.
        other = SocketPeer.connect(server, server.seedUser("13920000054", "看客"));
        other.send("{\"t\":\"enterr\",\"rid\":\"" + room + "\",\"first\":1}");
        // 50 coins pay for exactly five 10-coin lollipops, leaving 0 for the sixth tap.
        server.setBalance(me, 50, 0, 0);
        KratosApplication.setUserGrades(new ArrayList<>());
        LiveActivity live = rooms.open(LiveActivity.class, LiveActivityIntentBuilder
                .getJoinCallingIntentFromRoomId(RuntimeEnvironment.getApplication(), room, anchor, LiveRoomType.NORMAL, false, ""));
        LiveFragment fragment = LiveRoomSupport.liveFragment(live);
        // The static combo counter is also awaited, since the combo taps below run only once it is
        // set.
        waitFor(() -> fragment.liveFragmentPresenter.userGameCoinCurrNum == 50
                && fragment.liveFragmentPresenter.currentUserDetailInfo != null && LiveFragmentPresenter.propsContinuousCount != null);

        // A lollipop (10 coins) is a combo gift: five taps in a row are five gifts, the room sees the count.
        LiveRoomSupport.tapWord(live, "礼物");
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertTrue(onScreen(gifts, R.id.gift_viewpager));
        // The lollipop is chosen by the label shown in the panel, not by its position.
        click(gifts.getWindow().getDecorView(), "lollipop");
        // The five taps come back to back, within one combo.
        for (int i = 0; i < 5; i++) {
            gifts.findViewById(R.id.present_button_layout).performClick();
        }
        // The repeat bar has progress while a combo is running.
        assertTrue(((GiftRepeatProgressBar) gifts.findViewById(R.id.repeat_progress)).getProgress() > 0);
        // The peer may see lower counts first; the wait ends when its latest props message carries
        // 5.
        waitFor(() -> other.last("props") != null && other.last("props").get("num").getAsInt() == 5);
        // 50 - 5 × 10 = 0 on the sender, and the anchor's third slot rises to 5.
        assertEquals(0, server.balance(me)[0]);
        assertEquals(5, server.balance(anchor)[2]);

        // No coins left: the sixth is refused as a plain send is.
        gifts.findViewById(R.id.present_button_layout).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShoatAlertDialog);
        assertEquals(5, server.balance(anchor)[2]);
    }

    @Test
    public void aGiftNewToTheRoomIsShownAndThePanelKeepsItsGifts() {
        StandInServer server = AppTestSupport.server();
        int anchor = server.seedUser("13920000056", "新礼主播");
        String room = server.seedRoom(anchor, "新礼物", 0);
        // The logged-in user only watches; the gift comes from a separate seeded sender over its
        // own socket.
        rooms.logInAndConnect("13920000057", "看新礼");
        int sender = server.seedUser("13920000058", "送新礼");
        server.setBalance(sender, 100, 0, 0);
        KratosApplication.setUserGrades(new ArrayList<>());
        LiveActivity live = rooms.open(LiveActivity.class, LiveActivityIntentBuilder
                .getJoinCallingIntentFromRoomId(RuntimeEnvironment.getApplication(), room, anchor, LiveRoomType.NORMAL, false, ""));
        LiveFragment fragment = LiveRoomSupport.liveFragment(live);
        waitFor(() -> fragment.liveFragmentPresenter.currentUserDetailInfo != null);
        LiveRoomSupport.tapWord(live, "礼物");
        // Waiting for present_top to fill shows the room's gift list was loaded before the new
        // gift exists.
        waitFor(() -> ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.present_top)).getChildCount() > 0);
        ShadowDialog.getLatestDialog().dismiss();

        // A gift added after the room's gift list was loaded: the app fetches the list again to
        // show it, and the gift panel still lists the gifts.
        server.seedGift(9, "rose", 1, 1, "gifts", 10, 1);
        other = SocketPeer.connect(server, sender);
        other.send("{\"t\":\"enterr\",\"rid\":\"" + room + "\",\"first\":1}");
        // The server's answer to entering the room is awaited before sending, so the gift goes to
        // a room the sender is in.
        waitFor(() -> other.last("enterr") != null);
        other.send("{\"t\":\"props\",\"rid\":\"" + room + "\",\"props\":9,\"num\":1}");
        waitFor(() -> {
            // Reads the fragment's private giftQuery and its doubleQueue list through reflection;
            // a non-empty list means the unknown gift was queued for showing.
            List<?> shown = ReflectionHelpers.getField(ReflectionHelpers.getField(fragment, "giftQuery"), "doubleQueue");
            return shown != null && !shown.isEmpty();
        });
        live.findViewById(R.id.gift_icon).performClick();
        // Reopened right after the list was fetched again, the panel still has children.
        assertTrue(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.present_top)).getChildCount() > 0);
    }

    @Test
    public void aLoveGuardianGiftPlaysItsSevenPhasesToTheEnd() {
        AppTestSupport.server();
        List<LoveGiftResponse> phases = new ArrayList<>();
        // Builds seven phases, types 0 to 6, each with empty picture addresses, two text lines and
        // three counts.
        for (int type = 0; type <= 6; type++) {
            LoveGiftResponse phase = new LoveGiftResponse();
            phase.setType(type);
            phase.setUserAvatar("");
            phase.setOwnerAvatar("");
            phase.setSubImageURL("");
            phase.setDesc(new ArrayList<>(Arrays.asList("守护", "七夕")));
            phase.setCountNum(new ArrayList<>(Arrays.asList(520, 1314, 99)));
            phases.add(phase);
        }
        // A one-element array lets the end callback's lambda set the flag.
        boolean[] ended = {false};
        LoveGuardianAnimation love = new LoveGuardianAnimation();
        love.makeLoveGuardian(new PropsShowData().setTanbata(phases), null, () -> ended[0] = true);
        Canvas canvas = screenCanvas();
        // The clock phase and the closing phase with its text picture play, and the gift ends.
        for (int frame = 0; frame < 200 && !ended[0]; frame++) {
            love.update(0.5f);
            love.present(canvas, 0.5f);
        }
        assertTrue(ended[0]);
    }

    /** A canvas of the screen's size, as the animations' surface gives them. */
    private static Canvas screenCanvas() {
        // ARGB_8888 gives a drawable bitmap of the full screen size, so positions computed from
        // the screen land on it.
        return new Canvas(Bitmap.createBitmap(SystemUtils.getScreenWidthPx(), SystemUtils.getScreenHeightPx(), Bitmap.Config.ARGB_8888));
    }

    /**
     * The target of the ObjectAnimator's "Translation" property: the animator calls setTranslation
     * with each PathPoint, and the test reads the latest one from at.
     */
    public static final class Flyer {
        public PathPoint at;

        public void setTranslation(PathPoint at) {
            this.at = at;
        }
    }

    @Test
    public void aSkewFlightStartsAtItsEntryPointAndLeavesPastTheBottomRightCorner() {
        AppTestSupport.server();
        Flyer flyer = new Flyer();
        // The entry point (-100, 500) lies left of the screen's edge.
        ObjectAnimator flight = AnimatorFactory.buildSkewAnimator(flyer, "Translation", new PieceCoinView.FPoint(-100, 500));
        // It starts where the view enters and flies out past the screen's bottom-right corner.
        flight.setCurrentPlayTime(0);
        assertEquals(-100f, flyer.at.mX, 0.01f);
        assertEquals(500f, flyer.at.mY, 0.01f);
        flight.setCurrentPlayTime(1000);
        // After 1000 ms of play the point must be right of and below (500, 500).
        assertTrue(flyer.at.mX > 500 && flyer.at.mY > 500);
    }

    @Test
    public void anEggRainWhosePictureFailsToDownloadDoesNotTryAgainEveryFrame() throws Exception {
        AppTestSupport.server();
        // Every request is read and then the connection is dropped, so each download of the
        // picture fails.
        MockWebServer host = new MockWebServer();
        host.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
            }
        });
        // Port 0 lets the system pick a free port on the loopback address.
        host.start(InetAddress.getLoopbackAddress(), 0);
        try {
            ColorEggAnimation eggs = new ColorEggAnimation();
            eggs.startKingColorEgg(Collections.singletonList("egg.png"), true, 200);
            // The picture's address on a host that drops the line, in place of the image host's.
            ReflectionHelpers.setField(eggs, "eggImagesUrl", new String[]{host.url("/egg.png").toString()});
            eggs.update(0.02f);
            eggs.present((SpriteBatch) null, 0.02f);
            // After one frame there has been at least one try.
            int asked = host.getRequestCount();
            assertTrue(asked > 0);
            for (int frame = 0; frame < 3; frame++) {
                eggs.update(0.02f);
                eggs.present((SpriteBatch) null, 0.02f);
            }
            // Three more frames add no request: a failed picture is not fetched again on each
            // frame.
            assertEquals(asked, host.getRequestCount());
        } finally {
            host.shutdown();
        }
    }

    @Test
    public void aBoxWhoseGiftPictureIsSlowDoesNotHoldUpTheFrames() throws Exception {
        AppTestSupport.server();
        MockWebServer pictures = new MockWebServer();
        // The body arrives only after 3 seconds.
        pictures.enqueue(new MockResponse().setBody("gift").setBodyDelay(3, TimeUnit.SECONDS));
        pictures.start(InetAddress.getLoopbackAddress(), 0);
        try {
            OpenBoxResponse.PlistEntity gift = new OpenBoxResponse.PlistEntity();
            gift.num = 1;
            gift.bigPicture = pictures.url("/gift.png").toString();
            OpenBoxResponse opened = new OpenBoxResponse();
            opened.plist = new ArrayList<>(Collections.singletonList(gift));
            BoxAnimation boxes = new BoxAnimation();
            boxes.makeTreasureBox(null, opened);
            Canvas canvas = screenCanvas();
            // The gift's picture takes 3 s to come; the frame goes on without waiting for it.
            long start = System.nanoTime();
            boxes.update(0.02f);
            boxes.present(canvas, 0.02f);
            // One update and one draw must take under 1 second, well below the picture's 3-second
            // delay.
            assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(1));
        } finally {
            pictures.shutdown();
        }
    }

    @Test
    public void anExplosionStartedSoonAfterAnEarlierDrawIsNotHiddenMidway() {
        AppTestSupport.server();
        // A visible, set-up activity gives the view a window and a main looper to post to.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().visible().get();
        ExplosionView explosion = new ExplosionView(screen);
        screen.setContentView(explosion);
        // Drawn before it is started, then started within the second that draw hides it after.
        explosion.draw(screenCanvas());
        explosion.setVisibility(View.VISIBLE);
        explosion.startExplosiveAnim(3000);
        // Advances the main looper 1.5 s into the 3000 ms explosion. The view must still be
        // visible at that point.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, explosion.getVisibility());
    }
}
