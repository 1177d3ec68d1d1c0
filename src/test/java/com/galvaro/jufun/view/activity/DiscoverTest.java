/*
 * Covers the discover tab: channels and their rooms, saving the channels a user picks, a
 * constellation channel's anchors, and channel pages after the main screen is replaced. The first
 * test seeds two channels, an anchor with a star sign and a room. It then drives
 * MainTabPageActivity, ExploreChannelActivity and ConstellationAnchorActivity in turn, checking
 * the server's saved channels and the started profile intent. The second test builds, pages
 * through and destroys one main screen before building another, then checks that every page in the
 * new pager belongs to the new activity. channelPager opens the tab and waits for more than one
 * page.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ViewTexts.click;
import static com.galvaro.jufun.ViewTexts.find;
import static com.galvaro.jufun.ViewTexts.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.stream.IntStream;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.view.customview.PopularUsersItemView;
import com.galvaro.jufun.view.customview.PullToRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    @Test
    public void discoverShowsChannelsTheirRoomsAndAnchors() {
        StandInServer s = server();
        // Both channels share a group; 13971 stays ticked and 13972 is unticked later, so the ids
        // double as assertion keys.
        s.seedChannel(13971, "social星座", "social狮子座");
        s.seedChannel(13972, "social星座", "social天蝎座");
        int anchor = s.seedUser("13970000021", "social狮子主播");
        // The star sign places the anchor in the 狮子座 channel that the anchor screen lists below.
        s.seedStarSign(anchor, "social狮子座");
        s.seedRoom(anchor, "social狮子之夜", 0);
        User me = AppTestSupport.logIn("13970000020", "social看客");

        // The discover tab lists my channels (GET discover/user/tag) and each channel's live
        // rooms (GET discover/detail).
        MainTabPageActivity main = Robolectric.buildActivity(MainTabPageActivity.class).setup().get();
        main.findViewById(R.id.discover_tab).performClick();
        View screen = main.getWindow().getDecorView();
        // Waits for both a channel title and that channel's room, since they come from two
        // requests.
        waitFor(() -> shown(screen).contains("social天蝎座") && shown(screen).contains("social狮子之夜"));

        // Channel settings: unticking a channel and leaving saves my channels with
        // POST discover/user/upload.
        Activity channels = Robolectric.buildActivity(ExploreChannelActivity.class,
                ExploreChannelActivity.getCallingIntent(main)).setup().get();
        View list = channels.findViewById(R.id.setting_recyclerview);
        // The tick mark must be showing first, so that the click below turns a ticked channel off.
        waitFor(() -> find(list, "social天蝎座") != null
                && ((View) find(list, "social天蝎座").getParent()).findViewById(R.id.imageview_select).isShown());
        click(list, "social天蝎座");
        channels.findViewById(R.id.back_icon).performClick();
        // The upload runs after leaving the screen, so the test polls the server until 13972 is
        // gone; 13971 must remain.
        waitFor(() -> IntStream.of(s.channels(me.getUserId())).noneMatch(id -> id == 13972));
        assertTrue(IntStream.of(s.channels(me.getUserId())).anyMatch(id -> id == 13971));

        // A constellation channel's anchors (GET discover/detail, type recommend-user); a tap opens
        // the anchor's profile.
        ExploreTab leo = new ExploreTab();
        // Only the channel id and title are set on the tab passed to the anchor screen.
        leo.setDiscoverId(13971);
        leo.setTitle("social狮子座");
        Activity anchors = Robolectric.buildActivity(ConstellationAnchorActivity.class,
                ConstellationAnchorActivity.getCallingIntent(main, leo)).setup().get();
        RecyclerView grid = ((PullToRefreshRecyclerView) anchors.findViewById(R.id.popular_users_rv)).getRefreshableView();
        // The anchor cell is expected at child 1, so the wait needs more than one child and a
        // PopularUsersItemView in that slot.
        waitFor(() -> grid.getChildCount() > 1 && grid.getChildAt(1) instanceof PopularUsersItemView);
        grid.getChildAt(1).performClick();
        Intent profile = shadowOf(anchors).getNextStartedActivity();
        assertEquals(OtherUserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries the whole User as a Serializable, and its id must be the
        // seeded anchor's.
        assertEquals(anchor, ((User) profile.getSerializableExtra(OtherUserProfileActivity.EXTRA_KEY_USER)).getUserId());
    }

    @Test
    public void channelPagesOfAClosedScreenAreNotReusedOnTheNextOne() {
        // Eight channels, ids 13950110 to 13950117, give enough pages that paging leaves the far
        // ones out of view.
        for (int i = 0; i < 8; i++) {
            server().seedChannel(13950110 + i, "换屏频道" + i);
        }
        AppTestSupport.logIn("13950000111", "换屏看客");
        ActivityController<MainTabPageActivity> first = Robolectric.buildActivity(MainTabPageActivity.class).setup();
        ViewPager pager = channelPager(first.get());
        // Paging through the channels leaves the far pages idle in the pool.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Jumps without smooth scrolling, and the idle that follows lets each page get built
            // before the next jump.
            pager.setCurrentItem(i, false);
            ShadowLooper.idleMainLooper();
        }
        // The first screen is destroyed in lifecycle order before the second is built.
        first.pause().stop().destroy();

        MainTabPageActivity second = Robolectric.buildActivity(MainTabPageActivity.class).setup().get();
        ViewPager again = channelPager(second);
        for (int i = 0; i < again.getChildCount(); i++) {
            // Every page's context must be the second activity; a page built for the first would
            // carry the destroyed one.
            assertSame(second, again.getChildAt(i).getContext());
        }
    }

    private static ViewPager channelPager(MainTabPageActivity main) {
        main.findViewById(R.id.discover_tab).performClick();
        // More than one child shows that the channel list has loaded and its pages exist.
        waitFor(() -> main.findViewById(R.id.discover_view_pager) != null
                && ((ViewPager) main.findViewById(R.id.discover_view_pager)).getChildCount() > 1);
        return main.findViewById(R.id.discover_view_pager);
    }
}
