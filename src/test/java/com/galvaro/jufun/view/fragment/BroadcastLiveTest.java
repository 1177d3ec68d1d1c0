/*
 * Robolectric test in which a logged-in anchor goes live from the home screen and then closes the
 * broadcast. The LiveRoomSupport rule supplies login, activity launching and the go-live flow. The
 * server from AppTestSupport is checked for the room, its description and its viewers, and for the
 * room being gone after the close is confirmed.
 */
package com.galvaro.jufun.view.fragment;

import static com.galvaro.jufun.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.ViewTexts;
import com.galvaro.jufun.presenter.LiveActivityPresenter;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.activity.MainTabPageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BroadcastLiveTest {

    @Rule
    public final LiveRoomSupport rooms = new LiveRoomSupport();

    @Test
    public void anchorGoesLiveAndStops() {
        StandInServer server = AppTestSupport.server();
        // Logs in and connects the anchor, returning the user id the server knows them by.
        int me = rooms.logInAndConnect("13920000031", "开播主播");

        MainTabPageActivity home = rooms.open(MainTabPageActivity.class, null);
        home.findViewById(R.id.live_tab).performClick();
        // The live tab starts the next activity; goLive takes that intent and the title to
        // broadcast under.
        LiveActivity live = rooms.goLive(shadowOf(home).getNextStartedActivity(), "第一次开播");
        String room = server.liveRoomOf(me);
        // The app's presenter holds the same room id that the server lists for this anchor.
        assertEquals(LiveActivityPresenter.roomId, room);
        assertEquals("第一次开播", server.roomDescription(room));
        // Waits until the server lists exactly one viewer in the room.
        waitFor(() -> server.roomViewers(room).length == 1);
        // The preview's panel (title box, start button, share targets) went with it.
        View screen = live.getWindow().getDecorView();
        assertNull(ViewTexts.find(screen, "开始直播"));
        assertNull(ViewTexts.find(screen, "第一次开播"));
        assertNull(ViewTexts.find(screen, "微信"));

        LiveRoomSupport.tapWord(live, "关闭");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the close is confirmed with the dialog's positive button, the broadcast has ended
        // once LiveEndFragment fills the container, and the server then has no live room for the
        // anchor.
        waitFor(() -> live.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof LiveEndFragment);
        assertNull(server.liveRoomOf(me));
    }
}
