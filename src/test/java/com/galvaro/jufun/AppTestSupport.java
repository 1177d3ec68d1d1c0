package com.galvaro.jufun;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.PackageInfo;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.sp.Config;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/**
 * Test support: one server stand-in for the JVM (the app reads its address when its data classes
 * load), a seeded user logged in the way the login screens leave it, the pause of the screen a
 * next one is started from, and a wait for work that finishes on other threads.
 */
public final class AppTestSupport {

    private static StandInServer server;

    private AppTestSupport() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            server.useAsAppServers();
        }
        return server;
    }

    /**
     * Seeds a user and saves the login as BindPhonePresenter does after POST phone.
     */
    public static User logIn(String phone, String nick) {
        int userId = server().seedUser(phone, nick);
        User user = new User.Builder().setUserId(userId).setNickName(nick).build();
        Config.saveUserToken(server().tokenFor(userId));
        Config.saveUser(user);
        Config.saveUserDetail(null);
        KratosApplication.setUserData(user);
        return user;
    }

    /** Puts WeChat on the phone, as the app's WeChat sign-in and bind check for it. */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Pauses the screen a next one is started from, as Android does before the next resumes. */
    public static void pause(Activity under) {
        if (ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(under) == Stage.RESUMED) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(under);
        }
    }

    /**
     * Runs the main looper (and its clock) until the condition holds, for at most 10 s of real time.
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        } catch (RuntimeException | AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper();
    }
}
