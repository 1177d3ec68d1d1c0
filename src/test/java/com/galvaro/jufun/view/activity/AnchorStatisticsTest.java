/*
 * Walks an anchor's statistics screens against server data seeded for the logged-in user. That
 * data is broadcasts with minutes and blue diamonds, and anchor tasks with a minute target and a
 * reward. Each screen is built with Robolectric from the intent the previous screen started. Each
 * check waits with waitFor, because the screens fill from server replies. Texts are compared
 * exactly, so formats matter: summary totals show one decimal, while rows and day or month pages
 * show whole numbers.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ViewTexts.click;
import static com.galvaro.jufun.ViewTexts.find;
import static com.galvaro.jufun.ViewTexts.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.LiveTaskCenterItemView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AnchorStatisticsTest {

    /** The labels of a row's minutes, new fans and blue diamonds. */
    private static final String MINUTES = "直播时长（分钟）", FANS = "新增粉丝", DIAMONDS = "收获蓝钻";

    @Test
    public void todaysBroadcastShowsInTheStatisticsAndPaysTheAnchorTask() {
        StandInServer s = server();
        int me = AppTestSupport.logIn("13970000070", "social统计主播").getUserId();
        // The balance starts at 0, so only the task reward can bring the first figure to 100.
        s.setBalance(me, 0, 0, 0);
        Calendar today = Calendar.getInstance();
        // Starting the broadcast at midnight today keeps it inside today's figures whatever hour
        // the test runs.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        // With 45 minutes and 120 diamonds, task 1 (30 minutes, reward 100) is met and task 2 (120
        // minutes, reward 300) is not.
        s.seedBroadcast(me, "social早场", today.getTimeInMillis(), 45, 120);
        s.seedAnchorTask(1, "social直播满30分钟", 30, 100);
        s.seedAnchorTask(2, "social直播满两小时", 120, 300, "social当天直播累计满两小时", "social奖励当天领取");

        // From the home page's more menu, GET /user/stat/main: today's blue diamonds; today's card
        // opens the day (GET /user/stat/day).
        Activity stats = Robolectric.buildActivity(LiveStatisticsActivity.class,
                Screens.fromMoreMenu("直播统计", LiveStatisticsActivity.class)).setup().get();
        TextView income = stats.findViewById(R.id.textview_today_income);
        // The 120 diamonds read 120.0 on the summary card but 120 on the day page.
        waitFor(() -> "120.0".equals(income.getText().toString()));
        click(stats.getWindow().getDecorView(), stats.getString(R.string.today));
        Intent next = shadowOf(stats).getNextStartedActivity();
        assertEquals(LiveStatisticsDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity day = Robolectric.buildActivity(LiveStatisticsDetailActivity.class, next).setup().get();
        TextView minutes = day.findViewById(R.id.textview_duration_munites);
        waitFor(() -> "45".equals(minutes.getText().toString()));
        assertEquals("120", ((TextView) day.findViewById(R.id.textview_meipiao_count)).getText().toString());

        // The task screen (GET /user/stat/task): the task is done; its reward is drawn (POST /user/stat/dotask).
        click(stats.getWindow().getDecorView(), "主播任务");
        Activity tasks = Robolectric.buildActivity(LiveTaskCenterActivity.class, shadowOf(stats).getNextStartedActivity()).setup().get();
        waitFor(() -> find(tasks.getWindow().getDecorView(), tasks.getString(R.string.receive_task)) != null);
        find(tasks.getWindow().getDecorView(), tasks.getString(R.string.receive_task)).performClick();
        // Drawing task 1's reward raises the first balance figure from 0 to 100.
        waitFor(() -> s.balance(me)[0] == 100);
        // A task not done yet shows its rules.
        View row = find(tasks.getWindow().getDecorView(), "social直播满两小时");
        // find returns the title's own view; climbing parents reaches the task row that holds the
        // status view.
        while (!(row instanceof LiveTaskCenterItemView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.textview_task_status).performClick();
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .containsAll(Arrays.asList("social当天直播累计满两小时", "social奖励当天领取")));
    }

    @Test
    public void broadcastMonthsAreListedAndAMonthOpensItsDays() {
        StandInServer s = server();
        int me = AppTestSupport.logIn("13970000071", "social月度主播").getUserId();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        // This month has 45 minutes and 120 diamonds; last month gets day 3 (60 minutes, 200
        // diamonds) and day 10 (30 minutes, 50 diamonds).
        s.seedBroadcast(me, "social本月场", day.getTimeInMillis(), 45, 120);
        String thisMonth = new SimpleDateFormat("yyyy-MM", Locale.US).format(day.getTime());
        // Stepping back a month before setting the day keeps days 3 and 10 valid in any month.
        day.add(Calendar.MONTH, -1);
        day.set(Calendar.DAY_OF_MONTH, 3);
        s.seedBroadcast(me, "social三号场", day.getTimeInMillis(), 60, 200);
        day.set(Calendar.DAY_OF_MONTH, 10);
        s.seedBroadcast(me, "social十号场", day.getTimeInMillis(), 30, 50);
        // Formatted after the last change; both of last month's days share this yyyy-MM text.
        String lastMonth = new SimpleDateFormat("yyyy-MM", Locale.US).format(day.getTime());

        // The "all" card opens the months (GET user/stat/all), newest first, each with its minutes and diamonds.
        Activity stats = Robolectric.buildActivity(LiveStatisticsActivity.class).setup().get();
        TextView all = stats.findViewById(R.id.textview_all_income);
        // The all-time total is 120 + 200 + 50 = 370, shown with one decimal.
        waitFor(() -> "370.0".equals(all.getText().toString()));
        click(stats.getWindow().getDecorView(), stats.getString(R.string.all_text));
        Activity months = Robolectric.buildActivity(LiveStatisticsListActivity.class, shadowOf(stats).getNextStartedActivity()).setup().get();
        View list = months.getWindow().getDecorView();
        waitFor(() -> shown(list).contains(lastMonth));
        // Rows read in display order: month, minutes, label, fans (0, since no follows are
        // seeded), label, diamonds, label. Last month sums to 60 + 30 = 90 minutes and 200 + 50 =
        // 250 diamonds.
        assertEquals(Arrays.asList(thisMonth, "45", MINUTES, "0", FANS, "120", DIAMONDS, lastMonth, "90", MINUTES, "0", FANS, "250", DIAMONDS),
                shown(months.findViewById(R.id.live_feed_recyclerview)));

        // A month (GET /user/stat/month) totals its broadcasts and lists its days, newest first.
        click(list, lastMonth);
        Intent next = shadowOf(months).getNextStartedActivity();
        assertEquals(LiveStatisticsDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity month = Robolectric.buildActivity(LiveStatisticsDetailActivity.class, next).setup().get();
        TextView minutes = month.findViewById(R.id.textview_duration_munites);
        waitFor(() -> "90".equals(minutes.getText().toString()));
        assertEquals("250", ((TextView) month.findViewById(R.id.textview_meipiao_count)).getText().toString());
        // Days are listed as yyyy-MM-dd, with day 10 before day 3, each with its own figures.
        assertEquals(Arrays.asList(lastMonth + "-10", "30", MINUTES, "0", FANS, "50", DIAMONDS, lastMonth + "-03", "60", MINUTES, "0", FANS, "200", DIAMONDS),
                shown(month.findViewById(R.id.layout_parent)));
    }
}
