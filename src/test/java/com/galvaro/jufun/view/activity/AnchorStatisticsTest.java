package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ViewTexts.click;
import static com.galvaro.jufun.ViewTexts.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AnchorStatisticsTest {

    @Test
    public void todaysBroadcastShowsInTheStatisticsAndPaysTheAnchorTask() {
        StandInServer s = server();
        int me = AppTestSupport.logIn("13970000070", "social统计主播").getUserId();
        s.setBalance(me, 0, 0, 0);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        s.seedBroadcast(me, "social早场", today.getTimeInMillis(), 45, 120);
        s.seedAnchorTask(1, "social直播满30分钟", 30, 100);

        // GET /user/stat/main: today's blue diamonds; today's card opens the day (GET /user/stat/day).
        Activity stats = Robolectric.buildActivity(LiveStatisticsActivity.class).setup().get();
        TextView income = stats.findViewById(R.id.textview_today_income);
        waitFor(() -> "120.0".equals(income.getText().toString()));
        click(stats.getWindow().getDecorView(), stats.getString(R.string.today));
        Intent next = shadowOf(stats).getNextStartedActivity();
        assertEquals(LiveStatisticsDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity day = Robolectric.buildActivity(LiveStatisticsDetailActivity.class, next).setup().get();
        TextView minutes = day.findViewById(R.id.textview_duration_munites);
        waitFor(() -> "45".equals(minutes.getText().toString()));
        assertEquals("120", ((TextView) day.findViewById(R.id.textview_meipiao_count)).getText().toString());

        // The task screen (GET /user/stat/task): the task is done; its reward is drawn (POST /user/stat/dotask).
        stats.findViewById(R.id.layout_task).performClick();
        Activity tasks = Robolectric.buildActivity(LiveTaskCenterActivity.class, shadowOf(stats).getNextStartedActivity()).setup().get();
        waitFor(() -> find(tasks.getWindow().getDecorView(), tasks.getString(R.string.receive_task)) != null);
        find(tasks.getWindow().getDecorView(), tasks.getString(R.string.receive_task)).performClick();
        waitFor(() -> s.balance(me)[0] == 100);
    }
}
