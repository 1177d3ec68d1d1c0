/*
 * Drives another user's profile screen, and the settings screen it opens, against the test server.
 * Each step is checked by the relation code the server then stores for the pair. A second test
 * checks that taking back a like on a party list removes the viewer from the likers even when
 * their avatar is not among those shown. The first test is one ordered story: the seeded gift must
 * exist before the profile loads, and follow, unfollow, block and report each start from the state
 * the step before left.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.ViewTexts;
import com.galvaro.jufun.common.bean.Party;
import com.galvaro.jufun.common.bean.PartyDetail;
import com.galvaro.jufun.common.bean.PartyUser;
import com.galvaro.jufun.common.bean.UserBasic;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.ui.me.PartyListAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Another user's profile: follow, unfollow, then block and report from its settings; a like on
 * a profile's party list taken back.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherUserProfileTest {

    @Test
    public void followUnfollowBlockAndReport() {
        // Logging in makes this user the one that later server calls and relation lookups are made
        // as.
        User me = AppTestSupport.logIn("13960000010", "看客");
        int other = server().seedUser("13960000011", "主播甲");
        // Seeds a gift of 30 from me to the other user, so the profile's received count has a
        // known value to wait for.
        server().seedHandsel(me.getUserId(), other, 30);
        // setup() runs the full create, start and resume cycle; the profile then fills in
        // asynchronously, so its fields are read through waitFor.
        OtherUserProfileActivity profile = Robolectric.buildActivity(OtherUserProfileActivity.class,
                OtherUserProfileActivity.getUserCallingIntent(RuntimeEnvironment.getApplication(), other)).setup().get();
        waitFor(() -> "主播甲".equals(((TextView) profile.findViewById(R.id.nick_name)).getText().toString()));
        // What the user received (美票) shows on the profile.
        waitFor(() -> "30".equals(((TextView) profile.findViewById(R.id.textview_meipiao_count)).getText().toString()));
        CheckBox followed = profile.findViewById(R.id.cb_follow);

        // The same button toggles: this first click follows, which the server stores as relation
        // 1, and the checkbox mirrors it.
        profile.findViewById(R.id.follow_he).performClick();
        waitFor(followed::isChecked);
        assertEquals(1, server().relation(me.getUserId(), other));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        // A second click on the same button unfollows, and the relation drops back to 0.
        profile.findViewById(R.id.follow_he).performClick();
        waitFor(() -> !followed.isChecked());
        assertEquals(0, server().relation(me.getUserId(), other));

        // "more" opens the user's settings (ReportFragment): block, then report
        profile.findViewById(R.id.more_button).performClick();
        // The more button only starts SettingActivity, so the test builds that activity itself
        // from the captured intent.
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        // The block switch; the server then stores relation 2 for the pair in place of the 0 left
        // by the unfollow.
        settings.findViewById(R.id.toggle_button).performClick();
        waitFor(() -> server().relation(me.getUserId(), other) == 2);

        ViewTexts.click(settings.getWindow().getDecorView(), "举报");
        // Reporting asks for confirmation first; the report is sent by pressing the positive
        // button.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the server's record and the toast are waited for, because the report's answer
        // arrives after the click has returned.
        waitFor(() -> server().reportsAgainst(other).contains(me.getUserId()));
        waitFor(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void myLikeBeyondTheEightAvatarsShownCanBeTakenBack() {
        // A bare activity serves as host: the adapter is given a context, an initialised image
        // loader and the current user id.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(host));
        // User id 9 is the current user, the same id as the last of the nine likers built below.
        UserPreferences.getInstance(host).setUserId(9);
        // users 1 to 9 liked the party, I am the ninth, so my avatar is not among the eight shown
        ArrayList<PartyUser> likers = new ArrayList<>();
        for (int id = 1; id <= 9; id++) {
            PartyUser liker = new PartyUser();
            liker.setUser(new UserBasic());
            liker.getUser().setId(id);
            likers.add(liker);
        }
        Party party = new Party();
        party.setUser(new UserBasic());
        party.setAddTime("2016-05-01 20:00:00");
        party.setGoodUserList(likers);
        PartyDetail detail = new PartyDetail();
        detail.setParty(party);
        // isGood 1 marks the party as already liked by the current user.
        detail.setIsGood(1);
        ListView list = new ListView(host);
        // The header view makes the party's row child 1 of the list, hence getChildAt(1) below.
        list.addHeaderView(new View(host));
        PartyListAdapter adapter = new PartyListAdapter(host, new ArrayList<>(Collections.singletonList(detail)));
        adapter.setListView(list);
        list.setAdapter(adapter);
        host.setContentView(list);
        // Idling the main looper lets the list lay out its rows before the click.
        ShadowLooper.idleMainLooper();

        // Clicking the like icon on a liked party takes the like back: isGood falls to 0 and the
        // likers shrink from 9 to 8, so user 9 was found and removed although only eight avatars
        // are shown.
        list.getChildAt(1).findViewById(R.id.iv_like).performClick();
        assertEquals(0, detail.getIsGood());
        assertEquals(8, likers.size());
    }
}
