package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ViewTexts.find;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SignInAndTasksTest {

    @Test
    public void signingInPaysOnceADayAndADoneTaskPaysItsReward() {
        StandInServer s = server();
        int me = AppTestSupport.logIn("13970000060", "social签到").getUserId();
        s.setBalance(me, 0, 0, 0);

        // Day one of the sign-in shows its award (GET sign/award/list, user/can/sign) and pays it.
        Activity sign = Robolectric.buildActivity(SignTodayForCoinActivity.class).setup().get();
        TextView today = sign.findViewById(R.id.sign_for_coin_today);
        waitFor(() -> "100".equals(today.getText().toString()));
        sign.findViewById(R.id.layout_sign).performClick();
        waitFor(() -> s.balance(me)[0] == 100);

        // Once the count-down is over the button says so, and signing again is refused.
        TextView button = sign.findViewById(R.id.sign_btn);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitFor(() -> sign.getString(R.string.fetch_coined).equals(button.getText().toString()));
        sign.findViewById(R.id.layout_sign).performClick();
        assertEquals(sign.getString(R.string.signed_today), ShadowToast.getTextOfLatestToast());
        assertEquals(100, s.balance(me)[0]);

        // Task centre: a done task offers its reward (GET user/task/center/draw).
        s.seedTask(13991, 3, "social看直播十分钟", 10, 50, me, 10);
        Activity tasks = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        waitFor(() -> find(tasks.getWindow().getDecorView(), tasks.getString(R.string.receive_task)) != null);
        find(tasks.getWindow().getDecorView(), tasks.getString(R.string.receive_task)).performClick();
        waitFor(() -> s.score(me) == 50);
    }
}
