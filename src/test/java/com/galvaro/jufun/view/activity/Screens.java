package com.galvaro.jufun.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support for the profile and wallet screens: what a screen shows, its list rows, the next
 * screen, the screens of the home page's more menu.
 */
final class Screens {

    private Screens() {
    }

    /** All texts under a view, each followed by "|". */
    static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Lets a frame pass (lists lay out their rows) and tells whether the screen shows the text. */
    static boolean shows(Activity screen, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return text(screen.getWindow().getDecorView()).contains(text);
    }

    /** The row of a list that shows the text (scrolled into view). */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && text(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Starts the activity the screen asked for last (the way the app asked for it). */
    static Activity next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        AppTestSupport.pause(from);
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the main tabs, taps the home page's more button once the server's menu has come, then
     * the entry with this label: the intent of the screen it starts, checked to be of this type.
     */
    static Intent fromMoreMenu(String label, Class<? extends Activity> expected) {
        Activity tabs = Robolectric.buildActivity(MainTabPageActivity.class,
                MainTabPageActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        View more = tabs.findViewById(R.id.main_more_img);
        AppTestSupport.waitFor(more::isShown);
        more.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row((RecyclerView) menu.getContentView().findViewById(R.id.recycler_content), label).performClick();
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        AppTestSupport.pause(tabs);
        return next;
    }
}
