/*
 * Robolectric tests of the draw-and-guess game, run with native graphics so that views draw into
 * real bitmaps. In the first, the logged-in anchor broadcasts, picks the game from the plugin
 * panel and takes the subject the server offers. The anchor then draws a stroke that a socket
 * viewer receives as points and uploads the drawing, and the round ends when the viewer sends the
 * subject in chat. The second has a socket anchor draw and checks that the app's viewer canvas
 * gets ink. The third points the upload address at a closed port and expects the failure toast,
 * and status and inked are the helpers for the address and pixel checks.
 */
package com.galvaro.jufun.view.fragment;

import static com.galvaro.jufun.game.GameRoomTestSupport.card;
import static com.galvaro.jufun.game.GameRoomTestSupport.showing;
import static com.galvaro.jufun.game.GameRoomTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.ViewTexts;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.game.GameRoomTestSupport;
import com.galvaro.jufun.game.SocketPeer;
import com.galvaro.jufun.presenter.LiveActivityPresenter;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.customview.customDialog.DrawGuessSelectSubjectDialog;
import com.galvaro.jufun.view.customview.customDialog.LivePluginsDialog;
import com.galvaro.jufun.view.customview.customDialog.ViewerShowDrawGuessImagePopup;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DrawGuessTest {

    /**
     * Each test sets only those it opens; leave closes whichever are set.
     */
    private ActivityController<LiveActivity> live;
    private SocketPeer viewer;
    private SocketPeer anchor;

    @After
    public void leave() {
        if (live != null) {
            GameRoomTestSupport.leave(live);
        }
        if (viewer != null) {
            viewer.close();
        }
        if (anchor != null) {
            anchor.close();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the finished drawing is saved as a real (small) PNG
    public void anchorDrawsTheSubjectAndAViewerGuessesIt() {
        StandInServer server = AppTestSupport.server();
        // Seeds game 6 under the title 你画我猜 so the plugin panel offers that card.
        server.seedGame(6, "你画我猜", "draw and guess");
        AppTestSupport.logIn("13940004001", "画家");
        live = GameRoomTestSupport.broadcast();
        LiveActivity activity = live.get();
        String rid = LiveActivityPresenter.roomId;
        // A second user joins the broadcast's room over a raw socket, so the game's messages can
        // be read from it.
        viewer = SocketPeer.connect(server, server.seedUser("13940004002", "猜猜看"));
        viewer.send("{\"t\":\"enterr\",\"rid\":\"" + rid + "\",\"first\":1}");
        // The viewer is in the room once it has an enterr message, before the game is picked.
        until(() -> viewer.last("enterr") != null);

        // The game is picked from the anchor's plugin panel, the subject from the server.
        activity.findViewById(R.id.live_setting_icon).performClick();
        until(() -> card(showing(LivePluginsDialog.class), "你画我猜") != null);
        // Clicks the card view inside the panel's 你画我猜 card to open the subject dialog.
        card(showing(LivePluginsDialog.class), "你画我猜").findViewById(R.id.card_view).performClick();
        until(() -> showing(DrawGuessSelectSubjectDialog.class) != null);
        Dialog subjectDialog = showing(DrawGuessSelectSubjectDialog.class);
        TextView subjectView = subjectDialog.findViewById(R.id.subject_name);
        // The subject text stays empty until the server's answer fills it; it is kept for the
        // viewer's guess.
        until(() -> subjectView.getText().length() > 0);
        String subject = subjectView.getText().toString();
        ViewTexts.click(subjectDialog.getWindow().getDecorView(), "开始");
        // The game has started once the viewer has an entergame message.
        until(() -> viewer.last("entergame") != null);

        // A stroke on the anchor's canvas reaches the viewer as points.
        View canvas = activity.findViewById(R.id.canvas);
        // One stroke made of a down at (10,20), a move to (40,60) and an up at (40,60), timed 0,
        // 10 and 20 ms after t.
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40f, 60f, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 40f, 60f, 0));
        until(() -> viewer.last("ex") != null);
        JsonObject stroke = viewer.last("ex");
        // Each touch event becomes one point, three in all: the first has x 10 and the last has y
        // 60.
        assertEquals(3, stroke.getAsJsonArray("data").size());
        assertEquals(10f, stroke.getAsJsonArray("data").get(0).getAsJsonObject().get("x").getAsFloat(), 0f);
        assertEquals(60f, stroke.getAsJsonArray("data").get(2).getAsJsonObject().get("y").getAsFloat(), 0f);

        // 画完了: the drawing (what the canvas last drew; no window is drawn here, so it is drawn
        // once by hand) is uploaded and its address goes to the viewer.
        canvas.draw(new Canvas(Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888)));
        activity.findViewById(R.id.draw_end).performClick();
        until(() -> viewer.last("duudleimage") != null);
        // The image address starts with the jufun.media.url property, and the rest of it must name
        // an upload stored on the server.
        String image = viewer.last("duudleimage").get("image").getAsString();
        assertNotNull(server.uploaded(image.substring(System.getProperty("jufun.media.url").length())));
        // the address a viewer's panel loads it from answers
        assertEquals(200, status(DataClient.checkNetImageUriFromUri(image, -1, 1, -1).toString()));

        // The viewer says the subject in the chat: the answer is published and the round ends.
        viewer.send("{\"t\":\"pubmsg\",\"c\":\"" + subject + "\",\"rid\":\"" + rid + "\"}");
        // The viewer's chat message carries the exact subject, and the getresult message must echo
        // it as duudle_subject.
        until(() -> viewer.last("getresult") != null);
        assertEquals(subject, viewer.last("getresult").get("duudle_subject").getAsString());
        TextView drawEnd = activity.findViewById(R.id.draw_end);
        // The round is over once the draw_end button's text becomes the replay string.
        until(() -> activity.getString(R.string.replay).equals(drawEnd.getText().toString()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aViewerSeesTheAnchorsStrokes() {
        StandInServer server = AppTestSupport.server();
        int owner = server.seedUser("13940004011", "画家二");
        String rid = server.seedRoom(owner, "你画我猜", 0);
        // The owner takes part only over a socket and enters the seeded room before the app joins
        // it.
        anchor = SocketPeer.connect(server, owner);
        anchor.send("{\"t\":\"enterr\",\"rid\":\"" + rid + "\",\"first\":1}");
        until(() -> anchor.last("enterr") != null);
        AppTestSupport.logIn("13940004012", "看画");
        live = GameRoomTestSupport.joinRoom(rid, owner);
        // The owner gets a uenterr message once the app's viewer has joined.
        until(() -> anchor.last("uenterr") != null);

        // The anchor (a socket here) starts the game and draws a stroke: the app's canvas shows it.
        anchor.send("{\"t\":\"entergame\",\"rid\":\"" + rid + "\",\"gid\":6}");
        ViewerShowDrawGuessImagePopup popup = live.get().findViewById(R.id.viewer_draw_guess_popup);
        // The viewer's drawing popup shows once the socket anchor's entergame arrives.
        until(() -> popup.getVisibility() == View.VISIBLE);
        // One stroke of three points, types 0, 1 and 2, from (100,100) to (400,300), each with w
        // 720.
        anchor.send("{\"t\":\"ex\",\"rid\":\"" + rid + "\",\"p\":1,\"bt\":1,\"data\":[{\"x\":100,\"y\":100,\"w\":720,\"type\":0},"
                + "{\"x\":400,\"y\":300,\"w\":720,\"type\":1},{\"x\":400,\"y\":300,\"w\":720,\"type\":2}]}");
        // Passes once the popup's canvas draws any nonzero pixel.
        until(() -> inked(popup.findViewById(R.id.canvas)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDrawingThatCannotBeUploadedIsReported() {
        StandInServer server = AppTestSupport.server();
        server.seedGame(6, "你画我猜", "draw and guess");
        AppTestSupport.logIn("13950000140", "画不出");
        live = GameRoomTestSupport.broadcast();
        LiveActivity activity = live.get();
        activity.findViewById(R.id.live_setting_icon).performClick();
        until(() -> card(showing(LivePluginsDialog.class), "你画我猜") != null);
        card(showing(LivePluginsDialog.class), "你画我猜").findViewById(R.id.card_view).performClick();
        until(() -> showing(DrawGuessSelectSubjectDialog.class) != null);
        Dialog subjectDialog = showing(DrawGuessSelectSubjectDialog.class);
        TextView subjectView = subjectDialog.findViewById(R.id.subject_name);
        until(() -> subjectView.getText().length() > 0);
        ViewTexts.click(subjectDialog.getWindow().getDecorView(), "开始");
        View canvas = activity.findViewById(R.id.canvas);
        // Waits until the canvas is shown and laid out, since createBitmap rejects a zero width.
        until(() -> canvas.isShown() && canvas.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        // A down and an up with no move between them, from (10,20) to (40,60).
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 40f, 60f, 0));
        canvas.draw(new Canvas(Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888)));

        // The upload host refuses the connection: the drawer is told.
        String uploadUrl = System.getProperty("jufun.upload.url");
        // Points uploads at port 1 of the loopback address; the old value is kept so it can be put
        // back.
        System.setProperty("jufun.upload.url", "http://127.0.0.1:1/qiniu/");
        try {
            activity.findViewById(R.id.draw_end).performClick();
            until(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally, so later tests upload to the previous address even if the wait
            // fails.
            System.setProperty("jufun.upload.url", uploadUrl);
        }
    }

    /** The HTTP status that a GET of the address answers with. */
    private static int status(String address) {
        try {
            // getResponseCode sends the request, GET by default, and returns its status, e.g. 200.
            return ((HttpURLConnection) new URL(address).openConnection()).getResponseCode();
        } catch (IOException e) {
            // Wrapped as unchecked so callers can use the status inside an assertion without
            // declaring IOException.
            throw new IllegalStateException(e);
        }
    }

    /** Whether the view draws anything. */
    private static boolean inked(View view) {
        // A view with zero width is not laid out yet, has nothing to draw, and would make
        // createBitmap throw.
        if (view.getWidth() == 0) {
            return false;
        }
        // The view is drawn into a fresh bitmap whose pixels all start at 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Every column is scanned top to bottom, and the first pixel that is not 0 counts as ink
        // and ends the scan.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != 0) {
                    return true;
                }
            }
        }
        // Every pixel stayed 0, so the view drew nothing.
        return false;
    }
}
