/*
 * Covers sign-in for coins and the task centres against the test server: the first sign-in pays
 * 100 coins and a second the same day is refused, drawing a finished task adds its reward to the
 * score and the level bar, and the anchor task list survives a trip through the back stack. It
 * also checks that requests sent while DataClient has no service yet still get answers, and that
 * the room's strong box moves coins both ways within what is shown and what the server holds.
 * Screens come from the home page's more menu through Screens.fromMoreMenu, and waits poll server
 * state or view text.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ViewTexts.click;
import static com.galvaro.jufun.ViewTexts.find;
import static com.galvaro.jufun.ViewTexts.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.LiveTaskItem;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.game.GameRoomTestSupport;
import com.galvaro.jufun.view.customview.customDialog.UserAccessStrongBoxDialog;
import com.galvaro.jufun.view.customview.repeatProgress.GiftRepeatProgressBar;
import com.galvaro.jufun.view.fragment.LiveTaskCenterFragment;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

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
public class SignInAndTasksTest {

    @Test
    public void signingInPaysOnceADayAndADoneTaskPaysItsReward() {
        StandInServer s = server();
        int me = AppTestSupport.logIn("13970000060", "social签到").getUserId();
        // Every balance starts at zero, so after signing the first entry holds exactly the award.
        s.setBalance(me, 0, 0, 0);

        // The game list's header opens the sign-in, whose day one shows its award (GET
        // sign/award/list, user/can/sign) and pays it.
        Activity games = Robolectric.buildActivity(GameListActivity.class, Screens.fromMoreMenu("游戏列表", GameListActivity.class)).setup().get();
        // The header's sign-in entry appears only after the list has loaded.
        waitFor(() -> find(games.getWindow().getDecorView(), "签到领游戏币") != null);
        click(games.getWindow().getDecorView(), "签到领游戏币");
        Activity sign = Screens.next(games);
        TextView today = sign.findViewById(R.id.sign_for_coin_today);
        // Day one's award, read from the server, must read 100 before the fetch button is pressed.
        waitFor(() -> "100".equals(today.getText().toString()));
        click(sign.getWindow().getDecorView(), sign.getString(R.string.fetch_coin));
        // balance(me)[0] is the entry set by setBalance's first argument, and it must rise by
        // exactly the award.
        waitFor(() -> s.balance(me)[0] == 100);

        // Once the count-down is over the button says so, and signing again is refused.
        TextView button = sign.findViewById(R.id.sign_btn);
        // Advancing the main looper three seconds runs the count-down out, after which the button
        // reads fetch_coined.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitFor(() -> sign.getString(R.string.fetch_coined).equals(button.getText().toString()));
        click(sign.getWindow().getDecorView(), sign.getString(R.string.fetch_coined));
        // Tapping it now only toasts signed_today; the balance stays at 100, so nothing is paid
        // twice.
        assertEquals(sign.getString(R.string.signed_today), ShadowToast.getTextOfLatestToast());
        assertEquals(100, s.balance(me)[0]);

        // Task centre (from the home page's more menu): a done task offers its reward (GET user/task/center/draw).
        s.seedTask(13991, 3, "social看直播十分钟", 10, 50, me, 10);
        // Of the two seeded tasks, the test expects the first to be ready to draw, adding 50 to
        // the score, and the second still to do, with its rule text.
        s.seedTask(13992, 3, "social读规则", 1, 10, me, 0, "social每天看一次规则");
        Activity tasks = Robolectric.buildActivity(TaskCenterActivity.class, Screens.fromMoreMenu("任务中心", TaskCenterActivity.class)).setup().get();
        View list = tasks.findViewById(R.id.recyclerview_task);
        // The list loads asynchronously, so the receive button is awaited before it is clicked.
        waitFor(() -> find(list, tasks.getString(R.string.receive_task)) != null);
        find(list, tasks.getString(R.string.receive_task)).performClick();
        waitFor(() -> s.score(me) == 50);
        // The row then shows the reward claimed (the experience floats up in its RelativeLayout).
        waitFor(() -> find(list, tasks.getString(R.string.receive_task)) == null);
        // A task still to do with rules to read shows them.
        find(list, tasks.getString(R.string.to_finish)).performClick();
        // The to_finish button opens a dialog that must show the second task's rule text.
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("social每天看一次规则"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxhdpi")
    public void onADenseScreenTheSignedButtonKeepsItsSixteenPointWords() {
        AppTestSupport.logIn("13920000131", "social签过");
        Activity sign = Robolectric.buildActivity(SignTodayForCoinActivity.class).setup().get();
        TextView button = sign.findViewById(R.id.sign_btn);
        waitFor(button::isEnabled);
        // Signing is started by a tap on the layout around the button.
        sign.findViewById(R.id.layout_sign).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitFor(() -> sign.getString(R.string.fetch_coined).equals(button.getText().toString()));
        // getDimension and getTextSize both give pixels at xxhdpi, so the same units are compared,
        // with one pixel allowed for rounding.
        assertEquals(sign.getResources().getDimension(R.dimen.signed_for_coin), button.getTextSize(), 1);
    }

    @Test
    public void aDrawnTaskRewardMovesTheLevelBarOn() {
        StandInServer s = server();
        int me = AppTestSupport.logIn("13920000130", "social经验条").getUserId();
        // Level 1 starts at 0 experience and level 2 at 100, so 50 experience is halfway between
        // them.
        s.seedGrade(1, 0, "social一级", "");
        s.seedGrade(2, 100, "social二级", "");
        s.seedTask(13991, 3, "social看直播十分钟", 10, 50, me, 10);
        // The profile tab stores the user's detail (level 1, no experience) that the bar starts from.
        Activity tabs = Robolectric.buildActivity(MainTabPageActivity.class, MainTabPageActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        tabs.findViewById(R.id.profile_tab).performClick();
        // The bar reads the stored detail and grade table, so both must be present before the task
        // screen is built.
        waitFor(() -> Config.getUserDetail() != null && KratosApplication.getUserGrades() != null);
        AppTestSupport.pause(tabs);

        Activity tasks = Robolectric.buildActivity(TaskCenterActivity.class, Screens.fromMoreMenu("任务中心", TaskCenterActivity.class)).setup().get();
        View list = tasks.findViewById(R.id.recyclerview_task);
        GiftRepeatProgressBar bar = tasks.findViewById(R.id.upgrade_progress);
        waitFor(() -> find(list, tasks.getString(R.string.receive_task)) != null);
        find(list, tasks.getString(R.string.receive_task)).performClick();
        waitFor(() -> find(list, tasks.getString(R.string.receive_task)) == null);
        assertEquals(50, s.score(me));
        // From level 1 at 0, the reward's 50 experience must put the bar's progress at 50.
        assertEquals(50, bar.getProgress());
    }

    /** Asked as the first request of a fresh start, a task's reward, the version checks and the recharge params still go out. */
    @Test
    public void requestsMadeBeforeAnyOtherStillGoOut() {
        StandInServer s = server();
        int me = AppTestSupport.logIn("13990000500", "social先领").getUserId();
        s.seedTask(13995, 3, "social先领任务", 10, 30, me, 10);
        // answers counts callbacks of either kind, success or failure.
        AtomicInteger answers = new AtomicInteger();
        // Nulling DATA_SERVICE before each call makes every one of the four the first request of a
        // fresh start.
        DataClient.DATA_SERVICE = null;
        DataClient.receiveTask(13995, item -> answers.incrementAndGet(), (code, msg, item) -> answers.incrementAndGet());
        DataClient.DATA_SERVICE = null;
        DataClient.checkHappyHouseVersion(v -> answers.incrementAndGet(), (code, msg, v) -> answers.incrementAndGet());
        DataClient.DATA_SERVICE = null;
        DataClient.checkHappyHouseClientVersion(v -> answers.incrementAndGet(), (code, msg, v) -> answers.incrementAndGet());
        DataClient.DATA_SERVICE = null;
        DataClient.getParamInfo(p -> answers.incrementAndGet(), (code, msg, p) -> answers.incrementAndGet());
        // All four calls must call back, whichever way they end.
        waitFor(() -> answers.get() == 4);
        // Failures count too, so the score is what proves the task draw reached the server: the
        // seeded task's 30.
        assertEquals(30, s.score(me));
    }

    /** Two experience rewards drawn in a row on the anchor's task screen both move the level bar on. */
    @Test
    public void twoExperienceRewardsOnTheAnchorTaskScreenAddUp() {
        StandInServer s = server();
        AppTestSupport.logIn("13990000501", "social两份经验");
        s.seedGrade(1, 0, "social一级", "");
        s.seedGrade(2, 100, "social二级", "");
        s.seedAnchorTask(1, "social直播满30分钟", 30, 100);
        // The profile tab stores the user's detail (level 1, no experience) that the bar starts from.
        Activity tabs = Robolectric.buildActivity(MainTabPageActivity.class, MainTabPageActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        tabs.findViewById(R.id.profile_tab).performClick();
        waitFor(() -> Config.getUserDetail() != null && KratosApplication.getUserGrades() != null);
        AppTestSupport.pause(tabs);

        // Built with no intent, the screen loads the anchor's tasks by itself.
        Activity tasks = Robolectric.buildActivity(LiveTaskCenterActivity.class).setup().get();
        waitFor(() -> find(tasks.getWindow().getDecorView(), "social直播满30分钟") != null);
        LiveTaskCenterFragment screen = (LiveTaskCenterFragment) tasks.getFragmentManager().findFragmentById(R.id.container);
        GiftRepeatProgressBar bar = tasks.findViewById(R.id.upgrade_progress);
        // Two EXP rewards, 10 then 20, go straight to the fragment's success handler; the bar must
        // show their sum, 30, not only the last.
        for (int count : new int[] {10, 20}) {
            LiveTaskItem reward = new LiveTaskItem();
            reward.setType(LiveTaskItem.RewardType.EXP.getCode());
            reward.setCount(count);
            screen.updateViewOnReceivedSuccess(reward, null);
        }
        assertEquals(30, bar.getProgress());
    }

    /** Another screen over the anchor's task list, then back: the list's view is made anew and shows its task. */
    @Test
    public void theAnchorTaskListComesBackFromTheBackStack() {
        AppTestSupport.logIn("13950000120", "social回来");
        server().seedAnchorTask(1, "social直播满30分钟", 30, 100);
        Activity tasks = Robolectric.buildActivity(LiveTaskCenterActivity.class).setup().get();
        waitFor(() -> find(tasks.getWindow().getDecorView(), "social直播满30分钟") != null);
        // An empty fragment replaces the list, and the change is put on the back stack.
        tasks.getFragmentManager().beginTransaction().replace(R.id.container, new android.app.Fragment())
                .addToBackStack(null).commit();
        // executePendingTransactions applies the replace now, so the pop below has an entry to
        // undo.
        tasks.getFragmentManager().executePendingTransactions();
        // popBackStackImmediate brings the list fragment back at once; its view is made again and
        // must show the task.
        tasks.getFragmentManager().popBackStackImmediate();
        waitFor(() -> find(tasks.getWindow().getDecorView(), "social直播满30分钟") != null);
    }

    @Test
    public void theStrongBoxInTheRoomTakesAndGivesBackCoinsItHasRoomFor() {
        StandInServer s = server();
        int me = AppTestSupport.logIn("13970000061", "social保险箱").getUserId();
        // 25000 coins in hand, shown as 2.5万, and none in the box.
        s.setBalance(me, 25000, 0, 0);
        // Allowing the box on the server is what makes the room show its icon.
        s.allowStrongBox(me);
        // broadcast gives a running live room; the finally block leaves it whatever the outcome.
        ActivityController<LiveActivity> live = GameRoomTestSupport.broadcast();
        try {
            // The room's box icon shows once the live account allows a box; it opens the dialog
            // (LiveFragment.openStrongBox), which asks safe/boxInfo.
            View icon = live.get().findViewById(R.id.iv_user_strong_box);
            // The icon shows only after the room learns the box is allowed, so it is polled for.
            GameRoomTestSupport.until(() -> icon.getVisibility() == View.VISIBLE);
            icon.performClick();
            UserAccessStrongBoxDialog box = GameRoomTestSupport.showing(UserAccessStrongBoxDialog.class);
            TextView coins = box.findViewById(R.id.user_curr_coins);
            TextView inBox = box.findViewById(R.id.user_strong_box_coins);
            EditText amount = box.findViewById(R.id.strong_box_deal_num);
            GameRoomTestSupport.until(() -> "2.5万".equals(coins.getText().toString()) && "0".equals(inBox.getText().toString()));

            // Depositing 20000 of 25000 leaves 5000 in hand and 20000, shown as 2万, in the box;
            // the server's first balance must agree.
            amount.setText("20000");
            click(box.getWindow().getDecorView(), "存入");
            GameRoomTestSupport.until(() -> "5000".equals(coins.getText().toString()) && "2万".equals(inBox.getText().toString()));
            assertEquals("存入成功", ShadowToast.getTextOfLatestToast());
            assertEquals(5000, s.balance(me)[0]);
            // Taking out 5000 gives 10000 in hand, shown as 1万, and 15000, shown as 1.5万, in the
            // box.
            amount.setText("5000");
            click(box.getWindow().getDecorView(), "取出");
            GameRoomTestSupport.until(() -> "1万".equals(coins.getText().toString()) && "1.5万".equals(inBox.getText().toString()));
            assertEquals(10000, s.balance(me)[0]);

            // More than the shown coins is refused before asking; more than the server holds, by it.
            amount.setText("10001");
            // 10001 is one more than the 10000 shown, so the dialog refuses it with the short-coin
            // message and the server's balance is untouched.
            click(box.getWindow().getDecorView(), "存入");
            assertEquals(box.getContext().getString(R.string.text_box_deal_in_short_coin_fail), ShadowToast.getTextOfLatestToast());
            // The server's balance drops to 100 while the dialog still shows 10000, so 10000
            // passes the local check and the server refuses it with its own message.
            s.setBalance(me, 100, 0, 0);
            amount.setText("10000");
            click(box.getWindow().getDecorView(), "存入");
            GameRoomTestSupport.until(() -> "not enough coins".equals(ShadowToast.getTextOfLatestToast()));
            // The refusal changes nothing: 100 stays in hand and 1.5万 stays in the box.
            assertEquals(100, s.balance(me)[0]);
            assertEquals("1.5万", inBox.getText().toString());
        } finally {
            // Leaving in finally keeps a failed check from leaving the broadcast running.
            GameRoomTestSupport.leave(live);
        }
    }
}
