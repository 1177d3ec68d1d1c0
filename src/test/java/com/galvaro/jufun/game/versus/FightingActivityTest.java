/*
 * Tests the one-on-one versus game, where a creator sets a tuition, invites a rival and plays
 * rounds of bull with optional doubling. The screen runs against the test server, with the other
 * player's side sent as raw socket frames through a SocketPeer. One test checks the tuition rules
 * in the setting dialog, one follows a creator from the profile's fight button through invitation,
 * acceptance, doubling and payout, and one has an invited player accept from the main tabs and be
 * taken into the fight. The @After method leaves whatever screens and socket a test opened.
 */
package com.galvaro.jufun.game.versus;

import static com.galvaro.jufun.game.GameRoomTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.ViewTexts;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.game.GameRoomTestSupport;
import com.galvaro.jufun.game.SocketPeer;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.activity.MainTabPageActivity;
import com.galvaro.jufun.view.activity.ProfileActivity;
import com.galvaro.jufun.view.customview.customDialog.FightInvitedHandlerDialog;
import com.galvaro.jufun.view.customview.customDialog.FightingSettingDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FightingActivityTest {

    private ActivityController<ProfileActivity> profile;
    /**
     * Each field stays null in tests that do not use it, so leave() checks each one.
     */
    private ActivityController<FightingActivity> fight;
    private SocketPeer rival;

    @After
    public void leave() {
        if (fight != null) {
            GameRoomTestSupport.leave(fight);
        }
        if (profile != null) {
            GameRoomTestSupport.leave(profile);
        }
        if (rival != null) {
            rival.close();
        }
    }

    @Test
    public void tuitionMustBeAWholeNumberOfAtLeastTheLowest() {
        AppTestSupport.server();
        AppTestSupport.logIn("13940003011", "开房人");
        // Pauses frame callbacks so they only run when the test advances time.
        ShadowChoreographer.setPaused(true);
        DataClient.closeSocket();
        fight = Robolectric.buildActivity(FightingActivity.class, FightingActivity.getCallingIntent(
                RuntimeEnvironment.getApplication(), FightingCharacter.CREATOR)).setup().visible();
        // A creator is asked for a tuition as soon as the screen opens.
        until(() -> ShadowDialog.getLatestDialog() instanceof FightingSettingDialog);
        Dialog setting = ShadowDialog.getLatestDialog();
        EditText tuition = setting.findViewById(R.id.edit_tuition);
        until(() -> "指导费下限100哦".equals(String.valueOf(tuition.getHint())));

        // An empty field gets a toast asking for a tuition before anything else is checked.
        setting.findViewById(R.id.tv_make_sure_start).performClick();
        assertEquals("输入你要收取的指导费，才能开始", ShadowToast.getTextOfLatestToast());
        tuition.setText("99");
        setting.findViewById(R.id.tv_make_sure_start).performClick();
        // 99 is one short of the lower bound of 100 given in the hint.
        assertEquals("指导费最低为100", ShadowToast.getTextOfLatestToast());
        tuition.setText("1.5");
        setting.findViewById(R.id.tv_make_sure_start).performClick();
        // A non-whole amount is refused with its own toast.
        assertEquals("输入正确指导费上限哦", ShadowToast.getTextOfLatestToast());
        GameRoomTestSupport.advance(1000);
        // After a second the dialog must still be open: every refusal keeps it up.
        assertTrue(setting.isShowing());

        tuition.setText("100");
        // 100 itself is accepted, so the lower bound is inclusive.
        setting.findViewById(R.id.tv_make_sure_start).performClick();
        until(() -> !setting.isShowing());
        assertEquals("身份设置完成！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void creatorInvitesARivalDoublesAndWinsTheRound() {
        StandInServer server = AppTestSupport.server();
        User me = AppTestSupport.logIn("13940003001", "擂主");
        server.setBalance(me.getUserId(), 5_000, 0, 0);
        int rivalId = server.seedUser("13940003002", "挑战者");
        server.setBalance(rivalId, 5_000, 0, 0);
        // The creator holds bull-bull (three times), the rival no bull.
        server.seedVersusCards(10, 11, 12, 13, 23, 1, 2, 4, 14, 15);
        ShadowChoreographer.setPaused(true);
        DataClient.closeSocket();

        // The fight button on one's own profile opens the versus screen as its creator.
        profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().visible();
        // The profile must have loaded the logged-in user's own details before the fight button
        // applies to him.
        until(() -> UserService.getInstance().getUserDetailInfo() != null
                && UserService.getInstance().getUserDetailInfo().getUserBasicInfo().getUserId() == me.getUserId());
        profile.get().findViewById(R.id.layout_game_fight).performClick();
        // The versus screen is built from the very intent the profile started, so it opens as
        // creator.
        Intent next = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(FightingActivity.class.getName(), next.getComponent().getClassName());
        fight = Robolectric.buildActivity(FightingActivity.class, next).setup().visible();
        FightingActivity activity = fight.get();
        rival = SocketPeer.connect(server, rivalId);

        // Creator: tutor with a tuition of 300.
        until(() -> ShadowDialog.getLatestDialog() instanceof FightingSettingDialog);
        Dialog setting = ShadowDialog.getLatestDialog();
        assertEquals("指导费下限100哦", ((EditText) setting.findViewById(R.id.edit_tuition)).getHint().toString());
        ((EditText) setting.findViewById(R.id.edit_tuition)).setText("300");
        // The confirm button is found by its text.
        ViewTexts.click(setting.getWindow().getDecorView(), "确定");
        until(() -> !setting.isShowing());

        // Invite the rival found by user id.
        activity.findViewById(R.id.icon_invite).performClick();
        Dialog invite = ShadowDialog.getLatestDialog();
        ((EditText) invite.findViewById(R.id.edit_search_content)).setText(String.valueOf(rivalId));
        ViewTexts.click(invite.getWindow().getDecorView(), "搜索");
        RecyclerView found = invite.findViewById(R.id.search_recycler);
        until(() -> found.getAdapter().getItemCount() == 1);
        ViewTexts.click(invite.getWindow().getDecorView(), "邀请");
        // The invitation reaches the rival as a game13beinvited frame carrying the room id and an
        // invite token.
        until(() -> rival.last("game13beinvited") != null);
        // The creator's own answer may come after the rival's frame.
        until(() -> "挑战者".equals(((TextView) activity.findViewById(R.id.invitee_name)).getText().toString()));

        JsonObject invited = rival.last("game13beinvited");
        // The rival accepts by echoing the room id and token with result 1.
        rival.send("{\"t\":\"game13invitehandler\",\"rid\":\"" + invited.get("rid").getAsString() + "\",\"uid\":" + rivalId
                + ",\"inviteToken\":\"" + invited.get("inviteToken").getAsString() + "\",\"inviteUserId\":" + me.getUserId()
                + ",\"result\":1}");
        until(() -> "挑战者".equals(((TextView) activity.findViewById(R.id.others_name)).getText().toString()));
        // The rival's ready frame for bout 1 lets the round start.
        rival.send("{\"t\":\"twoBeefReady\",\"bout\":1,\"rid\":\"" + invited.get("rid").getAsString() + "\"}");

        // Cards, then the doubling choice two seconds later.
        until(() -> activity.findViewById(R.id.bet_double).isShown());
        assertEquals("不加倍", ((TextView) activity.findViewById(R.id.bet_no_double)).getText().toString());
        ViewTexts.click(activity.getWindow().getDecorView(), "加倍");
        until(() -> rival.last("twoBeefDouble") != null);
        // The rival answers the doubling round with a frame of its own so the round can settle.
        rival.send("{\"t\":\"twoBeefDouble\",\"rid\":\"" + invited.get("rid").getAsString() + "\",\"bout\":1,\"times\":-1}");

        // 300 tuition, three times for bull-bull, twice for the double.
        until(() -> "6800".equals(((TextView) activity.findViewById(R.id.user_coin_num)).getText().toString()));
        assertEquals("+1800", ((TextView) activity.findViewById(R.id.user_coin_num_change)).getText().toString());
        assertEquals("2800", ((TextView) activity.findViewById(R.id.user_point_num)).getText().toString());
        assertEquals(6_800, server.balance(me.getUserId())[0]);
        assertEquals(3_200, server.balance(rivalId)[0]);
    }

    /** A player invited from another phone sees the invitation on the screen they are on and, accepting it, enters the fight. */
    @Test
    public void anInvitedPlayerAcceptsAndEntersTheFight() {
        StandInServer server = AppTestSupport.server();
        User me = AppTestSupport.logIn("13940003021", "应战者");
        int creatorId = server.seedUser("13940003022", "邀请人");
        ActivityController<MainTabPageActivity> tabs = Robolectric.buildActivity(MainTabPageActivity.class,
                MainTabPageActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().visible();
        try {
            // Frames from the peer can only reach this user once his socket is up.
            until(() -> server.socketConnected(me.getUserId()));
            rival = SocketPeer.connect(server, creatorId);
            // Entering the game makes the server answer with the room id used in the next frames.
            rival.send("{\"t\":\"game13entergame\"}");
            until(() -> rival.last("game13entergame") != null);
            String rid = rival.last("game13entergame").get("rid").getAsString();
            // The creator sets a tuition of 300 and role 1 before inviting.
            rival.send("{\"t\":\"game13setting\",\"rid\":\"" + rid + "\",\"guide\":300,\"role\":1}");
            rival.send("{\"t\":\"game13inviteuser\",\"rid\":\"" + rid + "\",\"invitedUserId\":" + me.getUserId() + "}");
            // The invitation dialog appears over the main tabs, without opening the versus screen
            // first.
            until(() -> ShadowDialog.getLatestDialog() instanceof FightInvitedHandlerDialog);
            ViewTexts.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "接受");
            until(() -> rival.last("game13invitehandler") != null);
            assertEquals(1, rival.last("game13invitehandler").get("result").getAsInt());
            // Accepting sends result 1 back to the creator and starts the versus screen from the
            // tabs.
            until(() -> shadowOf(tabs.get()).peekNextStartedActivity() != null);
            assertEquals(FightingActivity.class.getName(), shadowOf(tabs.get()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The tabs screen is local to this test, so it is left here rather than in leave().
            GameRoomTestSupport.leave(tabs);
        }
    }
}
