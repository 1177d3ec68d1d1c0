/*
 * Exercises group chat through the real screens, with a seeded server and an open chat socket. The
 * logged-in user, who follows and is followed by three seeded users, makes a group with two of
 * them. He chats in it, including a message sent while his socket is closed, and switches the
 * remind setting. He then invites the third user, removes one member and hands the group to
 * another. Each next screen is built from the intent the previous one started, through start; row
 * and items find list rows. The server's member map, remind flag and stored texts are checked
 * alongside what the screens show.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ChatTestSupport.find;
import static com.galvaro.jufun.ChatTestSupport.idle;
import static com.galvaro.jufun.ChatTestSupport.sendState;
import static com.galvaro.jufun.ChatTestSupport.texts;
import static com.galvaro.jufun.ChatTestSupport.until;
import static com.galvaro.jufun.ViewTexts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.ChatTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.game.SocketPeer;
import com.galvaro.jufun.view.customview.ChatGroupFriendItemView;
import com.galvaro.jufun.view.customview.ChatGroupSetMemberItemView;
import com.galvaro.jufun.view.customview.ChatTextItemView;
import com.galvaro.jufun.view.customview.ToggleButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.StandInServer;

/**
 * Group chat: create a group from the message tab, send and receive in it, change a
 * setting, invite a member, remove a member and hand the group over.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    /**
     * ChatTestSupport.connect opens the shared socket in each test; closing it here keeps one
     * test's socket from carrying into the next.
     */
    @After
    public void closeSocket() {
        DataClient.closeSocket();
    }

    @Test
    public void createChatSetAndHandOverAGroup() {
        StandInServer server = AppTestSupport.server();
        User me = ChatTestSupport.connect("13950000021", "老王");
        int first = server.seedUser("13950000022", "阿强");
        int second = server.seedUser("13950000023", "阿珍");
        int third = server.seedUser("13950000024", "阿花");
        // Follows are seeded both ways for each of the three, and the create screen is then
        // expected to list exactly these three.
        for (int friend : new int[]{first, second, third}) {
            server.seedFollow(me.getUserId(), friend);
            server.seedFollow(friend, me.getUserId());
        }

        MainTabPageActivity tabs = Robolectric.buildActivity(MainTabPageActivity.class).setup().get();
        tabs.findViewById(R.id.message_tab).performClick();
        // Lets the tab switch settle before the create-group control in the message tab is tapped.
        idle(100);
        tabs.findViewById(R.id.textview_create_group).performClick();
        ChatGroupCreateActivity create = start(tabs, ChatGroupCreateActivity.class);
        RecyclerView friends = create.findViewById(R.id.setting_recyclerview);
        // items counts only rows attached to the RecyclerView, so this waits until all three
        // friend rows have been laid out.
        until(() -> items(friends, ChatGroupFriendItemView.class).size() == 3);
        row(friends, "阿强").performClick();
        idle(100);
        row(friends, "阿珍").performClick();
        idle(100);
        ((EditText) create.findViewById(R.id.edittext_group_name)).setText("周末局");
        create.findViewById(R.id.header_bar_more_operation).performClick();
        waitFor(create::isFinishing);
        // The user is fresh, so the group just created is the only one the server lists for him,
        // at index 0.
        int gid = server.groupsOf(me.getUserId()).get(0);
        Map<Integer, Integer> members = server.groupMembers(gid);
        // Three members are the creator and the two picked. The creator maps to 1; later an
        // invited member maps to 0, and the new owner maps to 1 after the hand-over.
        assertEquals(3, members.size());
        assertEquals(1, (int) members.get(me.getUserId()));

        // The create screen, though finishing, is the one that started the chat screen, so its
        // recorded intent is taken from it.
        ChatGroupDetailActivity chat = start(create, ChatGroupDetailActivity.class);
        View messages = chat.findViewById(R.id.comment_recycler_view);
        idle(1000);
        ((EditText) chat.findViewById(R.id.comment_edit)).setText("大家好");
        chat.findViewById(R.id.send_button).performClick();
        waitFor(() -> server.groupTexts(gid).contains("大家好"));
        // Two separate conditions: the server has stored the text, and the client's own send state
        // for it has reached SUCCEED.
        waitFor(() -> sendState("大家好") == SendState.SUCCEED);
        server.seedGroupMessage(first, gid, "来了来了");
        waitFor(() -> texts(messages).contains("来了来了"));
        assertTrue(texts(messages).contains("大家好"));
        // What is said while the socket is closed comes when it opens again (GET group/chat/unread).
        DataClient.closeSocket();
        // Waiting until the server sees the socket gone makes sure the next message is seeded
        // while the client is offline. That message can then only arrive after initSocket, through
        // the unread fetch named above.
        waitFor(() -> !server.socketConnected(me.getUserId()));
        server.seedGroupMessage(second, gid, "你不在时说的");
        DataClient.initSocket();
        waitFor(() -> texts(messages).contains("你不在时说的"));

        chat.findViewById(R.id.setting_button).performClick();
        ChatGroupSetActivity settings = start(chat, ChatGroupSetActivity.class);
        until(() -> items(settings.findViewById(R.id.recyclerview), ChatGroupSetMemberItemView.class).size() == 3);
        // Remind starts at 0 for the creator; one tap on the first ToggleButton in the settings
        // list must turn it to 1 on the server.
        assertEquals(0, server.groupRemind(gid, me.getUserId()));
        find(settings.findViewById(R.id.recyclerview), ToggleButton.class).performClick();
        waitFor(() -> server.groupRemind(gid, me.getUserId()) == 1);

        // 邀请成员 from the settings (POST group/invite): the new member is listed and counted, and
        // his phone is told (ws groupinvitenotify).
        SocketPeer invited = SocketPeer.connect(server, third);
        settings.findViewById(R.id.layout_add_member).performClick();
        ChatGroupCreateActivity invite = start(settings, ChatGroupCreateActivity.class);
        RecyclerView mutual = invite.findViewById(R.id.setting_recyclerview);
        // The invite screen is another ChatGroupCreateActivity. It again lists all three mutual
        // friends, including the two already in the group.
        until(() -> items(mutual, ChatGroupFriendItemView.class).size() == 3);
        row(mutual, "阿花").performClick();
        idle(100);
        invite.findViewById(R.id.header_bar_more_operation).performClick();
        waitFor(invite::isFinishing);
        until(() -> items(settings.findViewById(R.id.recyclerview), ChatGroupSetMemberItemView.class).size() == 4);
        assertTrue(texts(settings.findViewById(R.id.recyclerview)).contains("阿花"));
        // Four after the invite: the creator, the two first picks and the invitee.
        assertEquals("查看全部群成员(4)", ((TextView) settings.findViewById(R.id.textview_member_count)).getText().toString());
        // The invitee is stored with 0, unlike the creator's 1.
        assertEquals(0, (int) server.groupMembers(gid).get(third));
        waitFor(() -> invited.last("groupinvitenotify") != null);
        invited.close();

        // The owner removes a member from his row.
        items(settings.findViewById(R.id.recyclerview), ChatGroupSetMemberItemView.class).stream()
                .filter(v -> texts(v).contains("阿强")).findFirst().get().findViewById(R.id.swiper_content).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the dialog's positive button is pressed, the list drops back to three rows and the
        // server no longer holds the removed member.
        until(() -> items(settings.findViewById(R.id.recyclerview), ChatGroupSetMemberItemView.class).size() == 3);
        assertFalse(server.groupMembers(gid).containsKey(first));

        // The hand-over entry is reached by its shown text rather than by an id.
        click(settings.getWindow().getDecorView(), "转让群主并退出");
        GroupCessionActivity cession = start(settings, GroupCessionActivity.class);
        RecyclerView others = cession.findViewById(R.id.setting_recyclerview);
        // Two rows: the remaining first pick and the invitee; the owner is not offered himself.
        until(() -> items(others, ChatGroupFriendItemView.class).size() == 2);
        row(others, "阿珍").performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(cession::isFinishing);
        members = server.groupMembers(gid);
        assertFalse(members.containsKey(me.getUserId()));
        // After the hand-over the creator is gone from the group, and the member he picked now
        // maps to 1.
        assertEquals(1, (int) members.get(second));
    }

    @Test
    public void aMembersAvatarOpensHisProfile() {
        StandInServer server = AppTestSupport.server();
        User me = ChatTestSupport.connect("13950000031", "老李");
        int member = server.seedUser("13950000032", "阿明");
        server.seedFollow(me.getUserId(), member);
        server.seedFollow(member, me.getUserId());
        Group group = createGroup(member);

        // The chat screen is opened straight from its calling intent, for a group made through
        // DataClient rather than through the create screen.
        ChatGroupDetailActivity chat = Robolectric.buildActivity(ChatGroupDetailActivity.class,
                ChatDetailActivity.getGroupCallingIntent(RuntimeEnvironment.getApplication(), group)).setup().get();
        View messages = chat.findViewById(R.id.comment_recycler_view);
        idle(1000);
        server.seedGroupMessage(member, group.getId(), "在吗");
        until(() -> texts(messages).contains("在吗"));
        // The row shows the sender's avatar and nick from the message; tapping the avatar opens him.
        ChatTextItemView row = items(messages, ChatTextItemView.class).stream()
                .map(v -> (ChatTextItemView) v).filter(v -> texts(v).contains("在吗")).findFirst().get();
        // The incoming row is found by its text; tapping its left avatar must start the profile
        // screen with the sender's id as EXTRA_KEY_ID.
        row.findViewById(R.id.left_avatar_view).performClick();
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(OtherUserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(member, profile.getIntExtra(OtherUserProfileActivity.EXTRA_KEY_ID, -1));
    }

    @Test
    public void theGroupNameTakesAtMostTwentyCharacters() {
        StandInServer server = AppTestSupport.server();
        ChatTestSupport.connect("13920000120", "老周");
        int member = server.seedUser("13920000121", "阿友");
        Group group = createGroup(member);

        ChatGroupSetActivity settings = Robolectric.buildActivity(ChatGroupSetActivity.class,
                ChatGroupSetActivity.getCallingIntent(RuntimeEnvironment.getApplication(), group)).setup().get();
        settings.findViewById(R.id.textview_group_name).performClick();
        EditText name = start(settings, SettingEditActivity.class).findViewById(R.id.edit);
        // The typed string has 25 characters (10 + 10 + 5); the edit field keeps only the first
        // 20, which is what the assertion checks.
        name.setText("一二三四五六七八九十一二三四五六七八九十一二三四五");
        assertEquals(20, name.getText().length());
    }

    /** Creates the group 茶话会 with the one member, as the group-create screen does (POST group/create). */
    private static Group createGroup(int member) {
        // The success callback puts the group into a list so the lambda can hand it out, and until
        // polls for it. The failure callback does nothing, so a failed create leaves the list
        // empty for until to keep waiting on.
        List<Group> created = new ArrayList<>();
        DataClient.createGroupChat("茶话会", String.valueOf(member), "", result -> created.add(result.getGroup()), (c, m, d) -> { });
        until(() -> !created.isEmpty());
        return created.get(0);
    }

    private static <T extends Activity> T start(Activity from, Class<T> type) {
        // Waits until from has recorded a started intent and checks that it names type. It then
        // pauses from, builds and sets up the new activity, and idles 100 ms. peek leaves the
        // intent queued, so getNextStartedActivity can still take it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        AppTestSupport.pause(from);
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle(100);
        return activity;
    }

    /** The first friend row in the list that shows the name, scrolled into view. */
    private static View row(RecyclerView list, String name) {
        // Scrolls to each position in turn because items sees only attached children, so an
        // off-screen name is found once its row is scrolled in. If no position shows the name, the
        // loop ends and an AssertionError is thrown.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(50);
            Optional<View> row = items(list, ChatGroupFriendItemView.class).stream()
                    .filter(v -> texts(v).contains(name)).findFirst();
            if (row.isPresent()) {
                return row.get();
            }
        }
        throw new AssertionError("no row for " + name);
    }

    /**
     * For each attached child, adds whatever find returns for the given type and skips children
     * where it returns null. A view that is not a RecyclerView yields an empty list.
     */
    private static List<View> items(View list, Class<? extends View> type) {
        List<View> out = new ArrayList<>();
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            for (int i = 0; i < recycler.getChildCount(); i++) {
                View row = find(recycler.getChildAt(i), type);
                if (row != null) {
                    out.add(row);
                }
            }
        }
        return out;
    }
}
