/*
 * Drives SettingActivity's list against the test server. Edits to nickname, gender, description
 * and star sign must be stored by the server and shown back in their rows; the push toggle is sent
 * up; log out clears the user and token and returns to MainActivity; and several rows open the
 * right pages. Each screen is opened by clicking a row and building the activity it asked for
 * through Screens.next. Waits poll both the server and the row texts, since the results arrive
 * asynchronously.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.galvaro.jufun.view.activity.Screens.next;
import static com.galvaro.jufun.view.activity.Screens.row;
import static com.galvaro.jufun.view.activity.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.request.LatLong;
import com.galvaro.jufun.data.api.response.Gender;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.sp.Config;

import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Edit the profile from the settings, push settings and log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void profileEditedFromTheSettingsIsKeptByTheServer() {
        User me = AppTestSupport.logIn("13960000002", "旧昵称");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getCallingIntent(RuntimeEnvironment.getApplication(), null, 0)).setup().get();
        RecyclerView list = settings.findViewById(R.id.setting_recyclerview);

        // nickname
        Activity edit = open(settings, row(list, "昵称"));
        ((EditText) edit.findViewById(R.id.edit)).setText("新昵称");
        // Confirming saves the nickname; the test waits first for the server to hold it, then for
        // the settings row to show it.
        edit.findViewById(R.id.textview_edit_sure).performClick();
        waitFor(() -> "新昵称".equals(server().user(me.getUserId()).getNickName()));
        waitFor(() -> text(row(list, "昵称")).contains("新昵称"));
        // The edit screen has finished itself by the time the save is seen.
        assertTrue(edit.isFinishing());

        // gender
        edit = open(settings, row(list, "性别"));
        // Picking female and then the header's more-operation button sends the choice, which the
        // server must store as Gender.FEMALE's code.
        edit.findViewById(R.id.female_view).performClick();
        edit.findViewById(R.id.header_bar_more_operation).performClick();
        waitFor(() -> server().user(me.getUserId()).getGender() == Gender.FEMALE.code);

        // description (its own screen)
        edit = open(settings, row(list, "个人描述"));
        ((EditText) edit.findViewById(R.id.description_edit)).setText("爱唱歌");
        // The description has its own screen and edit field, saved by the same header button.
        edit.findViewById(R.id.header_bar_more_operation).performClick();
        waitFor(() -> "爱唱歌".equals(server().user(me.getUserId()).getDescription()));

        // constellation (its own screen)
        edit = open(settings, row(list, "星座"));
        // On the star sign screen a tap on the sign's row alone sends it; no confirm button is
        // pressed.
        row(edit.findViewById(R.id.setting_recyclerview), "天秤座").performClick();
        waitFor(() -> "天秤座".equals(server().user(me.getUserId()).getStarSign()));
    }

    @Test
    public void leavingTheGenderScreenBeforeTheSaveIsAnsweredKeepsTheChoice() {
        User me = AppTestSupport.logIn("13920000122", "小美");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getCallingIntent(RuntimeEnvironment.getApplication(), null, 0)).setup().get();
        RecyclerView list = settings.findViewById(R.id.setting_recyclerview);
        row(list, "性别").performClick();
        // The controller is kept so the gender screen can be taken through pause, stop and destroy
        // by hand.
        ActivityController<SettingEditActivity> gender = Robolectric.buildActivity(SettingEditActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        gender.get().findViewById(R.id.female_view).performClick();
        // Save is requested and the screen is left by back at once, so the request may still be
        // open when the activity is destroyed; the server must still get female and the settings
        // row must show the female label.
        gender.get().findViewById(R.id.header_bar_more_operation).performClick();
        gender.get().findViewById(R.id.back_icon).performClick();
        gender.pause().stop().destroy();
        waitFor(() -> server().user(me.getUserId()).getGender() == Gender.FEMALE.code);
        waitFor(() -> text(row(list, "性别")).contains("女"));
    }

    @Test
    public void pushSettingReachesTheServerAndLogOutReturnsToTheLogin() {
        User me = AppTestSupport.logIn("13960000004", "推送");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getCallingIntent(RuntimeEnvironment.getApplication(), null, 0)).setup().get();
        RecyclerView list = settings.findViewById(R.id.setting_recyclerview);

        // "only live pushes of people I follow" (PushSettingKey.LIVE_PUSH 1): on is sent as 1
        row(list, "只接收关注的人的直播推送").findViewById(R.id.toggle_button).performClick();
        // The server keeps the toggle under key 1 and must hold 1 for it once the toggle is on.
        waitFor(() -> Integer.valueOf(1).equals(server().pushSetting(me.getUserId(), 1)));

        // No wait follows: by the time the click returns, MainActivity has been started and both
        // the stored user and the saved token are cleared.
        row(list, "退出登录").performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(KratosApplication.getUserData());
        assertEquals("", Config.getUserToken());
    }

    @Test
    public void settingRowsOpenTheirScreens() throws IOException {
        AppTestSupport.logIn("13960000005", "设置");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getCallingIntent(RuntimeEnvironment.getApplication(), null, 0)).setup().get();
        RecyclerView list = settings.findViewById(R.id.setting_recyclerview);
        // The header's y position is taken before any page opens, to compare with after returning
        // at the end.
        int top = topOf(settings.findViewById(R.id.header_bar_title_text));
        // row → title of the SettingEditActivity page it opens
        String[][] rows = {{"城市", "城市"}, {"隐私权限", "隐私权限"}, {"直播故事设置", "直播故事设置"}, {"场控管理", "场控管理"}};
        Activity city = null;
        for (String[] r : rows) {
            Activity page = open(settings, row(list, r[0]));
            // Each row opens a page whose header title must equal the expected label in the table.
            assertEquals(r[1], ((TextView) page.findViewById(R.id.header_bar_title_text)).getText().toString());
            // city is null only on the first pass, so only the first page, the city one, is kept
            // for later.
            city = city == null ? page : city;
        }
        // 关于我们: its picture fills the page under the header, and its address answers with a picture.
        Activity about = open(settings, row(list, "关于我们"));
        // Idling the main looper runs pending layout so the picture's bounds are measured before
        // they are compared.
        ShadowLooper.idleMainLooper();
        View picture = about.findViewById(R.id.about_bg), root = (View) picture.getParent();
        // The picture's top must meet the bottom of the header bar (the title's parent), and it
        // must span the root's full width and reach its bottom.
        assertEquals(((View) about.findViewById(R.id.header_bar_title_text).getParent()).getBottom(), picture.getTop());
        assertEquals(root.getWidth(), picture.getWidth());
        assertEquals(root.getHeight(), picture.getBottom());
        // ImageIO.read returns null when no reader can decode the stream, so this proves the
        // about-us address on the API base URL, read from a system property, serves an image.
        assertNotNull(ImageIO.read(new URL(System.getProperty("jufun.api.url") + "propsaboutus.jpg")));
        // With a position set, the city page names the place it is in (GET address), and the row shows it.
        KratosApplication.setCurrentLatLong(new LatLong(39.9075, 116.3972));
        TextView place = city.findViewById(R.id.edit);
        place.performClick();
        waitFor(() -> "北京市东城区".equals(place.getText().toString()));
        // The settings row must show the same name, so the city page's result reaches the list.
        waitFor(() -> text(row(list, "城市")).contains("北京市东城区"));
        // Back on the settings, their header stays below the status-bar strip where it was (the
        // strip's padding is not added again).
        city.finish();
        // After the city page finishes, the header must sit at exactly the same y as before any
        // page opened.
        assertEquals(top, topOf(settings.findViewById(R.id.header_bar_title_text)));
    }

    private static int topOf(View view) {
        // Idling first lets pending layout and padding changes apply before the position is read.
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // at[1] is the y coordinate within the window.
        return at[1];
    }

    /**
     * Clicks the row, then pauses the settings screen and builds whatever activity it asked for.
     */
    private static Activity open(Activity from, View row) {
        row.performClick();
        return next(from);
    }
}
