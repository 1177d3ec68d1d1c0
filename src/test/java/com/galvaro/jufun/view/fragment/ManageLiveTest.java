/*
 * Drives an anchor's own live room through its management tools against StandInServer: making one
 * viewer an assistant, kicking another, and raising the comment grade from the settings dialog.
 * The LiveRoomSupport rule logs the anchor in, connects, and starts the broadcast. Each UI action
 * is then confirmed by polling the server's room state with waitFor, because the app's requests
 * finish asynchronously.
 */
package com.galvaro.jufun.view.fragment;

import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ViewTexts.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.activity.builder.LiveActivityIntentBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ManageLiveTest {

    @Rule
    public final LiveRoomSupport rooms = new LiveRoomSupport();

    @Test
    public void ownerMakesAnAssistantKicksAViewerAndSetsTheCommentGrade() {
        StandInServer server = AppTestSupport.server();
        int helper = server.seedUser("13920000042", "小助手");
        int troll = server.seedUser("13920000043", "捣乱的");
        int me = rooms.logInAndConnect("13920000041", "房管主播");
        LiveActivity live = rooms.goLive(LiveActivityIntentBuilder.getCreateCallingIntent(RuntimeEnvironment.getApplication()), "管理测试");
        String room = server.liveRoomOf(me);
        // Waits for the anchor's own entry first, so the two viewers seeded next join after it;
        // the later assertion on roomViewers relies on this order: anchor, then helper.
        waitFor(() -> server.roomViewers(room).length == 1);
        server.seedViewer(room, helper);
        server.seedViewer(room, troll);
        RecyclerView viewers = live.findViewById(R.id.user_recyclerview);
        // The anchor, in the room too, is not among the viewers.
        waitFor(() -> viewers.getAdapter() != null && viewers.getAdapter().getItemCount() == 2);

        // Position 0 is the first seeded viewer, helper; the 助理 button on their card must leave
        // exactly one assistant, and it must be helper.
        click(viewerCard(viewers, 0).getWindow().getDecorView(), "助理");
        waitFor(() -> server.roomAssists(room).length == 1);
        assertEquals(helper, server.roomAssists(room)[0]);

        // Position 1 is troll, seeded second; after the kick the server keeps two viewers, the
        // anchor and helper, in that order.
        click(viewerCard(viewers, 1).getWindow().getDecorView(), "踢出");
        waitFor(() -> server.roomViewers(room).length == 2);
        assertArrayEquals(new int[]{me, helper}, server.roomViewers(room));

        click(live.getWindow().getDecorView(), "设置");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发言等级");
        Dialog grade = ShadowDialog.getLatestDialog();
        // Each tap raises the grade one step, and the server is expected to hold 2 once confirm is
        // pressed.
        tap(grade.findViewById(R.id.plus_btn));
        tap(grade.findViewById(R.id.plus_btn));
        grade.findViewById(R.id.confirm).performClick();
        waitFor(() -> server.roomCommentGrade(room) == 2);
        waitFor(() -> "修改发言等级成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The owner taps the viewer at this place in the viewer list; the user card opens. */
    private static Dialog viewerCard(RecyclerView viewers, int position) {
        // findViewByPosition returns null for a row that is not laid out, so this needs the
        // adapter already filled; the card is whatever dialog the click showed last.
        viewers.getLayoutManager().findViewByPosition(position).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Delivers a touch as an ACTION_DOWN at the current uptime and an ACTION_UP 10 ms later, both
     * at (0, 0), so the button's touch handling runs and not only its click listener.
     */
    private static void tap(View button) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 0, 0, 0));
    }
}
