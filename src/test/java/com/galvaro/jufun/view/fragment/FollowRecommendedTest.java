package com.galvaro.jufun.view.fragment;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.ViewTexts;
import com.galvaro.jufun.view.activity.FollowAndFansActivity;
import com.galvaro.jufun.view.activity.MainTabPageActivity;
import com.galvaro.jufun.view.activity.OtherUserProfileActivity;
import com.galvaro.jufun.view.activity.ProfileActivity;
import com.galvaro.jufun.view.activity.RecommendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * After signup RecommendActivity lists GET user/recommend, all selected; "cancel all" clears the
 * choice, a tap picks one user and confirm follows the picked ones (POST batch/follow) and opens
 * the main tabs; the followed user's row in my follows answers a finger, and once starred he is
 * listed under 特别关注.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowRecommendedTest {

    @Test
    public void followsThePickedRecommendedUsers() {
        int first = server().seedUser("13910000011", "推荐甲1391");
        int second = server().seedUser("13910000012", "推荐乙1391");
        int me = AppTestSupport.logIn("13910000013", "新人1391").getUserId();
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class,
                RecommendActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = activity.findViewById(R.id.recommend_list);
        waitFor(() -> list.getChildCount() >= 2);
        // Newest first: the second seeded user heads the list.
        assertEquals("推荐乙1391", ((TextView) list.getChildAt(0).findViewById(R.id.recommend_item_title)).getText().toString());
        assertEquals("推荐甲1391", ((TextView) list.getChildAt(1).findViewById(R.id.recommend_item_title)).getText().toString());

        TextView cancelAll = activity.findViewById(R.id.recommend_cancel_btn);
        cancelAll.performClick();
        assertEquals("全选", cancelAll.getText().toString());
        waitFor(() -> list.getChildCount() >= 2);
        list.getChildAt(1).findViewById(R.id.recommend_item_checkbox).performClick();
        activity.findViewById(R.id.recommend_confirm_btn).performClick();
        waitFor(() -> server().follows(me, first));
        assertFalse(server().follows(me, second));
        assertEquals(MainTabPageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The picked user is in my follows: a finger on 星标 stars him, one on his row opens him.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        profile.findViewById(R.id.layout_follow).performClick();
        Activity follows = Robolectric.buildActivity(FollowAndFansActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        waitFor(() -> ViewTexts.shown(follows.getWindow().getDecorView()).contains("推荐甲1391"));
        LiveRoomSupport.tapWord(follows, "星标");
        waitFor(() -> server().relation(me, first) == 3);
        LiveRoomSupport.tapWord(follows, "推荐甲1391");
        assertEquals(OtherUserProfileActivity.class.getName(), shadowOf(follows).getNextStartedActivity().getComponent().getClassName());
        // Opened again, the page lists him under 特别关注 as the server sends him.
        profile.findViewById(R.id.layout_follow).performClick();
        Activity again = Robolectric.buildActivity(FollowAndFansActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        waitFor(() -> ViewTexts.shown(again.getWindow().getDecorView()).contains("特别关注"));
    }
}
