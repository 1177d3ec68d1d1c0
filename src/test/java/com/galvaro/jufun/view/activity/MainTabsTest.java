/*
 * Walks a logged-in user through each tab of MainTabPageActivity in one test, after seeding the
 * server with hosts, rooms and a channel. Fragments are looked up by tag through tab, which first
 * runs pending transactions, or by class through find, which polls until the pager has added them.
 * Screens are checked as text: texts flattens every visible TextView under a view into one string
 * with a "|" before each text. Expected strings such as "|host|room" therefore match neighbouring
 * texts in view order. listed scrolls a RecyclerView row by row, because only rows that have been
 * laid out have view holders to read.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.view.fragment.AvatarFragment;
import com.galvaro.jufun.view.fragment.ExploreFragment;
import com.galvaro.jufun.view.fragment.HomeFragment;
import com.galvaro.jufun.view.fragment.LiveInHotFragment;
import com.galvaro.jufun.view.fragment.MessageFragment;
import com.galvaro.jufun.view.fragment.SessionListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main tabs of a logged-in user: home lists the live rooms (GET room/hot), discover the rooms
 * of the server's channels, message the session list, profile the user; the live tab starts
 * broadcasting.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void tabsShowRoomsChannelsSessionsAndProfileAndLiveStartsBroadcasting() {
        int dice = server().seedUser("13910000021", "主播甲1391");
        // The dice room is seeded with 1 and the chat room with 0; only the first later shows the
        // dice-game line and is listed in the game channel.
        server().seedRoom(dice, "骰子房1391", 1);
        int chat = server().seedUser("13910000022", "主播乙1391");
        server().seedRoom(chat, "聊天房1391", 0);
        server().seedChannel(6, "游戏1391");
        int me = AppTestSupport.logIn("13910000023", "观众1391").getUserId();
        MainTabPageActivity activity = Robolectric.buildActivity(MainTabPageActivity.class,
                MainTabPageActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();

        assertTrue(tab(activity, "HOME") instanceof HomeFragment);
        Fragment hot = find(activity, LiveInHotFragment.class);
        RecyclerView hotList = hot.getView().findViewById(R.id.fixedrecyclerview);
        waitFor(() -> listed(hotList, "|主播甲1391|骰子房1391") && listed(hotList, "|主播乙1391|聊天房1391"));
        // A row counts its viewers and names the game played.
        assertTrue(listed(hotList, "|0人在看") && listed(hotList, "|大家摇骰子"));
        // A tap on the home tab while it is shown reloads the page.
        int late = server().seedUser("13910000024", "主播丙1391");
        server().seedRoom(late, "新房1391", 0);
        // This room was seeded after the list loaded, so it can only show up if the tap fetches
        // the list again.
        activity.findViewById(R.id.home_tab).performClick();
        waitFor(() -> listed(hotList, "|主播丙1391|新房1391"));

        activity.findViewById(R.id.discover_tab).performClick();
        Fragment explore = tab(activity, "DISCOVER");
        assertTrue(explore instanceof ExploreFragment);
        // Switching tabs hides the home fragment rather than removing it, so its tag still finds
        // it.
        assertTrue(tab(activity, "HOME").isHidden());
        // The game channel lists only the rooms that play a game.
        waitFor(() -> texts(explore.getView()).contains("游戏1391") && texts(explore.getView()).contains("骰子房1391"));
        // Checked only after the wait above, so the channel's rooms have loaded by then and the
        // absence means something.
        assertFalse(texts(explore.getView()).contains("聊天房1391"));

        activity.findViewById(R.id.message_tab).performClick();
        assertTrue(tab(activity, "MESSAGE") instanceof MessageFragment);
        Fragment sessions = find(activity, SessionListFragment.class);
        assertTrue(sessions.isVisible());
        assertTrue(texts(sessions.getView()).contains("暂无消息"));
        // A lost network shows on the message tab; when it comes back the tab reconnects.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the same network info can be put back to simulate reconnection.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        TextView sessionTitle = activity.findViewById(R.id.session_tab);
        // The broadcast alone changes nothing; the receiver reads the active network, which is
        // null at this point.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> "未连接".contentEquals(sessionTitle.getText()));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A restored network shows the connecting text, not a connected one, right after the
        // broadcast.
        waitFor(() -> "连接中…".contentEquals(sessionTitle.getText()));

        activity.findViewById(R.id.profile_tab).performClick();
        Fragment profile = tab(activity, "PROFILE");
        assertTrue(profile instanceof AvatarFragment);
        // The profile shows the nickname with the user id as the very next text.
        waitFor(() -> texts(profile.getView()).contains("|观众1391|" + me));

        activity.findViewById(R.id.live_tab).performClick();
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        // The live tab starts LiveActivity with its live type extra set to the name of PLAYER.
        assertEquals(UserLiveCharacterType.PLAYER.name(), live.getStringExtra("user_live_type"));
    }

    private static Fragment tab(MainTabPageActivity activity, String tag) {
        // Tab clicks commit their fragment transactions later, so without this the tag lookup
        // could miss the new fragment or read an old hidden state.
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    /** Waits until the activity holds a fragment of the type (pager pages are added on layout). */
    private static Fragment find(MainTabPageActivity activity, Class<? extends Fragment> type) {
        // A one-element array lets the lambda store its find, since it can only capture
        // effectively final locals.
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            // If several fragments match, the last one in the manager's list is kept.
            for (Fragment f : activity.getFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether a row of the list (each with its cover, so few fit on the screen) shows the texts. */
    private static boolean listed(RecyclerView list, String texts) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling and then idling makes the list lay out and bind row i; a row that still
            // has no holder is skipped rather than failing.
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // The match runs on the joined string, so the expected text may span several
            // consecutive TextViews of the row.
            if (row != null && texts(row.itemView).contains(texts)) {
                return true;
            }
        }
        return false;
    }

    /** The visible texts under a view, each after a "|". */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Each level checks only its own visibility, but returning here stops the recursion, so a
        // hidden or gone parent hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so TextViews reading "A", "" and "B" give "|A|B" rather than
        // "|A||B".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('|').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
