package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ViewTexts.click;
import static com.galvaro.jufun.view.activity.Screens.next;
import static com.galvaro.jufun.view.activity.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.ConfigType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.WechatPayEvent;
import com.galvaro.jufun.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * My income and its withdrawal records; binding a phone (SMS code) and WeChat,
 * which the withdrawal asks for; the withdrawal of today's income to WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void incomeBindAPhoneAndWithdraw() {
        // signed up with neither a phone nor WeChat
        User me = AppTestSupport.logIn(null, "主播收入");
        // the withdrawal rules from the home page's more menu, before any 提现: the server's
        // settings came with the main tabs
        Intent rules = Screens.fromMoreMenu("提现说明", WithdrawIntroActivity.class);
        waitFor(() -> Config.getServerConfig(ConfigType.WITHDRAW_DES) != null);
        Activity intro = Robolectric.buildActivity(WithdrawIntroActivity.class, rules).setup().get();
        assertEquals("提现说明", ((TextView) intro.findViewById(R.id.header_bar_title_text)).getText().toString());
        assertTrue(((TextView) intro.findViewById(R.id.withdraw_intro_content)).getText().toString().contains("提现"));
        server().seedHandsel(server().seedUser("13960000042", "粉丝"), me.getUserId(), 300);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> "300".equals(((TextView) profile.findViewById(R.id.textview_profit_count)).getText().toString()));

        profile.findViewById(R.id.layout_profit).performClick();
        Activity income = next(profile);
        waitFor(() -> "300".equals(((TextView) income.findViewById(R.id.income_num)).getText().toString()));
        income.findViewById(R.id.header_bar_more_operation).performClick();
        Activity records = next(income);
        waitFor(() -> records.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);

        // 提现: the server's settings are loaded and its withdrawal page opens
        click(income.getWindow().getDecorView(), "提现");
        waitFor(() -> shadowOf(income).peekNextStartedActivity() != null);
        Activity page = next(income);
        assertEquals(server().url() + "enchashment?token=" + Config.getUserToken(),
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        // bind a phone from the settings: PreBind, then the SMS code
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getCallingIntent(RuntimeEnvironment.getApplication(), null, 0)).setup().get();
        row((RecyclerView) settings.findViewById(R.id.setting_recyclerview), "绑定手机号").performClick();
        Activity preBind = next(settings);
        preBind.findViewById(R.id.pre_bind_confirm).performClick();
        Activity bind = next(preBind);
        ((EditText) bind.findViewById(R.id.bind_phone_num_et)).setText("13960000041");
        View getCode = bind.findViewById(R.id.bind_phone_get_security_code_tv);
        getCode.performClick();
        waitFor(() -> !getCode.isEnabled());
        ((EditText) bind.findViewById(R.id.bind_phone_security_code_et)).setText(server().smsCode("13960000041"));
        bind.findViewById(R.id.bind_phone_action_tv).performClick();
        waitFor(() -> "13960000041".equals(server().user(me.getUserId()).getPhoneNum()));
        assertEquals("13960000041", KratosApplication.getUserData().getPhoneNum());
        assertTrue(bind.isFinishing());
        // the income page hears of the bind and asks for WeChat, where today's 3 yuan (300 美票) go
        waitFor(() -> "请先绑定微信".equals(ShadowToast.getTextOfLatestToast()));
        server().seedWeChatAccount("wx-income-1", "wx-open-41", "微信收入", server().url() + "third/head.png");
        AppTestSupport.installWeChat();
        Activity bindWeChat = next(income);
        bindWeChat.findViewById(R.id.pre_bind_confirm).performClick();
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-income-1";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);
        waitFor(bindWeChat::isFinishing);

        // bound to both, the income page opens the withdrawal of today's 3 yuan to WeChat
        waitFor(() -> shadowOf(income).peekNextStartedActivity() != null);
        Activity withdraw = next(income);
        assertEquals("3.00", ((TextView) withdraw.findViewById(R.id.withdraw_num)).getText().toString());
        assertEquals("提现到微信：微信收入", ((TextView) withdraw.findViewById(R.id.to_wechat_id)).getText().toString());
        withdraw.findViewById(R.id.withdraw_confirm).performClick();
        waitFor(() -> "提现完成".equals(((TextView) withdraw.findViewById(R.id.header_bar_title_text)).getText().toString()));
        assertEquals("3.00", ((TextView) withdraw.findViewById(R.id.withdraw_num)).getText().toString());
        assertEquals(0, server().balance(me.getUserId())[2]);

        // the record page (no starter) opens too
        Robolectric.buildActivity(WithdrawRecordActivity.class,
                WithdrawRecordActivity.getCallingIntent(income)).setup();
    }

    /** Stands where the recharge screens hear of a withdrawal paid out. */
    public static class PaidOut {
        int count;

        @Subscribe
        public void onPaid(WechatPayEvent event) {
            count++;
        }
    }

    @Test
    public void aWithdrawalAnsweredAfterTheScreenIsLeftOrStopped() {
        User me = AppTestSupport.logIn("13950000110", "离开提现");
        PaidOut paidOut = new PaidOut();
        EventBus.getDefault().register(paidOut);
        try {
            // back while the request is out: the answer finds the screen gone and is still told
            server().setBalance(me.getUserId(), 0, 0, 300);
            ActivityController<WithdrawActivity> left = withdrawal();
            left.get().findViewById(R.id.withdraw_confirm).performClick();
            left.pause().stop().destroy();
            waitFor(() -> paidOut.count == 1);
            assertEquals(0, server().balance(me.getUserId())[2]);

            // home while the request is out: back on the screen, the withdrawal shows as done
            server().setBalance(me.getUserId(), 0, 0, 300);
            ActivityController<WithdrawActivity> away = withdrawal();
            away.get().findViewById(R.id.withdraw_confirm).performClick();
            away.pause().stop().saveInstanceState(new Bundle());
            waitFor(() -> paidOut.count == 2);
            away.restart().resume();
            assertEquals("提现完成", ((TextView) away.get().findViewById(R.id.header_bar_title_text)).getText().toString());
        } finally {
            EventBus.getDefault().unregister(paidOut);
        }
    }

    private static ActivityController<WithdrawActivity> withdrawal() {
        return Robolectric.buildActivity(WithdrawActivity.class, WithdrawActivity.getCallingIntent(
                RuntimeEnvironment.getApplication(), 3, 0)).setup();
    }
}
