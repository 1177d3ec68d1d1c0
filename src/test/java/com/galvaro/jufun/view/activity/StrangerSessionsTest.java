package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ChatTestSupport.find;
import static com.galvaro.jufun.ChatTestSupport.idle;
import static com.galvaro.jufun.ChatTestSupport.texts;
import static com.galvaro.jufun.ChatTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.ChatTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.view.customview.LiveAlertItemView;
import com.galvaro.jufun.view.customview.OtherSessionDetailItemView;
import com.galvaro.jufun.view.customview.SessionDetailItemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/**
 * The sessions that are not plain chats with people one follows: strangers' messages
 * wait in their own list until answered, room alerts of followed anchors, system messages.
 */
@RunWith(RobolectricTestRunner.class)
public class StrangerSessionsTest {

    /**
     * Runs after every test, so the socket opened by one test's chat connect is not left open for
     * the next.
     */
    @After
    public void closeSocket() {
        DataClient.closeSocket();
    }

    @Test
    public void aStrangersMessageWaitsInTheStrangersListUntilAnswered() {
        StandInServer server = AppTestSupport.server();
        User me = ChatTestSupport.connect("13950000031", "小李");
        int stranger = server.seedUser("13950000032", "路人甲");
        server.seedMessage(stranger, me.getUserId(), "交个朋友");

        RecyclerView sessions = messageTab();
        // The bucket row can appear only after the server's data arrives, so the test waits for it
        // before counting rows.
        until(() -> find(sessions, OtherSessionDetailItemView.class) != null);
        // A single child means the stranger's session sits only inside the bucket row and has no
        // row of its own in the main list.
        assertEquals(1, sessions.getChildCount());
        View bucket = find(sessions, OtherSessionDetailItemView.class);
        assertTrue(texts(bucket).contains("未关注人消息(1)"));
        assertTrue(texts(bucket).contains("路人甲:交个朋友"));

        // The click records an intent for the stranger list; start builds that screen from it and
        // fails if the intent targets another class.
        bucket.performClick();
        UnFollowSessionDetailActivity strangers = start(sessions.getContext(), UnFollowSessionDetailActivity.class).get();
        RecyclerView list = strangers.findViewById(R.id.session_recyclerview);
        until(() -> find(list, SessionDetailItemView.class) != null);
        assertTrue(texts(list).contains("路人甲"));
        assertTrue(texts(list).contains("交个朋友"));

        find(list, SessionDetailItemView.class).performClick();
        ChatDetailActivity chat = start(strangers, ChatDetailActivity.class).get();
        idle(1000);
        ((EditText) chat.findViewById(R.id.comment_edit)).setText("你好");
        chat.findViewById(R.id.send_button).performClick();
        // The send is checked on the server side: the test waits until the chat stored between me
        // and the stranger holds the reply.
        waitFor(() -> server.chatTexts(me.getUserId(), stranger).contains("你好"));
        // Sending the first reply also closes the stranger list that the chat was opened from.
        assertTrue(strangers.isFinishing());

        // Answered, the stranger's session leaves the bucket for the main list.
        until(() -> find(sessions, OtherSessionDetailItemView.class) == null
                && texts(sessions).contains("路人甲") && texts(sessions).contains("你好"));
    }

    @Test
    public void roomAlertsOfFollowedAnchorsAndSystemMessages() {
        StandInServer server = AppTestSupport.server();
        User me = ChatTestSupport.connect("13950000041", "小赵");
        int anchor = server.seedUser("13950000042", "夜猫主播");
        server.seedFollow(me.getUserId(), anchor);
        server.seedRoom(anchor, "深夜唱歌", 0);
        server.seedLiveAlert(anchor);

        RecyclerView sessions = messageTab();
        // The alert shows up in the main list under the room title, in a SessionDetailItemView
        // like a chat row.
        until(() -> texts(sessions).contains("深夜唱歌"));
        View row = find(sessions, SessionDetailItemView.class);
        assertTrue(texts(row).contains("夜猫主播"));
        // The unread mark shows before the alert list is opened and must hide once it is closed.
        assertTrue(row.findViewById(R.id.unread_view).isShown());

        row.findViewById(R.id.item_container).performClick();
        ActivityController<LiveAlertActivity> alerts = start(sessions.getContext(), LiveAlertActivity.class);
        View list = alerts.get().findViewById(R.id.recycler_view);
        until(() -> find(list, LiveAlertItemView.class) != null);
        assertTrue(texts(alerts.get().getWindow().getDecorView()).contains("开播提醒"));
        assertTrue(texts(list).contains("夜猫主播"));
        assertTrue(texts(list).contains("深夜唱歌"));
        // Pausing, stopping and destroying the alert screen returns the list to the foreground;
        // the next wait expects the unread mark hidden by then.
        alerts.pause().stop().destroy();
        until(() -> !find(sessions, SessionDetailItemView.class).findViewById(R.id.unread_view).isShown());

        BaseActivity tabs = (BaseActivity) sessions.getContext();
        // The system screen is opened through the tabs' navigator rather than a row click, then
        // picked up like any other started screen.
        tabs.getNavigator().navigateToSystemSessionDetail(tabs);
        SystemSessionDetailActivity system = start(tabs, SystemSessionDetailActivity.class).get();
        assertTrue(texts(system.getWindow().getDecorView()).contains("系统消息"));
        // No system messages are seeded, so the screen shows its empty text.
        assertTrue(texts(system.getWindow().getDecorView()).contains("暂无消息"));
        system.findViewById(R.id.back_icon).performClick();
        // The back icon finishes only the system screen; the tabs activity beneath stays alive.
        assertTrue(system.isFinishing());
        assertFalse(tabs.isFinishing());
    }

    /** The main tabs on the message tab: its session list. */
    private static RecyclerView messageTab() {
        // Builds and fully sets up the main tabs, then switches to the message tab; the idle runs
        // before the list is looked up so the switch can take effect.
        MainTabPageActivity tabs = Robolectric.buildActivity(MainTabPageActivity.class).setup().get();
        tabs.findViewById(R.id.message_tab).performClick();
        idle(100);
        return tabs.findViewById(R.id.session_recyclerview);
    }

    /**
     * Waits until from has recorded a started intent and consumes it, so a later call sees the
     * next one. It asserts the intent's component is the expected class and pauses the origin as a
     * real start would. It then builds and sets up the target from that same intent, so the extras
     * reach it. from must be an Activity, or the cast fails.
     */
    private static <T extends Activity> ActivityController<T> start(android.content.Context from, Class<T> type) {
        Activity activity = (Activity) from;
        // peek leaves the intent in place; only getNextStartedActivity on the next line removes
        // it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        AppTestSupport.pause(activity);
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        idle(100);
        return controller;
    }
}
