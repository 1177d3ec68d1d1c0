/*
 * Sends Getui pass-through payloads to the app under Robolectric and checks the outcome on the
 * shadow NotificationManager or on screen. Each payload is JSON whose k field holds a URI. Its
 * path picks the kind (roomInfo, chat, notice) and its query supplies fields such as roomOwnerId,
 * nickName and content. The @Before method clears the resumed activity, so pushes take the
 * notification path unless a test sets up a screen itself. A notification is opened by firing its
 * content intent and reading the next started activity from the application's shadow.
 */
package com.galvaro.jufun.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.ViewTexts;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.receiver.process.EnterRoomPushUriProcessor;
import com.galvaro.jufun.view.activity.ChatDetailActivity;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.activity.MainTabPageActivity;
import com.galvaro.jufun.view.customview.LiveNotifyView;
import com.galvaro.jufun.view.customview.customDialog.LiveNotifyDialog;
import com.igexin.sdk.PushManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Getui pass-through messages: a room or chat push becomes a notification that opens the room or
 * the chat; with a screen in front, a room push shows the live-notify overlay instead.
 */
@RunWith(RobolectricTestRunner.class)
public class GetuiPushReceiverTest {

    /**
     * The payload is built by plain concatenation, so uri and nick must not contain quotes; avatar
     * and room description are sent empty. Idling the main looper afterwards runs whatever the
     * receiver posted, so callers can assert right away.
     */
    private static void push(String uri, String nick) {
        String json = "{\"k\":\"" + uri + "\",\"nick\":\"" + nick + "\",\"avatar\":\"\",\"room_description\":\"\"}";
        PushManager.sendPayloadForTest(RuntimeEnvironment.getApplication(), json.getBytes());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fires the notification's PendingIntent and returns the activity intent it started, or null
     * if it started none.
     */
    private static Intent open(Notification notification) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        notification.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Clears any screen left by an earlier test, so each test starts with nothing in front.
     */
    @Before
    public void noScreenInFront() {
        KratosApplication.setCurrentResumeActivity(null);
    }

    @Test
    public void roomPushOpensTheRoomAndChatPushOpensTheChat() throws Exception {
        AppTestSupport.logIn("13980000001", "fan");
        int anchor = AppTestSupport.server().seedUser("13980000002", "anchor");
        String roomId = AppTestSupport.server().seedRoom(anchor, "night dice", 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // While pushes are disabled in Config, the same room push posts nothing; the setting is
        // turned back on before the next push.
        Config.savePushEnabled(false);
        push("qiliuwu://roomInfo/" + roomId + "?roomOwnerId=" + anchor + "&content=live", "anchor");
        assertEquals("push turned off", 0, shadowOf(nm).size());
        Config.savePushEnabled(true);

        push("qiliuwu://roomInfo/" + roomId + "?roomOwnerId=" + anchor + "&content=live", "anchor");
        Notification room = shadowOf(nm).getNotification(EnterRoomPushUriProcessor.PUSH_ENTER_ROOM_ID);
        // The content query parameter becomes the notification text.
        assertEquals("live", shadowOf(room).getContentText().toString());
        Intent live = open(room);
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(roomId, live.getStringExtra(LiveActivity.EXTRA_KEY_ROOM_ID));
        assertEquals(anchor, live.getIntExtra(LiveActivity.EXTRA_KEY_ROOM_OWNER_ID, 0));

        push("qiliuwu://chat/" + anchor + "?nickName=anchor&content=hello", "anchor");
        // Room notifications use the fixed PUSH_ENTER_ROOM_ID, while a chat notification is keyed
        // by the sender's user id, taken from the URI path.
        Notification chat = shadowOf(nm).getNotification(anchor);
        assertEquals("hello", shadowOf(chat).getContentText().toString());
        // A chat notification opens the tab page rather than the chat; setting up that activity
        // with the intent makes it start ChatDetailActivity for the sender.
        Intent tabs = open(chat);
        assertEquals(MainTabPageActivity.class.getName(), tabs.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainTabPageActivity.class, tabs).setup().get();
        Intent chatScreen = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), chatScreen.getComponent().getClassName());
        assertEquals(anchor, chatScreen.getIntExtra(ChatDetailActivity.EXTRA_KEY_USER_ID, 0));
    }

    @Test
    public void chatPushWithoutANickNameWhileGroupNoticesAreHiddenShowsTheSendersId() {
        AppTestSupport.logIn("13980000005", "fan");
        int friend = AppTestSupport.server().seedUser("13980000006", "friend");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The flag is restored in finally, so later tests do not run with group notices hidden.
        Config.setHideGroupMeesageNotify(true);
        try {
            push("qiliuwu://chat/" + friend + "?content=hi", "friend");
        } finally {
            Config.setHideGroupMeesageNotify(false);
        }
        Notification chat = shadowOf(nm).getNotification(friend);
        assertNotNull("a private chat is not a group", chat);
        // With no nickName in the query, the title begins with the sender's id from the URI path.
        assertEquals(friend + "给你发来一条消息", shadowOf(chat).getContentTitle().toString());
    }

    @Test
    public void followPushWithoutAQueryStillNotifies() {
        AppTestSupport.logIn("13980000007", "fan");
        int follower = AppTestSupport.server().seedUser("13980000008", "follower");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // A notice URI with only the follower id in its path and no query still posts a
        // notification under that id.
        push("qiliuwu://notice/" + follower, "follower");
        assertNotNull(shadowOf(nm).getNotification(follower));
    }

    @Test
    public void roomPushWhileAScreenIsOpenShowsTheLiveOverlay() {
        AppTestSupport.logIn("13980000003", "fan");
        int anchor = AppTestSupport.server().seedUser("13980000004", "star anchor");
        String roomId = AppTestSupport.server().seedRoom(anchor, "cards", 2);
        // A set-up activity is in front, so the room push below goes to the overlay instead of a
        // notification.
        MainTabPageActivity main = Robolectric.buildActivity(MainTabPageActivity.class).setup().get();

        push("qiliuwu://roomInfo/" + roomId + "?roomOwnerId=" + anchor + "&content=live", "star anchor");
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(nm).getNotification(EnterRoomPushUriProcessor.PUSH_ENTER_ROOM_ID));
        // The overlay is a single instance, which the push has attached to the window.
        LiveNotifyView overlay = LiveNotifyView.getInstance();
        assertTrue(overlay.isAttachedToWindow());
        // Advancing the main looper's clock by 100 ms lets delayed view work run before the list's
        // children are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = overlay.findViewById(R.id.contentView);
        // One push gives one row, titled with the payload's nick rather than the room's name.
        assertEquals(1, list.getChildCount());
        assertEquals("star anchor", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // Tapping the row asks for confirmation in a LiveNotifyDialog. Confirming, then idling one
        // second, lets the start of LiveActivity be recorded on the main activity's shadow.
        ViewTexts.click(list.getChildAt(0), "star anchor");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LiveNotifyDialog);
        ViewTexts.click(dialog.getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent live = shadowOf(main).getNextStartedActivity();
        assertNotNull(live);
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(roomId, live.getStringExtra(LiveActivity.EXTRA_KEY_ROOM_ID));
    }
}
