/*
 * start seeds the shared server and then walks three screens in order. show captures each screen,
 * and open turns the Intent a screen fires into the next real activity. waitFor holds the test
 * until results from other threads have landed. show and collect share one rule for what is
 * printed: a view counts only while it is VISIBLE and its text is non-empty. The PNG files are
 * named by step number and activity class, so reruns overwrite the same files.
 */
package com.galvaro.jufun;

import static com.galvaro.jufun.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.view.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/**
 * The README's start command: starts the server stand-in with a few live rooms, launches
 * MainActivity logged out the way Android does and logs a seeded user in through the phone-login
 * screens into the main tabs, printing each screen's visible texts and writing a PNG of it into
 * screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Phone of the user who logs in. Unlike the three hosts, it is seeded without a room.
     */
    private static final String PHONE = "13910000031";

    @Test
    public void start() throws Exception {
        StandInServer server = AppTestSupport.server();
        // Each room's owner is seeded inline. The titles of the first two rooms are what the final
        // wait looks for in the tabs.
        server.seedRoom(server.seedUser("13910000032", "骰子王"), "今晚摇骰子", 1);
        server.seedRoom(server.seedUser("13910000033", "小百合"), "聊天唱歌", 0);
        server.seedRoom(server.seedUser("13910000034", "牌神"), "德州扑克局", 4);
        server.seedUser(PHONE, "小鱼");
        // Clears any user held in memory, so MainActivity starts logged out and shows the
        // phone-login button.
        KratosApplication.setUserData(null);
        File dir = new File("screens");
        // The folder is created relative to the working directory. If it already exists, mkdirs
        // returns false, and that is ignored.
        dir.mkdirs();

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(main, dir, 1);
        // Under Robolectric the click only records an Intent; open then builds the activity it
        // names.
        main.findViewById(R.id.login_phone).performClick();
        Activity login = open(main);
        ((TextView) login.findViewById(R.id.bind_phone_num_et)).setText(PHONE);
        TextView getCode = login.findViewById(R.id.bind_phone_get_security_code_tv);
        getCode.performClick();
        // Waiting for the button to disable gives the code request time to reach the server before
        // smsCode is read from it.
        waitFor(() -> !getCode.isEnabled());
        ((TextView) login.findViewById(R.id.bind_phone_security_code_et)).setText(server.smsCode(PHONE));
        show(login, dir, 2);
        login.findViewById(R.id.bind_phone_action_tv).performClick();
        // A successful login starts the tab screen. If the login fails, this shows up as a timeout
        // inside open's wait.
        Activity tabs = open(login);
        View root = tabs.getWindow().getDecorView();
        // Room titles arrive from the server asynchronously, so the screenshot waits until both
        // are shown.
        waitFor(() -> texts(root).contains("今晚摇骰子") && texts(root).contains("聊天唱歌"));
        show(tabs, dir, 3);
    }

    /** Starts the activity the given one started, as Android would. */
    private static Activity open(Activity from) throws Exception {
        // peek leaves the Intent queued. get then removes it, so a later open on the same activity
        // sees the next one.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Relies on the Intent naming its component explicitly, since the class is loaded by that
        // name.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // The screen is paused before the next one is set up, matching the order Android uses.
        AppTestSupport.pause(from);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void show(Activity activity, File dir, int n) throws Exception {
        // Runs pending main-thread work first, so layout and posted updates are in the picture.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        File png = new File(dir, String.format("%02d-%s.png", n, activity.getClass().getSimpleName()));
        // Clamped to 1 because createBitmap rejects a zero width or height, as a decor view not
        // yet laid out would give.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // texts() yields a string such as "|A|B". Replacing each bar puts every text on its own
        // indented line under the header.
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + png.getPath() + ")"
                + texts(root).replace("|", "\n  "));
    }

    /** The visible texts under a view, each after a "|". */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE hides its whole subtree, so the walk stops there. Only the
        // view's own flag is checked, not those of its parents.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews, such as blank inputs, are skipped so they print no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("|").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
