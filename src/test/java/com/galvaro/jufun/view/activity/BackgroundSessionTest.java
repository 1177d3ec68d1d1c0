/*
 * Checks two socket pushes that reach a logged-in user on the main tab screen. A new token issued
 * for the same user brings up a dialog that cannot be cancelled, and its button clears the stored
 * user, the token and the socket, then returns to the launcher. A published release brings up an
 * update dialog that also cannot be dismissed. Each test logs in, builds MainTabPageActivity, then
 * opens the socket for that user id before the server pushes. Because the push arrives
 * asynchronously, each test waits for the dialog with waitFor.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.ViewTexts;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.SocketSupport;
import com.galvaro.jufun.data.api.socket.SocketState;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.view.customview.customDialog.CustomAlertDialog;
import com.galvaro.jufun.view.customview.customDialog.CustomDialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The session the socket keeps for every screen: the server logs the user out when the account is
 * used on another device, and pushes a forced update.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSessionTest {

    /**
     * Reads the text of the view with the given id inside the dialog. The cast throws
     * ClassCastException if that id is not a TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void loginOnAnotherDeviceLogsOutToTheLauncher() throws Exception {
        int me = AppTestSupport.logIn("13980000021", "twice").getUserId();
        MainTabPageActivity main = Robolectric.buildActivity(MainTabPageActivity.class).setup().get();
        // The socket is opened for the logged-in user's id, and the pushes below reach the app
        // only through it.
        SocketSupport.openSocket(me);

        // A second token for the same user is the server's sign that the account logged in
        // elsewhere.
        server().tokenFor(me);
        // The push lands asynchronously, so the test waits until the latest dialog is a
        // CustomDialog instead of reading it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With cancelable false, a back press cannot dismiss the dialog, so its button is the only
        // way on.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(main.getString(R.string.log_in_on_another_device), text(dialog, R.id.alert_des_tv));
        // It reads from the top: the title, the message, the button.
        assertEquals(Arrays.asList("提示", main.getString(R.string.log_in_on_another_device), "重新登录"),
                ViewTexts.shown(dialog.getWindow().getDecorView()));

        // This one tap causes every check that follows: the launcher start, the finish and the
        // cleared session.
        dialog.findViewById(R.id.alert_button1_tv).performClick();
        // getNextStartedActivity takes the next queued intent main started, which must be the
        // launcher MainActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // After logout the in-memory user is null, the saved token is the empty string and the
        // socket state is USER_CLOSE.
        assertNull(KratosApplication.getUserData());
        assertEquals("", Config.getUserToken());
        assertEquals(SocketState.USER_CLOSE, DataClient.getSocketState());
    }

    @Test
    public void forcedUpdateShowsAnUpdateDialogThatCannotBeClosed() throws Exception {
        int me = AppTestSupport.logIn("13980000022", "updater").getUserId();
        MainTabPageActivity main = Robolectric.buildActivity(MainTabPageActivity.class).setup().get();
        SocketSupport.openSocket(me);

        // The release pushed here carries the note text that the dialog body must show word for
        // word.
        server().publishRelease(99, "9.9", 2, "a must-have update", "http://localhost/qiliuwu.apk");
        // Waits specifically for a CustomAlertDialog, the type the update prompt uses.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomAlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // The title comes from the update_version string resource, and the body is the release
        // note passed to publishRelease.
        assertEquals(main.getString(R.string.update_version), text(dialog, R.id.alert_title_tv));
        assertEquals("a must-have update", text(dialog, R.id.alert_des_tv));
    }
}
