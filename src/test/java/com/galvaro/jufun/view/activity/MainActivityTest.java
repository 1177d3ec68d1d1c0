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
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.view.fragment.SplashFragment;
import com.galvaro.jufun.view.fragment.WelcomeFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void nobodyLoggedInSeesTheLoginChoices() {
        KratosApplication.setUserData(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof WelcomeFragment);
        assertTrue(activity.findViewById(R.id.login_phone).isShown());
        assertTrue(activity.findViewById(R.id.login_qq).isShown());
    }

    @Test
    public void qqSignInThatIsCancelledLogsNobodyIn() {
        KratosApplication.setUserData(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.login_qq).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertNull(KratosApplication.getUserData());
        assertNull(Config.getUser());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loggedInUserGoesFromTheSplashToTheMainTabs() {
        AppTestSupport.logIn("13800000001", "主播");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof SplashFragment);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cachedSplashShowsItsImageAndSkipCountdownThenTheMainTabs() {
        AppTestSupport.logIn("13910000001", "开屏");
        String photo = AppTestSupport.server().url() + "guide/1391.png";
        AppTestSupport.server().seedSplash(photo, 2, 0, "");
        // The first launch has nothing cached: it moves straight on and caches GET guide/pages.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> Config.getSplash() != null);
        shadowOf(first).getNextStartedActivity();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.getNavigator());
        TextView skip = activity.findViewById(R.id.show_time);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("跳过开屏 2秒", skip.getText().toString());
        assertTrue(((SimpleDraweeView) activity.findViewById(R.id.splash_bg)).hasController());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("跳过开屏 1秒", skip.getText().toString());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
