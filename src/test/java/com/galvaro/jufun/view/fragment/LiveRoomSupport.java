package com.galvaro.jufun.view.fragment;

import static com.galvaro.jufun.AppTestSupport.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.ViewTexts;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.view.activity.LiveActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/**
 * Shared by the live-room tests (used as a rule): a login with the app's one socket connected as
 * that user, screens opened through it and destroyed after the test (so their presenters stop
 * listening), the owner's way on air, and a text search in a view tree (the chat list draws its
 * rows as text views).
 */
public final class LiveRoomSupport extends ExternalResource {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Logs a seeded user in and connects the socket for them. The app keeps one socket for the
     * JVM: it is closed first, as logging out does, and opened again with the new token.
     */
    public int logInAndConnect(String phone, String nick) {
        StandInServer server = AppTestSupport.server();
        DataClient.closeSocket();
        waitFor(() -> server.socketUsers().length == 0);
        int me = AppTestSupport.logIn(phone, nick).getUserId();
        // The old connection's close reaches the app a moment after the server has let it go.
        pause();
        DataClient.initSocket();
        waitFor(() -> Arrays.stream(server.socketUsers()).anyMatch(id -> id == me));
        return me;
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Opens the owner's live screen from its create intent, names the room and starts it. */
    public LiveActivity goLive(Intent create, String title) {
        LiveActivity live = open(LiveActivity.class, create);
        TextView start = live.findViewById(R.id.start_live_icon);
        waitFor(start::isEnabled);
        ((EditText) live.findViewById(R.id.name_edit)).setText(title);
        start.performClick();
        // The countdown before going live.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        waitFor(() -> liveFragment(live) != null);
        return live;
    }

    /**
     * The socket is closed as on logout and the screens are destroyed; what has already arrived is
     * handled before Robolectric clears the main looper, because the app's event bus lives on into
     * the next test and stops delivering if a delivery it has queued is dropped.
     */
    @Override
    protected void after() {
        DataClient.closeSocket();
        waitFor(() -> AppTestSupport.server().socketUsers().length == 0);
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
        pause();
        ShadowLooper.idleMainLooper();
    }

    private static void pause() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static LiveFragment liveFragment(LiveActivity activity) {
        return (LiveFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** A finger's tap on the middle of a view. */
    public static void tap(View v) {
        touch(v, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    private static void touch(View v, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger's tap on the screen where the word is shown, which reaches the control under it. */
    public static void tapWord(Activity activity, String word) {
        View root = activity.getWindow().getDecorView();
        TextView shown = ViewTexts.find(root, word);
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        touch(root, at[0] + shown.getWidth() / 2f, at[1] + shown.getHeight() / 2f);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Whether the dialog, laid out on the screen the way its window would be, shows the view whole
     * within the screen.
     */
    public static boolean onScreen(Dialog dialog, int id) {
        View root = dialog.getWindow().getDecorView();
        DisplayMetrics screen = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        View view = root.findViewById(id);
        Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
        ((ViewGroup) root).offsetDescendantRectToMyCoords(view, at);
        return view.isShown() && !at.isEmpty() && at.bottom <= screen.heightPixels;
    }

    public static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
