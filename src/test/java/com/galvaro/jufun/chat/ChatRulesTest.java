/*
 * Two Robolectric tests drive ChatDetailActivity and MainTabPageActivity against the shared
 * StandInServer, and check results in the Realm store through ChatTestSupport.read.
 * sendStatesAndResend is one ordered story, and each step relies on the socket state the previous
 * step left behind. unreadCounts seeds messages before connecting, then checks per-session counts,
 * the ignore-unread action and the reset when a chat is left. The helpers find a chat row by its
 * text and read a session's unread count, with -1 meaning no session exists.
 */
package com.galvaro.jufun.chat;

import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ChatTestSupport.find;
import static com.galvaro.jufun.ChatTestSupport.idle;
import static com.galvaro.jufun.ChatTestSupport.read;
import static com.galvaro.jufun.ChatTestSupport.sendState;
import static com.galvaro.jufun.ChatTestSupport.texts;
import static com.galvaro.jufun.ChatTestSupport.touch;
import static com.galvaro.jufun.ChatTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.ChatTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.api.socket.SocketState;
import com.galvaro.jufun.data.api.socket.request.ChatType;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.view.activity.ChatDetailActivity;
import com.galvaro.jufun.view.activity.MainTabPageActivity;
import com.galvaro.jufun.view.customview.ChatTextItemView;
import com.galvaro.jufun.view.customview.SessionDetailItemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * The rules chat rests on: a message's send state (sent, refused, failed offline and sent
 * again), the recordings too short to send, and how sessions count unread messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    /**
     * The socket state is held by DataClient's static methods, so closing it here keeps one test's
     * connection out of the next.
     */
    @After
    public void closeSocket() {
        DataClient.closeSocket();
    }

    @Test
    public void sendStatesAndResend() throws Exception {
        // The server is shared across the JVM, so every test seeds users with phones of its own.
        StandInServer server = AppTestSupport.server();
        // connect returns only once the socket is open, so the first send goes straight out.
        User me = ChatTestSupport.connect("13950000051", "阿东");
        int friend = server.seedUser("13950000052", "阿西");
        int blocker = server.seedUser("13950000053", "阿北");
        server.seedFollow(me.getUserId(), friend);
        server.seedFollow(me.getUserId(), blocker);
        // The blocker blocks the sender even though the sender follows them. The last step relies
        // on this to get NO_PERMISSION.
        server.seedBlock(blocker, me.getUserId());

        ChatDetailActivity chat = openChat(friend, "阿西");
        send(chat, "第一条");
        waitFor(() -> sendState("第一条") == SendState.SUCCEED);
        // One text on the server is the baseline the offline steps compare against: the count must
        // stay at one.
        assertEquals(1, server.chatTexts(me.getUserId(), friend).size());

        // Without the socket a message is kept as failed, and nothing goes out.
        DataClient.closeSocket();
        send(chat, "断线了");
        waitFor(() -> sendState("断线了") == SendState.FAIL);
        // Lets the toast posted on the main looper appear before its text is read.
        idle(100);
        assertEquals("网络未连接，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.chatTexts(me.getUserId(), friend).size());

        // Its resend button, still offline, keeps it failed.
        int toasts = ShadowToast.shownToastCount();
        // The resend button becomes visible only after the list lays the failed row out. until
        // runs the looper clock so that happens.
        until(() -> row(chat, "断线了").findViewById(R.id.resend).isShown());
        row(chat, "断线了").findViewById(R.id.resend).performClick();
        // Waiting for a toast beyond the count taken before shows the resend was handled, and
        // avoids matching the earlier offline toast.
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(SendState.FAIL, sendState("断线了"));

        // Back online, its resend button sends it under the same local id.
        DataClient.initSocket();
        waitFor(() -> DataClient.getSocketState() == SocketState.OPEN);
        // Taken before resending, so the later check proves the stored message was updated rather
        // than stored again.
        String localId = localId("断线了");
        until(() -> row(chat, "断线了").findViewById(R.id.resend).isShown());
        row(chat, "断线了").findViewById(R.id.resend).performClick();
        // The server must receive the text first; then the local state is checked separately.
        waitFor(() -> server.chatTexts(me.getUserId(), friend).contains("断线了"));
        waitFor(() -> sendState("断线了") == SendState.SUCCEED);
        assertEquals(localId, localId("断线了"));

        // A recording that left no sound in its file is refused before anything is stored.
        chat.findViewById(R.id.mic_item_icon).performClick();
        // Lets the screen finish switching to the record button after its delay.
        idle(1000);
        View record = chat.findViewById(R.id.audio_record_button);
        touch(record, MotionEvent.ACTION_DOWN);
        // A real sleep of just over a second, because idle advances only the looper's clock, not
        // wall time.
        Thread.sleep(1100);
        touch(record, MotionEvent.ACTION_UP);
        idle(100);
        // The file left by this recording has no sound, and the app answers that with this toast.
        assertEquals("请开启录音权限", ShadowToast.getTextOfLatestToast());
        // No AUDIO message of any kind may be in the store afterwards.
        assertTrue(read(realm -> realm.where(RealmMessage.class).equalTo("type", ChatType.AUDIO.getCode()).findAll().isEmpty()));

        // Someone who blocked the user refuses the message: it shows as not permitted.
        ChatDetailActivity refused = openChat(blocker, "阿北");
        send(refused, "在吗");
        waitFor(() -> sendState("在吗") == SendState.NO_PERMISSION);
        until(() -> row(refused, "在吗").findViewById(R.id.send_state_textview).isShown());
        // A refused message must also never reach the server's record for that pair.
        assertTrue(server.chatTexts(me.getUserId(), blocker).isEmpty());
    }

    @Test
    public void unreadCounts() {
        StandInServer server = AppTestSupport.server();
        int meId = server.seedUser("13950000061", "阿南");
        int friend = server.seedUser("13950000062", "阿中");
        int stranger = server.seedUser("13950000063", "阿外");
        server.seedFollow(meId, friend);
        // Two messages kept while the user was away count when the socket opens, then one more.
        server.seedMessage(friend, meId, "一");
        server.seedMessage(friend, meId, "二");
        User me = ChatTestSupport.connect("13950000061", "阿南");

        MainTabPageActivity tabs = Robolectric.buildActivity(MainTabPageActivity.class).setup().get();
        tabs.findViewById(R.id.message_tab).performClick();
        idle(100);
        RecyclerView sessions = tabs.findViewById(R.id.session_recyclerview);
        // Waiting on the row text too makes sure the list shows the session, not just the store.
        until(() -> unread(friend) == 2 && texts(sessions).contains("二"));
        server.seedMessage(friend, me.getUserId(), "三");
        server.seedMessage(stranger, me.getUserId(), "喂");
        server.seedMessage(stranger, me.getUserId(), "喂喂");
        until(() -> unread(friend) == 3 && unread(stranger) == 2 && texts(sessions).contains("三"));
        // The aggregate session for senders the user does not follow holds 1, while the stranger's
        // own session holds 2. So it does not add up message counts.
        assertEquals(1, unread(ChangeRealmUserStateService.UN_FOLLOW_USER_ID));

        // "Ignore unread" clears the listed sessions; strangers' own sessions keep theirs.
        tabs.findViewById(R.id.ignore_unread_textview).performClick();
        // Only the friend is awaited; the checks that follow then read the other sessions once
        // that clear has happened.
        until(() -> unread(friend) == 0);
        assertEquals(0, unread(ChangeRealmUserStateService.UN_FOLLOW_USER_ID));
        assertEquals(2, unread(stranger));
        until(() -> "已清除未读消息".equals(ShadowToast.getTextOfLatestToast()));

        // A chat that was opened counts nothing once it is left, even what came in meanwhile.
        server.seedMessage(friend, me.getUserId(), "四");
        // Confirms the new message counts before the chat opens, so the later zero comes from
        // leaving the chat.
        until(() -> unread(friend) == 1);
        // The controller is kept so the screen can be torn down step by step later; it stays
        // resumed while the fifth message arrives.
        ActivityController<ChatDetailActivity> chat = Robolectric.buildActivity(ChatDetailActivity.class,
                ChatDetailActivity.getUserCallingIntent(RuntimeEnvironment.getApplication(), user(friend, "阿中"))).setup();
        server.seedMessage(friend, me.getUserId(), "五");
        until(() -> texts(chat.get().findViewById(R.id.comment_recycler_view)).contains("五"));
        // Leaving the chat through pause, stop and destroy is what resets the count, including the
        // message that came in while it was open.
        chat.pause().stop().destroy();
        until(() -> unread(friend) == 0);
        // The first shown session row must no longer display its unread badge.
        assertFalse(find(sessions, SessionDetailItemView.class)
                .findViewById(R.id.unread_view).isShown());
    }

    private static User user(int id, String nick) {
        return new User.Builder().setUserId(id).setNickName(nick).build();
    }

    private static ChatDetailActivity openChat(int userId, String nick) {
        Intent intent = ChatDetailActivity.getUserCallingIntent(RuntimeEnvironment.getApplication(), user(userId, nick));
        ChatDetailActivity chat = Robolectric.buildActivity(ChatDetailActivity.class, intent).setup().get();
        // Gives the chat screen a second of looper time to load before the caller uses it.
        idle(1000);
        return chat;
    }

    private static void send(ChatDetailActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.comment_edit)).setText(text);
        chat.findViewById(R.id.send_button).performClick();
    }

    /** The row of the chat screen that shows the text. */
    private static View row(ChatDetailActivity chat, String text) {
        RecyclerView list = chat.findViewById(R.id.comment_recycler_view);
        // Only attached children are scanned, so a row scrolled out of the list is not found and
        // the call fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            ChatTextItemView row = find(list.getChildAt(i), ChatTextItemView.class);
            if (row != null && texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static String localId(String content) {
        // Reads the local id of the first stored message with this content.
        return read(realm -> realm.where(RealmMessage.class).equalTo("content", content).findFirst().getLocalId());
    }

    private static int unread(int otherUserId) {
        return read(realm -> {
            RealmSessionDetail session = realm.where(RealmSessionDetail.class).equalTo("otherUserId", otherUserId).findFirst();
            // -1 distinguishes "no session yet" from a real count of zero.
            return session == null ? -1 : session.getUnreadCount();
        });
    }
}
