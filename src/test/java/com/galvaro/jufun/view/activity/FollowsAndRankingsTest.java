/*
 * Covers the profile's follow, fan and gift-giver lists and the rankings screen. Each test logs
 * in, seeds follows and gift amounts on the server, then opens screens and waits for rows by text
 * through Screens.shows. More gifts are seeded between openings of the rankings, so one test sees
 * the totals move: my 520, then 620, then Bob's 1100 passing me. The second test fills the local
 * Realm with earlier givers before the list opens, to check that the server's answer replaces
 * them. The third recreates TopActivity and pages within its nested pager.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.view.activity.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.ViewTexts;
import com.galvaro.jufun.data.api.response.HandselUser;
import com.galvaro.jufun.data.api.response.User;

import io.realm.Realm;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** My follows and fans, who gave me gifts, and the rankings. */
@RunWith(RobolectricTestRunner.class)
public class FollowsAndRankingsTest {

    @Test
    public void followsFansContributorsAndRankings() {
        User me = AppTestSupport.logIn("13960000020", "人气王");
        int alice = server().seedUser("13960000021", "Alice");
        int bob = server().seedUser("13960000022", "Bob");
        server().seedFollow(me.getUserId(), alice);
        server().seedFollow(bob, me.getUserId());
        server().seedHandsel(alice, me.getUserId(), 520);
        server().seedHandsel(alice, bob, 100);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Waiting for the count of 1 means the profile has loaded from the server before any list
        // opens.
        waitFor(() -> "1".equals(((TextView) profile.findViewById(R.id.textview_fans_count)).getText().toString()));

        // open follows the tap to the started screen and builds it, pausing the profile first.
        Activity follows = open(profile, R.id.layout_follow, FollowAndFansActivity.class);
        waitFor(() -> shows(follows, "Alice|"));
        // sorted by time: the follows under 最近关注; the search finds a followed user by name
        follows.findViewById(R.id.textview_sort_time).performClick();
        waitFor(() -> shows(follows, "最近关注|"));
        follows.findViewById(R.id.to_search_layout).performClick();
        ((TextView) follows.findViewById(R.id.search_friend_input_ed)).setText("Ali");
        RecyclerView found = follows.findViewById(R.id.search_result_recyclerview);
        // The adapter exists only once the search has run, so rows are read after that.
        waitFor(() -> found.getAdapter() != null);
        Screens.row(found, "Alice|");
        Activity fans = open(profile, R.id.layout_fans, FollowAndFansActivity.class);
        waitFor(() -> shows(fans, "Bob|"));
        Activity givers = open(profile, R.id.layout_contribute, HandselListActivity.class);
        waitFor(() -> shows(givers, "Alice|"));
        waitFor(() -> shows(givers, "520|"));

        // rankings (from the home page's more menu): the first page ranks who received most this week
        Intent toTop = Screens.fromMoreMenu("排行榜", TopActivity.class);
        TopActivity top = Robolectric.buildActivity(TopActivity.class, toTop).setup().get();
        waitFor(() -> shows(top, "人气王|"));
        // 520 is my total from Alice's gift.
        waitFor(() -> shows(top, "520|"));
        // opened again: the same order shows no change; after Bob climbs past me, his rise shows
        server().seedHandsel(alice, me.getUserId(), 100);
        // A new TopActivity with the same intent fetches again: 520 + 100 = 620, and with the
        // order unchanged no arrow shows.
        TopActivity again = Robolectric.buildActivity(TopActivity.class, toTop).setup().get();
        waitFor(() -> shows(again, "620|"));
        assertFalse(shows(again, "↓") || shows(again, "↑"));
        // Bob's 100 + 1000 = 1100 passes my 620, moving him from second to first, shown as ↑1.
        server().seedHandsel(alice, bob, 1000);
        TopActivity climbed = Robolectric.buildActivity(TopActivity.class, toTop).setup().get();
        waitFor(() -> shows(climbed, "1100|"));
        assertTrue(shows(climbed, "↑1|"));
    }

    /** Givers kept from an earlier visit, then a shorter list from the server: only its giver shows. */
    @Test
    public void aShorterContributorListReplacesTheKeptOne() {
        User me = AppTestSupport.logIn("13960000030", "新主播");
        server().seedHandsel(server().seedUser("13960000031", "Alice"), me.getUserId(), 520);
        // The Realm is filled directly, as an earlier visit would leave it, before the screen
        // opens.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        String[] earlier = {"Bob", "Carol", "Dave", "Eve"};
        for (int i = 0; i < earlier.length; i++) {
            // Ids 990 to 993 with amounts 400 down to 397: four kept givers against the server's
            // single one.
            User giver = new User.Builder().setUserId(990 + i).setNickName(earlier[i]).build();
            realm.copyToRealmOrUpdate(new HandselUser(990 + i, 400 - i, giver).getRealmData(me.getUserId()));
        }
        // Committing and closing before the activity is built makes the rows visible to its own
        // Realm reads.
        realm.commitTransaction();
        realm.close();
        Activity givers = Robolectric.buildActivity(HandselListActivity.class, HandselListActivity.getCallingIntent(
                RuntimeEnvironment.getApplication(), me.getUserId(), false)).setup().get();
        // The server's answer has arrived once Alice shows.
        waitFor(() -> shows(givers, "Alice|"));
        List<String> shown = ViewTexts.shown(givers.getWindow().getDecorView());
        for (String name : earlier) {
            // Each earlier name must be gone, and the failure message prints everything shown.
            assertFalse(shown.toString(), shown.contains(name));
        }
    }

    /** The rankings after the screen turns, and the week board after paging to the year and back. */
    @Test
    public void theGiftRankingComesBackAfterTheScreenTurnsAndAfterPagingAway() {
        User me = AppTestSupport.logIn("13950000121", "social榜上");
        server().seedHandsel(server().seedUser("13950000122", "Alice"), me.getUserId(), 520);
        ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class,
                TopActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup();
        waitFor(() -> shows(top.get(), "social榜上|"));
        // recreate rebuilds the activity as a screen rotation does; the fragments are looked up
        // again afterwards.
        top.recreate();
        // FragmentPagerAdapter tags pages as android:switcher:<pager id>:<position>. The outer and
        // inner pagers both use top_view_pager, so one prefix finds outer page 0 here and inner
        // page 0 in the child manager.
        String tag = "android:switcher:" + R.id.top_view_pager + ":";
        Fragment gift = top.get().getSupportFragmentManager().findFragmentByTag(tag + 0);
        ViewPager periods = gift.getView().findViewById(R.id.top_view_pager);
        // The gift page holds three periods.
        assertEquals(3, periods.getAdapter().getCount());
        Fragment week = gift.getChildFragmentManager().findFragmentByTag(tag + 0);
        waitFor(() -> pageShows(week, "social榜上|"));
        // Paging out to index 2 and back to 0 must leave the week page showing its rows.
        periods.setCurrentItem(2, false);
        periods.setCurrentItem(0, false);
        waitFor(() -> pageShows(week, "social榜上|"));
    }

    /** Lets a frame pass (lists lay out their rows) and tells whether the page shows the text. */
    private static boolean pageShows(Fragment page, String text) {
        // Runs the main looper for 20 ms so the list can lay out its rows before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return Screens.text(page.getView()).contains(text);
    }

    /**
     * Clicks the view with the given id, asserts which screen started, pauses the source screen,
     * then builds the new screen from the same intent.
     */
    private static Activity open(Activity from, int id, Class<? extends Activity> expected) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        AppTestSupport.pause(from);
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
