/*
 * Exercises past broadcasts in Robolectric: opening one from an anchor's list and liking it,
 * reaching one's own replays from the profile tab, selecting and deleting them, pulling an empty
 * list again, giving the gift layer its surface, and the request made by a first seek. Rooms are
 * seeded and ended on StandInServer. Screens are then opened through the LiveRoomSupport rule, and
 * effects are checked by polling the server or the views with waitFor.
 */
package com.galvaro.jufun.view.fragment;

import static com.galvaro.jufun.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.ViewTexts;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.live.HisLiveDataService;
import com.galvaro.jufun.view.customview.PullToRefreshRecyclerView;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.activity.LiveDetailListActivity;
import com.galvaro.jufun.view.activity.MainTabPageActivity;
import com.galvaro.jufun.view.activity.builder.LiveActivityIntentBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ReplayLiveTest {

    @Rule
    public final LiveRoomSupport rooms = new LiveRoomSupport();

    @Test
    public void pastBroadcastPlaysBackFromTheAnchorsList() {
        StandInServer server = AppTestSupport.server();
        int anchor = server.seedUser("13920000021", "回放主播");
        String room = server.seedRoom(anchor, "昨晚的直播", 0);
        // Ending the seeded room is what turns it into a replay in the anchor's list.
        server.endRoom(room);
        rooms.logInAndConnect("13920000022", "回看者");

        User anchorUser = new User.Builder().setUserId(anchor).setNickName("回放主播").build();
        LiveDetailListActivity list = rooms.open(LiveDetailListActivity.class,
                LiveDetailListActivity.getUserCallingIntent(RuntimeEnvironment.getApplication(), false, anchorUser));
        RecyclerView replays = ((PullToRefreshRecyclerView) list.findViewById(R.id.live_detail_recyclerview)).getRefreshableView();
        waitFor(() -> replays.getChildCount() == 1);
        // The row's title and the anchor's name each read, one under the other.
        int[] title = new int[2];
        int[] name = new int[2];
        View des = replays.getChildAt(0).findViewById(R.id.live_des);
        // getLocationInWindow fills [x, y]; index 1 is the top edge in window pixels.
        des.getLocationInWindow(title);
        replays.getChildAt(0).findViewById(R.id.nick_name).getLocationInWindow(name);
        // The name must start at or below the title's bottom edge: a title at top 40 with height
        // 30 requires the name's top to be at least 70.
        assertTrue(name[1] >= title[1] + des.getHeight());
        replays.getChildAt(0).performClick();
        Intent replay = shadowOf(list).getNextStartedActivity();
        assertEquals(room, replay.getStringExtra(LiveActivity.EXTRA_KEY_ROOM_ID));
        // The replay's video path is the server's /vod/<room>.mp4, the same form the gift-layer
        // test builds from server.url().
        assertTrue(replay.getStringExtra(LiveActivity.HIS_LIVE_VIDEO_PATH).endsWith("/vod/" + room + ".mp4"));

        LiveActivity activity = rooms.open(LiveActivity.class, replay);
        TextView anchorName = activity.findViewById(R.id.player_name);
        waitFor(() -> "回放主播".equals(anchorName.getText().toString()));
        // A replay shows the play control and hides the comment entry.
        assertTrue(activity.findViewById(R.id.play).isShown());
        assertFalse(activity.findViewById(R.id.comment_icon).isShown());
        // A tap on the replay is a like (POST room/user/like).
        LiveRoomSupport.tap(activity.findViewById(R.id.screen_layout));
        waitFor(() -> server.roomLikes(room) == 1);
    }

    @Test
    public void myOwnReplaysFromTheProfileHaveATitleAndABack() {
        StandInServer server = AppTestSupport.server();
        // Only a login is needed here, with no room connection, because the user only browses
        // their own list.
        int me = AppTestSupport.logIn("13920000023", "自己回看").getUserId();
        server.endRoom(server.seedRoom(me, "我的昨晚", 0));
        LiveDetailListActivity list = openMyReplays();
        assertTrue(ViewTexts.shown(list.getWindow().getDecorView()).contains("我的直播"));
        LiveRoomSupport.tapWord(list, "返回");
        assertTrue(list.isFinishing());
    }

    @Test
    public void unticksAReplayAfterSelectAllAndDeletesOnlyTheRest() {
        StandInServer server = AppTestSupport.server();
        int me = AppTestSupport.logIn("13920000024", "删回放").getUserId();
        server.endRoom(server.seedRoom(me, "留下的场", 0));
        server.endRoom(server.seedRoom(me, "删掉的场", 0));
        LiveDetailListActivity list = openMyReplays();
        RecyclerView replays = ((PullToRefreshRecyclerView) list.findViewById(R.id.live_detail_recyclerview)).getRefreshableView();
        waitFor(() -> replays.getChildCount() == 2);

        // Manage, select all, then untick one card: only the other is deleted (POST room/delete/batch).
        list.findViewById(R.id.his_live_manager).performClick();
        list.findViewById(R.id.select_all).performClick();
        // Runs pending main-thread work so every card shows the select-all state before one is
        // unticked.
        ShadowLooper.idleMainLooper();
        // find returns the text view itself; climbing parents until the direct child of the
        // RecyclerView reaches the card that holds delete_layout.
        View kept = ViewTexts.find(replays, "留下的场");
        while (kept.getParent() != replays) {
            kept = (View) kept.getParent();
        }
        kept.findViewById(R.id.delete_layout).performClick();
        list.findViewById(R.id.delete).performClick();
        TextView manage = list.findViewById(R.id.his_live_manager);
        // The manage button's text going back to manager_live_his marks the end of the delete.
        waitFor(() -> list.getString(R.string.manager_live_his).equals(manage.getText().toString()));
        // Only the kept row remains, showing its title and the user's nickname.
        assertEquals(Arrays.asList("留下的场", "删回放"), ViewTexts.shown(replays));
    }

    @Test
    public void anAnchorWithoutReplaysCanPullHisEmptyListAgain() {
        StandInServer server = AppTestSupport.server();
        int anchor = server.seedUser("13920000059", "没回放主播");
        rooms.logInAndConnect("13920000060", "回看者二");

        User anchorUser = new User.Builder().setUserId(anchor).setNickName("没回放主播").build();
        LiveDetailListActivity list = rooms.open(LiveDetailListActivity.class,
                LiveDetailListActivity.getUserCallingIntent(RuntimeEnvironment.getApplication(), false, anchorUser));
        ViewGroup empty = list.findViewById(R.id.null_pull_recyclerview);
        waitFor(empty::isShown);
        // A pull down on the empty page shows the loading header and asks again; the answer is
        // still empty, and the header goes away.
        View header = empty.getChildAt(0);
        // The pull runs down the middle of the view, from y 10 to 400 over three events 10 ms
        // apart, and is released there.
        float x = empty.getWidth() / 2f;
        empty.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10f, 0));
        empty.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, 200f, 0));
        empty.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, 400f, 0));
        empty.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x, 400f, 0));
        // Right after release the header is visible, before the refresh answer has come back.
        assertEquals(View.VISIBLE, header.getVisibility());
        // The repeated request still returns nothing, so the header hides and the empty page
        // stays.
        waitFor(() -> header.getVisibility() == View.GONE);
        assertTrue(empty.isShown());
    }

    /** The gift-animation layer over a replay takes the surface Android creates for it once it is shown. */
    @Test
    public void theGiftLayerOverAReplayTakesItsSurface() {
        StandInServer server = AppTestSupport.server();
        int anchor = server.seedUser("13990000300", "动画主播");
        String room = server.seedRoom(anchor, "动画回放", 0);
        server.endRoom(room);
        rooms.logInAndConnect("13990000301", "动画看客");
        LiveActivity activity = rooms.open(LiveActivity.class, LiveActivityIntentBuilder.getJoinHisCallingIntentFromRoomId(
                RuntimeEnvironment.getApplication(), room, server.url() + "vod/" + room + ".mp4", 0, null));
        ViewGroup layer = activity.findViewById(R.id.animation_container);
        // Lets 200 ms of main-thread time pass so the layer can add its GLSurfaceView child.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        GLSurfaceView surface = (GLSurfaceView) layer.getChildAt(0);
        SurfaceHolder holder = surface.getHolder();
        // Robolectric creates no real surface, so each callback registered on its fake holder is
        // called with surfaceCreated, as Android would do.
        for (SurfaceHolder.Callback callback : ((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(surface.isShown());
    }

    /** A seek in a replay before any answer asks for the comments and gifts from the time sought. */
    @Test
    public void aFirstSeekAsksForTheCommentsFromThatTime() {
        StandInServer server = AppTestSupport.server();
        String room = server.seedRoom(server.seedUser("13990000302", "拖动主播"), "拖动回放", 0);
        AppTestSupport.logIn("13990000303", "拖动看客");
        // The service is built and moved directly, with no screen; the room is not even ended, and
        // the check only needs a date parameter sent for this room.
        new HisLiveDataService(room, 1_000_000L).moveToPosition(50, 100, 60_000L);
        waitFor(() -> {
            // The null check covers the time before any comments request has reached the server.
            Map<String, String> asked = server.askedWith("GET room/comments/v2");
            return asked != null && room.equals(asked.get("roomId")) && asked.get("date") != null;
        });
    }

    /** Opens one's own replays the way a user does: the profile tab's 回放. */
    private LiveDetailListActivity openMyReplays() {
        MainTabPageActivity tabs = rooms.open(MainTabPageActivity.class,
                MainTabPageActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
        tabs.findViewById(R.id.profile_tab).performClick();
        // The 回放 entry may appear only after the profile tab has loaded, so the test waits for it
        // before tapping.
        waitFor(() -> ViewTexts.find(tabs.getWindow().getDecorView(), "回放") != null);
        LiveRoomSupport.tapWord(tabs, "回放");
        return rooms.open(LiveDetailListActivity.class, shadowOf(tabs).getNextStartedActivity());
    }
}
