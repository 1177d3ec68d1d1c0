package com.galvaro.jufun.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.event.WechatAuthResponseEvent;
import com.galvaro.jufun.event.WechatPayEvent;
import com.galvaro.jufun.view.activity.MainActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The screens WeChat answers: a sign-in answer and a payment answer reach the app as events; the
 * sign-in from the login choices of a fresh start goes on to WeChat's API and the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryTest {

    /** Stands where the login and recharge presenters subscribe. */
    public static class Listener {
        WechatAuthResponseEvent auth;
        WechatPayEvent pay;

        @Subscribe
        public void onAuth(WechatAuthResponseEvent event) {
            auth = event;
        }

        @Subscribe
        public void onPay(WechatPayEvent event) {
            pay = event;
        }
    }

    private final Listener listener = new Listener();

    @Before
    public void listen() {
        EventBus.getDefault().register(listener);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(listener);
    }

    @Test
    public void signInAnswerIsPosted() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = 0;
        answer.code = "auth-code-1";
        entry.onResp(answer);
        assertEquals(0, listener.auth.getErrCode());
        assertEquals("auth-code-1", listener.auth.getCode());
        assertNull(listener.pay);
    }

    @Test
    public void payAnswerIsPostedAsWeChatPay() {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        assertTrue("the main app leaves the answer to its recharge screens", entry.isFinishing());
        entry.onResp(new SendAuth.Resp());
        assertNull("not a payment answer", listener.pay);

        BaseResp cancelled = new BaseResp() {
            @Override
            public int getType() {
                return 5;
            }
        };
        cancelled.errCode = -2;
        entry.onResp(cancelled);
        assertEquals(-2, listener.pay.getErrorCode());
        assertEquals(0, listener.pay.getBuyType());
        assertNull(listener.auth);
    }

    @Test
    public void weChatSignInAtAFreshStartGoesOnToTheServer() {
        StandInServer server = AppTestSupport.server();
        KratosApplication.setUserData(null);
        server.seedWeChatAccount("fresh-1", "wx-fresh-1", "微信", server.url() + "third/head.png");
        AppTestSupport.installWeChat();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.login_wechat).performClick();

        // WeChat answers with a code: the app asks WeChat's API for the user (no API call has run
        // before), then the upload token for the user's picture, then logs in.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = 0;
        answer.code = "fresh-1";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);
        AppTestSupport.waitFor(() -> server.asked("POST third/login"));
    }
}
