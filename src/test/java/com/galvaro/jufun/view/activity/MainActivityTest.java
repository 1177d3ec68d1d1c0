/*
 * Starts MainActivity in several login states and checks which screen it leads to. With nobody
 * logged in, it shows WelcomeFragment; a cancelled QQ sign-in changes nothing. QQ and WeChat
 * sign-ins, fed through the SDK test hooks and WXEntryActivity.onResp, end on RecommendActivity
 * for a new user and on MainTabPageActivity for a returning one. A failing login call closes the
 * progress dialog with a toast. A logged-in user passes through SplashFragment, and a cached
 * splash first shows its picture and a countdown. The user data, Config and the server persist
 * between tests, so several tests clear the user and destroy the activities they start through
 * loggedOutStart and nextScreen.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClientRequestDef;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.view.fragment.SplashFragment;
import com.galvaro.jufun.view.fragment.WelcomeFragment;
import com.galvaro.jufun.wxapi.WXEntryActivity;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void nobodyLoggedInSeesTheLoginChoices() {
        // Clearing the in-memory user is what sends MainActivity down the welcome path instead of
        // the splash.
        KratosApplication.setUserData(null);
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = start.get();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof WelcomeFragment);
        assertTrue(activity.findViewById(R.id.login_phone).isShown());
        assertTrue(activity.findViewById(R.id.login_qq).isShown());
        // Closed, so its login screen does not answer the next test's sign-ins too.
        start.pause().stop().destroy();
    }

    @Test
    public void qqSignInThatIsCancelledLogsNobodyIn() {
        KratosApplication.setUserData(null);
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = start.get();
        activity.findViewById(R.id.login_qq).performClick();
        // Runs the tasks posted by the click, so the cancellation has been handled before anything
        // is asserted.
        ShadowLooper.idleMainLooper();
        // The progress dialog opened for the sign-in must be closed again, not left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A cancelled sign-in must start no screen and store no user, neither in memory nor in
        // Config.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertNull(KratosApplication.getUserData());
        assertNull(Config.getUser());
        assertFalse(activity.isFinishing());
        start.pause().stop().destroy();
    }

    @Test
    public void qqAndWeChatSignInsLandANewUserWithoutAPhoneOnTheRecommendations() throws Exception {
        StandInServer s = AppTestSupport.server();
        // The avatar URL points at the server, so the app's download of the picture goes there
        // too.
        String head = s.url() + "third/head.png";
        // QQ: its SDK hands back the sign-in and the account (the picture is uploaded again, GET
        // user/photo/token before any login).
        Tencent.setSignInForTest(new JSONObject().put("openid", "qq-open-1").put("access_token", "qq-token").put("expires_in", 7776000));
        UserInfo.setUserInfoForTest(new JSONObject().put("ret", 0).put("nickname", "扣扣新人").put("gender", "女").put("figureurl_qq_2", head));
        ActivityController<MainActivity> start = loggedOutStart();
        start.get().findViewById(R.id.login_qq).performClick();
        // nextScreen waits for the started screen and closes this start, so its login screen does
        // not also answer the WeChat sign-in below.
        assertEquals(RecommendActivity.class.getName(), nextScreen(start));
        User qq = s.user(KratosApplication.getUserData().getUserId());
        assertEquals("扣扣新人", qq.getNickName());
        // The avatar is a URL beginning with the jufun.image.url system property; cutting that
        // prefix off leaves the key the server filed the upload under.
        assertNotNull(s.uploaded(qq.getAvatar().substring(System.getProperty("jufun.image.url").length())));

        // WeChat: its answer comes through WXEntryActivity; the app asks WeChat's API for the account.
        s.seedWeChatAccount("wx-code-1", "wx-open-1", "微信新人", head);
        AppTestSupport.installWeChat();
        start = loggedOutStart();
        start.get().findViewById(R.id.login_wechat).performClick();
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-code-1";
        // Calling onResp on a freshly built WXEntryActivity delivers the answer the way WeChat
        // would; its code matches the account seeded above.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);
        assertEquals(RecommendActivity.class.getName(), nextScreen(start));
        assertEquals("微信新人", KratosApplication.getUserData().getNickName());
        // The server's record for this user has no phone number.
        assertNull(s.user(KratosApplication.getUserData().getUserId()).getPhoneNum());
        // Signing in again, the same user goes to the main tabs.
        start = loggedOutStart();
        start.get().findViewById(R.id.login_wechat).performClick();
        // The same answer, and so the same code and account, reaches an existing user this time,
        // which is why the destination differs.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);
        assertEquals(MainTabPageActivity.class.getName(), nextScreen(start));

        // Such a user has no phone yet: the settings row offers to bind one.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getCallingIntent(RuntimeEnvironment.getApplication(), null, 0)).setup().get();
        // The row is picked out by its label text and tapped to check where it leads.
        Screens.row(settings.findViewById(R.id.setting_recyclerview), "绑定手机号").performClick();
        assertEquals(PreBindActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qqSignInWhoseLoginCallFailsClosesTheProgressAndSaysSo() throws Exception {
        String head = AppTestSupport.server().url() + "third/head.png";
        Tencent.setSignInForTest(new JSONObject().put("openid", "qq-open-2").put("access_token", "qq-token").put("expires_in", 7776000));
        UserInfo.setUserInfoForTest(new JSONObject().put("ret", 0).put("nickname", "断网").put("gender", "男").put("figureurl_qq_2", head));
        // Kept so the finally block can put the shared static back; otherwise every later test
        // would log in against the failing address.
        String loginUrl = DataClientRequestDef.BASE_URL_LOGIN;
        // Nothing listens there, so the login call fails with a network error.
        DataClientRequestDef.BASE_URL_LOGIN = "http://127.0.0.1:1/";
        ActivityController<MainActivity> start = loggedOutStart();
        try {
            start.get().findViewById(R.id.login_qq).performClick();
            // The progress dialog closes only after the login call has failed, so the wait
            // precedes the toast check.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(start.get().getString(R.string.net_connect_error_title), ShadowToast.getTextOfLatestToast());
            assertNull(KratosApplication.getUserData());
        } finally {
            // Restored even when an assertion fails, and before the activity is destroyed.
            DataClientRequestDef.BASE_URL_LOGIN = loginUrl;
            start.pause().stop().destroy();
        }
    }

    /**
     * Clears the in-memory user and overwrites the saved token, since both are shared with earlier
     * tests.
     */
    private static ActivityController<MainActivity> loggedOutStart() {
        KratosApplication.setUserData(null);
        Config.saveUserToken("");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The screen the start went on to; the start is then closed (its login screen stops listening). */
    private static String nextScreen(ActivityController<MainActivity> start) {
        // peek leaves the intent in place; it is consumed only after the destroy, so the login
        // screen stops listening first while the recorded intent is still read afterwards.
        waitFor(() -> shadowOf(start.get()).peekNextStartedActivity() != null);
        start.pause().stop().destroy();
        return shadowOf(start.get()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedInUserGoesFromTheSplashToTheMainTabs() {
        // logIn leaves a user in place, so MainActivity shows the splash instead of the welcome
        // screen.
        AppTestSupport.logIn("13800000001", "主播");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof SplashFragment);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabPageActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishes itself once it has handed over to the main tabs.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cachedSplashShowsItsImageAndSkipCountdownThenTheMainTabs() {
        AppTestSupport.logIn("13910000001", "开屏");
        String photo = AppTestSupport.server().url() + "guide/1391.png";
        // The countdown asserted below starts at 2, the same number seeded here.
        AppTestSupport.server().seedSplash(photo, 2, 0, "");
        // The first launch has nothing cached: it moves straight on and caches GET guide/pages.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the first launch to fetch and cache the splash; only the second launch has it
        // to show.
        waitFor(() -> Config.getSplash() != null);
        // Takes the first launch's started intent off the record, so the later check that nothing
        // has started yet is not met by it.
        shadowOf(first).getNextStartedActivity();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.getNavigator());
        TextView skip = activity.findViewById(R.id.show_time);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("跳过开屏 2秒", skip.getText().toString());
        assertTrue(((SimpleDraweeView) activity.findViewById(R.id.splash_bg)).hasController());
        // Three seconds of main-looper time bring the countdown from 2 to 1 and let the layout
        // run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The picture spans the screen (a drawee left to wrap its content measures 1x1).
        assertEquals(activity.getWindow().getDecorView().getWidth(), activity.findViewById(R.id.splash_bg).getWidth());
        assertEquals("跳过开屏 1秒", skip.getText().toString());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // A further three seconds run the countdown out, and the launcher moves on by itself.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
