/*
 * Walks one private conversation end to end, through the message tab, the session list and the
 * chat screen, talking to the test server over the data client's socket. The seeded incoming
 * message drives the unread dots and the first session row. What the user sends is then checked
 * against the server's stored chat texts, and the friend's reply against the screen. Leaving the
 * chat must update the session row and clear both unread dots.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ChatTestSupport.find;
import static com.galvaro.jufun.ChatTestSupport.idle;
import static com.galvaro.jufun.ChatTestSupport.texts;
import static com.galvaro.jufun.ChatTestSupport.touch;
import static com.galvaro.jufun.ViewTexts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.ChatTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.view.customview.EmojiItemView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/**
 * Private chat: message tab → session list → ChatDetailActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest {

    @After
    public void closeSocket() {
        // Closes the socket that ChatTestSupport.connect opened; as an @After method it runs after
        // each test, whether it passed or failed.
        DataClient.closeSocket();
    }

    @Test
    public void chatWithAFriendFromTheMessageTab() {
        StandInServer server = AppTestSupport.server();
        // Logs in and connects the chat socket before any screen is built.
        User me = ChatTestSupport.connect("13950000001", "小明");
        int friend = server.seedUser("13950000002", "小红");
        // A follow plus one message from the friend gives a single session whose last message is
        // the unread 在吗.
        server.seedFollow(me.getUserId(), friend);
        server.seedMessage(friend, me.getUserId(), "在吗");

        MainTabPageActivity tabs = Robolectric.buildActivity(MainTabPageActivity.class).setup().get();
        tabs.findViewById(R.id.message_tab).performClick();
        // The message tab's list exists only after the click is handled and the sessions load, so
        // the wait checks that the view is there before counting its rows.
        waitFor(() -> tabs.findViewById(R.id.session_recyclerview) != null
                && ((RecyclerView) tabs.findViewById(R.id.session_recyclerview)).getChildCount() > 0);
        RecyclerView sessions = tabs.findViewById(R.id.session_recyclerview);
        View row = sessions.getChildAt(0);
        assertEquals("小红", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("在吗", ((TextView) row.findViewById(R.id.last_message)).getText().toString());
        assertTrue(row.findViewById(R.id.unread_view).isShown());
        // The tab's own unread dot is looked up inside the tab view, apart from the dot on the
        // session row.
        View tabDot = tabs.findViewById(R.id.message_tab).findViewById(R.id.unread_view);
        assertTrue(tabDot.isShown());

        row.findViewById(R.id.item_container).performClick();
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), open.getComponent().getClassName());
        // The controller is kept so that the chat screen can be paused, stopped and destroyed at
        // the end.
        ActivityController<ChatDetailActivity> chatScreen = Robolectric.buildActivity(ChatDetailActivity.class, open).setup();
        ChatDetailActivity chat = chatScreen.get();
        View messages = chat.findViewById(R.id.comment_recycler_view);
        waitFor(() -> texts(messages).contains("在吗"));
        // Lets the chat screen's delayed main-thread work run for a second before anything is
        // typed.
        idle(1000);

        // An empty message is not sent: the button is off, and a click sends nothing.
        EditText edit = chat.findViewById(R.id.comment_edit);
        View send = chat.findViewById(R.id.send_button);
        // With the edit box empty the send button is disabled and a click on it adds nothing,
        // which is why the count below is one message, not two.
        assertFalse(send.isEnabled());
        send.performClick();
        edit.setText("你好");
        send.performClick();
        waitFor(() -> server.chatTexts(me.getUserId(), friend).contains("你好"));
        assertEquals(1, server.chatTexts(me.getUserId(), friend).size());

        click(chat.getWindow().getDecorView(), "表情");
        idle(1000);
        waitFor(() -> find(chat.findViewById(R.id.emoji_viewpager), EmojiItemView.class) != null);
        EmojiItemView emoji = find(chat.findViewById(R.id.emoji_viewpager), EmojiItemView.class);
        // The emoji's text is the first non-empty text the item view shows; a down and an up touch
        // must put exactly that text into the empty edit box.
        String emojiText = texts(emoji).stream().filter(t -> !t.isEmpty()).findFirst().get();
        touch(emoji, MotionEvent.ACTION_DOWN);
        touch(emoji, MotionEvent.ACTION_UP);
        assertEquals(emojiText, edit.getText().toString());
        // The emoji text is sent the same way as a typed message.
        send.performClick();
        waitFor(() -> server.chatTexts(me.getUserId(), friend).contains(emojiText));

        // Switches the input back from emoji to text before the reply arrives.
        click(chat.getWindow().getDecorView(), "文字");
        // The reply is pushed from the server while the chat is open, and it must appear in the
        // list without a reload.
        server.seedMessage(friend, me.getUserId(), "好的");
        waitFor(() -> texts(messages).contains("好的"));
        // Neither a received message nor a delivered one offers resend.
        for (int i = 0; i < ((RecyclerView) messages).getChildCount(); i++) {
            List<String> shown = texts(((RecyclerView) messages).getChildAt(i));
            assertFalse(shown.toString(), shown.contains("重发"));
        }
        assertTrue(texts(messages).contains("你好"));
        assertTrue(texts(messages).contains(emojiText));

        // Back must finish the chat; destroying it through the controller then leaves the tab
        // screen, whose session row must show the reply as its last message with no unread dot on
        // the row or on the tab.
        chat.findViewById(R.id.back_icon).performClick();
        assertTrue(chat.isFinishing());
        chatScreen.pause().stop().destroy();
        waitFor(() -> "好的".equals(((TextView) sessions.getChildAt(0).findViewById(R.id.last_message)).getText().toString()));
        assertFalse(sessions.getChildAt(0).findViewById(R.id.unread_view).isShown());
        assertFalse(tabDot.isShown());
    }
}
