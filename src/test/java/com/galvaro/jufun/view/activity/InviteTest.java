package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ViewTexts.click;
import static com.galvaro.jufun.ViewTexts.find;
import static com.galvaro.jufun.ViewTexts.shown;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Test
    public void diamondsOfAnInvitedFriendAreCollectedOnce() {
        StandInServer s = server();
        int friend = s.seedUser("13970000081", "social好友");
        int me = AppTestSupport.logIn("13970000080", "social邀请人").getUserId();
        s.setBalance(me, 0, 0, 0);
        s.seedInvite(me, friend, 50);
        s.seedInviteRules("social每邀请一位好友得钻石", "social好友须是新用户");

        // From the home page's more menu, POST userInvite/page: the invited friend, waiting to be collected.
        Activity invite = Robolectric.buildActivity(InviteActivity.class, Screens.fromMoreMenu("邀请好友", InviteActivity.class)).setup().get();
        View screen = invite.getWindow().getDecorView();
        waitFor(() -> shown(screen).contains("social好友"));
        TextView total = invite.findViewById(R.id.textview_total_profit);
        assertEquals("0", total.getText().toString());

        // Collecting: POST userInvite/getDiamond adds the diamonds; the row no longer offers it.
        View collect = find(screen, "获得50钻石");
        click(screen, "获得50钻石");
        waitFor(() -> "50".equals(total.getText().toString()));
        assertEquals(50, s.balance(me)[1]);
        waitFor(() -> !collect.isShown());

        // 邀请微信好友 shares the invite link (weixinUrl) to WeChat, which this phone lacks.
        click(screen, "邀请微信好友");
        waitFor(() -> "尚未安装微信!".equals(ShadowToast.getTextOfLatestToast()));

        // "规则" opens the rules (GET userInvite/rules).
        click(screen, "规则");
        assertEquals(Arrays.asList("social每邀请一位好友得钻石", "social好友须是新用户"),
                shown(ShadowDialog.getLatestDialog().findViewById(R.id.layout_rule)));
    }
}
