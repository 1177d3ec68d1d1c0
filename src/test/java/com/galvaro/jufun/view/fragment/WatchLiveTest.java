/*
 * Follows a viewer through a live room in Robolectric against StandInServer: entering, the viewer
 * cards, a report, a comment, a like, and the end page when the anchor stops. A second test joins
 * a room that has already ended. LiveActivity is built from a join intent through the
 * LiveRoomSupport rule. Each step is checked by polling the server's state or the views with
 * waitFor.
 */
package com.galvaro.jufun.view.fragment;

import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ViewTexts.click;
import static com.galvaro.jufun.view.fragment.LiveRoomSupport.hasText;
import static com.galvaro.jufun.view.fragment.LiveRoomSupport.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.ViewTexts;
import com.galvaro.jufun.data.api.response.LiveRoomType;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.activity.builder.LiveActivityIntentBuilder;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest {

    @Rule
    public final LiveRoomSupport rooms = new LiveRoomSupport();

    @Test
    public void viewerEntersSeesAnchorChatsAndLikesAndTheEndWhenTheAnchorStops() {
        StandInServer server = AppTestSupport.server();
        int anchor = server.seedUser("13920000001", "星光主播");
        String room = server.seedRoom(anchor, "今晚聊天", 0);
        int me = rooms.logInAndConnect("13920000002", "看客");

        LiveActivity activity = rooms.open(LiveActivity.class, LiveActivityIntentBuilder
                .getJoinCallingIntentFromRoomId(RuntimeEnvironment.getApplication(), room, anchor, LiveRoomType.NORMAL, false, ""));
        // The only recorded viewer of the seeded room is this user.
        waitFor(() -> server.roomViewers(room).length == 1);
        assertEquals(me, server.roomViewers(room)[0]);
        TextView anchorName = activity.findViewById(R.id.player_name);
        waitFor(() -> "星光主播".equals(anchorName.getText().toString()));
        RecyclerView viewers = activity.findViewById(R.id.user_recyclerview);
        // The list holds a single card, the viewer's own.
        assertEquals(1, viewers.getAdapter().getItemCount());
        // The viewer's own card: only their page, not the owner's 助理.
        viewers.getLayoutManager().findViewByPosition(0).performClick();
        Dialog mine = ShadowDialog.getLatestDialog();
        assertFalse(ViewTexts.shown(mine.getWindow().getDecorView()).contains("助理"));
        mine.dismiss();
        // The room's count takes in the owner, whom the app leaves out: two viewers show as two.
        TextView watching = activity.findViewById(R.id.current_user_count);
        waitFor(() -> "1".equals(watching.getText().toString()));
        int other = server.seedUser("13920000005", "另一位看客");
        server.seedViewer(room, other);
        waitFor(() -> "2".equals(watching.getText().toString()) && viewers.getAdapter().getItemCount() == 2);
        // The other viewer's card: 举报, once confirmed, reports them.
        viewers.getLayoutManager().findViewByPosition(1).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报");
        // The report is sent only after the confirm dialog's 确定.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> server.reportsAgainst(other).contains(me));
        // The owner's and the private room's panels stay hidden, and their buttons with them.
        assertFalse(activity.findViewById(R.id.init_layout).isShown() || activity.findViewById(R.id.viewer_private_live_init_layout).isShown());

        LiveRoomSupport.tapWord(activity, "评论");
        Dialog comment = ShadowDialog.getLatestDialog();
        // onScreen checks that the send button is actually visible in the comment dialog, not just
        // present.
        assertTrue(onScreen(comment, R.id.send_button));
        ((EditText) comment.findViewById(R.id.comment_edit)).setText("主播好");
        comment.findViewById(R.id.send_button).performClick();
        waitFor(() -> hasText(activity.findViewById(R.id.chat_recyclerview), "主播好"));

        // A tap on the screen is a like; likes are gathered and sent to the room every 15 s.
        LiveRoomSupport.tap(activity.findViewById(R.id.screen_layout));
        // Advancing the looper by the full 15 s triggers the send of the gathered like.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        waitFor(() -> server.roomLikes(room) == 1);

        // The anchor stops: the room's end page takes the viewer's screen, with the room's totals.
        server.endRoom(room);
        waitFor(() -> activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof LiveEndFragment);
        // The totals match the two viewers and the single tap above; the time fits 00:00:ss
        // because the room lived for less than a minute.
        assertEquals("2", ((TextView) activity.findViewById(R.id.all_live_users_num)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.all_live_like_num)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.all_live_time_num)).getText().toString().matches("00:00:\\d\\d"));
    }

    @Test
    public void aRoomThatHasEndedShowsItsEndPage() {
        StandInServer server = AppTestSupport.server();
        int anchor = server.seedUser("13920000003", "下播主播");
        String room = server.seedRoom(anchor, "已经结束", 0);
        server.endRoom(room);
        rooms.logInAndConnect("13920000004", "迟到的人");

        LiveActivity activity = rooms.open(LiveActivity.class, LiveActivityIntentBuilder
                .getJoinCallingIntentFromRoomId(RuntimeEnvironment.getApplication(), room, anchor, LiveRoomType.NORMAL, false, ""));
        // The end page follows the refused entry 50 ms later.
        waitFor(() -> {
            // Each poll advances the looper 50 ms, so the delayed switch to the end page gets to
            // run.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof LiveEndFragment;
        });
        // The refused entry left no viewer recorded for the room.
        assertEquals(0, server.roomViewers(room).length);
    }
}
