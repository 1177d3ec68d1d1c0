package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.view.activity.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Binding rules: binding a phone needs the code sent to it and a phone no one else has; WeChat
 * binds when installed, the Weibo sign-in fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindRulesTest {

    @Test
    public void aPhoneIsBoundOnlyWithItsCodeAndOnlyOnce() {
        User me = AppTestSupport.logIn(null, "无手机");
        server().seedUser("13960000081", "已有此号");
        Activity bind = next(start(PreBindActivity.BindType.PHONE, R.id.pre_bind_confirm));
        EditText phone = bind.findViewById(R.id.bind_phone_num_et);
        EditText code = bind.findViewById(R.id.bind_phone_security_code_et);

        phone.setText("13960000081");
        code.setText("1234");
        bind.findViewById(R.id.bind_phone_action_tv).performClick();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        // a phone another account has is refused even with its code
        View getCode = bind.findViewById(R.id.bind_phone_get_security_code_tv);
        getCode.performClick();
        waitFor(() -> !getCode.isEnabled());
        code.setText(server().smsCode("13960000081"));
        bind.findViewById(R.id.bind_phone_action_tv).performClick();
        waitFor(() -> "this phone is bound to another account".equals(ShadowToast.getTextOfLatestToast()));

        // a code not sent to this phone is refused
        phone.setText("13960000080");
        bind.findViewById(R.id.bind_phone_action_tv).performClick();
        waitFor(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server().user(me.getUserId()).getPhoneNum());
    }

    @Test
    public void weChatAndWeiboSignInDoNotBind() {
        AppTestSupport.logIn("13960000082", "三方");
        start(PreBindActivity.BindType.WECHAT, R.id.pre_bind_confirm);
        assertEquals("你还没有安装微信", ShadowToast.getTextOfLatestToast());
        // the Weibo sign-in reports a cancel: the bind screen closes unbound
        Activity weibo = start(PreBindActivity.BindType.WEIBO, R.id.pre_bind_confirm);
        assertTrue(weibo.isFinishing());
    }

    @Test
    public void anInstalledWeChatBindsTheAccount() {
        User me = AppTestSupport.logIn("13960000083", "绑微信");
        server().seedWeChatAccount("wx-bind-1", "wx-open-83", "微信号", server().url() + "third/head.png");
        AppTestSupport.installWeChat();
        Activity preBind = start(PreBindActivity.BindType.WECHAT, R.id.pre_bind_confirm);
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-bind-1";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);
        waitFor(preBind::isFinishing);
        assertEquals(1, server().user(me.getUserId()).getBindWeixin());
        // The account's WeChat name, which the withdrawal page prints, comes back with GET user.
        assertEquals("微信号", server().user(me.getUserId()).getWeixinName());
    }

    /** PreBindActivity as Navigator.navigateToPreBind opens it, with its confirm button tapped. */
    private static Activity start(PreBindActivity.BindType type, int confirm) {
        Activity preBind = Robolectric.buildActivity(PreBindActivity.class,
                PreBindActivity.getCallingIntent(RuntimeEnvironment.getApplication(), type)).setup().get();
        preBind.findViewById(confirm).performClick();
        return preBind;
    }
}
