/*
 * Checks the relation codes that another user's settings screen sends as a follow is starred,
 * blocked and then unblocked, and that the blocked user appears in my blacklist. The steps share
 * one server relation for the pair and must run in this order, each starting from the code the
 * step before stored.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.view.activity.Screens.next;
import static com.galvaro.jufun.view.activity.Screens.row;
import static com.galvaro.jufun.view.activity.Screens.shows;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Relation rules: the relation codes a user's settings send (star, block, unblock) and the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class RelationRulesTest {

    @Test
    public void starThenBlockThenUnblock() {
        User me = AppTestSupport.logIn("13960000060", "我");
        int other = server().seedUser("13960000061", "Zed");
        server().seedFollow(me.getUserId(), other);
        // The settings screen is given the other user and the FOLLOWED code, which matches the
        // follow seeded on the server.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, SettingActivity.getCallingIntent(
                RuntimeEnvironment.getApplication(), server().user(other), RelationType.FOLLOWED.getCode())).setup().get();

        // The star switch turns the follow into a STARFRIEND relation.
        settings.findViewById(R.id.toggle_button_follow).performClick();
        waitFor(() -> server().relation(me.getUserId(), other) == RelationType.STARFRIEND.getCode());
        waitFor(() -> "已添加为特别关注".equals(ShadowToast.getTextOfLatestToast()));

        // blocking replaces the (star) follow; the star switch goes off without sending anything
        settings.findViewById(R.id.toggle_button).performClick();
        waitFor(() -> server().relation(me.getUserId(), other) == RelationType.BLACK.getCode());
        // Idling runs pending work such as the star switch going off; the relation must still be
        // BLACK afterwards, so switching the star off sent nothing.
        ShadowLooper.idleMainLooper();
        assertEquals(RelationType.BLACK.getCode(), server().relation(me.getUserId(), other));

        // My own settings, opened with no user and code 0, lead to the blacklist.
        SettingActivity mine = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getCallingIntent(RuntimeEnvironment.getApplication(), null, 0)).setup().get();
        row((RecyclerView) mine.findViewById(R.id.setting_recyclerview), "黑名单管理").performClick();
        Activity blacks = next(mine);
        waitFor(() -> shows(blacks, "Zed|"));

        // unblocking leaves no relation: the follow does not come back
        settings.findViewById(R.id.toggle_button).performClick();
        // A second click on the block switch unblocks, and the relation becomes UNFOLLOW rather
        // than the earlier follow or star.
        waitFor(() -> server().relation(me.getUserId(), other) == RelationType.UNFOLLOW.getCode());
    }
}
