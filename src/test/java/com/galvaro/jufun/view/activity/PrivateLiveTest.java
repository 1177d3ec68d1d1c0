/*
 * Checks entry to a password-protected private live room from an invitation copied to the
 * clipboard. It also checks that the private room kinds and invite kinds read back from their
 * codes. In the first test the clipboard is set before the home screen opens. A wrong password
 * must finish the room screen and leave the server's viewer list empty, and the right one must
 * make the user its single viewer.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.ViewTexts;
import com.galvaro.jufun.live.PrivateLiveInviteType;
import com.galvaro.jufun.live.PrivateLiveType;
import com.galvaro.jufun.view.customview.customDialog.PrivateLiveInfoDialog;
import com.galvaro.jufun.view.fragment.LiveRoomSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PrivateLiveTest {

    /**
     * Rule used to log in with a live connection and to open the live screens.
     */
    @Rule
    public final LiveRoomSupport rooms = new LiveRoomSupport();

    @Test
    public void copiedKeyOpensThePasswordRoom() {
        StandInServer server = AppTestSupport.server();
        int anchor = server.seedUser("13920000011", "私房主播");
        String room = server.seedPasswordRoom(anchor, "只给朋友看", "pw123");
        int me = rooms.logInAndConnect("13920000012", "密友");

        // A friend's invitation copied to the clipboard is picked up when a screen comes up.
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setText("来看我的私密直播\ud83d\udc6b" + room + "\ud83d\udc6b");
        // The clipboard holds the room id between two identical markers; opening the home screen
        // picks it up and shows the room's info dialog.
        MainTabPageActivity home = rooms.open(MainTabPageActivity.class, null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PrivateLiveInfoDialog);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("私房主播", ((TextView) info.findViewById(R.id.user_name)).getText().toString());
        info.findViewById(R.id.join).performClick();
        // The join button starts the live screen; the same captured intent is reused for both
        // password attempts below.
        Intent join = shadowOf(home).getNextStartedActivity();

        // A wrong password makes the screen finish itself with an entry-failure toast, and no
        // viewer is counted in the room.
        LiveActivity wrong = enterWithPassword(join, "000");
        waitFor(wrong::isFinishing);
        assertEquals("进入直播间失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.roomViewers(room).length);

        LiveActivity right = enterWithPassword(join, "pw123");
        waitFor(() -> server.roomViewers(room).length == 1);
        assertEquals(me, server.roomViewers(room)[0]);
        assertFalse(right.isFinishing());
    }

    /** A private room's type and invite type, sent as codes, read back as the same kinds. */
    @Test
    public void privateRoomKindsReadBackFromTheirCodes() {
        // Called only for its effect on the test environment; the returned server is not used.
        AppTestSupport.server();
        // Each constant must map from its code back to itself, so two constants sharing a code
        // would fail here.
        for (PrivateLiveType type : PrivateLiveType.values()) {
            assertEquals(type, PrivateLiveType.valueOfCode(type.getCode()));
        }
        for (PrivateLiveInviteType type : PrivateLiveInviteType.values()) {
            assertEquals(type, PrivateLiveInviteType.valueOfCode(type.getCode()));
        }
    }

    /**
     * Opens the live screen from the join intent, checks that the password box is shown, then
     * types and submits the given password; the caller waits for the outcome.
     */
    private LiveActivity enterWithPassword(Intent join, String password) {
        LiveActivity activity = rooms.open(LiveActivity.class, join);
        EditText box = activity.findViewById(R.id.private_live_password);
        assertTrue(box.isShown());
        box.setText(password);
        ViewTexts.click(activity.getWindow().getDecorView(), "加入");
        return activity;
    }
}
