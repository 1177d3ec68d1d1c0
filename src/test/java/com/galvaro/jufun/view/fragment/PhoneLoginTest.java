/*
 * Runs the phone-login flow in Robolectric against StandInServer: a new user with profile setup, a
 * returning user, the refused inputs, and an immediate back press. Each test starts logged out.
 * Helpers open the login screen from MainActivity, type a number and fetch the SMS code, then
 * follow each started intent by building the next activity from it, so the screens are chained by
 * hand. What the UI sent is checked by reading back the server's records and the application's
 * stored user.
 */
package com.galvaro.jufun.view.fragment;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ViewTexts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.view.activity.BindPhoneActivity;
import com.galvaro.jufun.view.activity.CropActivity;
import com.galvaro.jufun.view.activity.MainActivity;
import com.galvaro.jufun.view.activity.MainTabPageActivity;
import com.galvaro.jufun.view.activity.RegisterSettingActivity;
import com.galvaro.jufun.view.activity.SettingEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in by phone from the login choices: WelcomeFragment "phone" → BindPhoneActivity →
 * BindPhoneFragment (GET smscode, POST phone); a new user sets up a profile in
 * RegisterSettingActivity (gender, avatar, nickname → POST user).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    /**
     * Touches the server before any activity is built and clears the stored user, so MainActivity
     * offers the login choices in every test.
     */
    @Before
    public void loggedOut() {
        server();
        KratosApplication.setUserData(null);
    }

    /** Taps "phone" on the login choices and opens the screen it starts. */
    private static BindPhoneActivity openPhoneLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.login_phone).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so this value is the
        // only handle on it.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), open.getComponent().getClassName());
        // The screen must be started with the login flag set, not merely as BindPhoneActivity.
        assertTrue(open.getBooleanExtra(BindPhoneActivity.EXTRA_IS_LOGIN, false));
        // main is moved out of the foreground before the phone screen is set up, following the
        // order of a real screen switch.
        AppTestSupport.pause(main);
        return Robolectric.buildActivity(BindPhoneActivity.class, open).setup().get();
    }

    /**
     * Sets the text directly, with no key events or keyboard involved; text watchers on the field
     * still run on setText.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The get-code button turning disabled is the sign that the request went out; after that,
     * smsCode can read the issued code from the server.
     */
    private static void getCode(Activity login, String phone) {
        type(login, R.id.bind_phone_num_et, phone);
        TextView getCode = login.findViewById(R.id.bind_phone_get_security_code_tv);
        click(login.getWindow().getDecorView(), "获取验证码");
        waitFor(() -> !getCode.isEnabled());
    }

    /**
     * Polls with peek, which leaves the intent queued, then takes it, so the wait does not consume
     * the intent the caller needs.
     */
    private static Intent next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void newUserLogsInByPhoneAndSetsUpAProfile() throws Exception {
        String phone = "13910000002";
        BindPhoneActivity login = openPhoneLogin();
        assertEquals("手机号登录", ((TextView) login.findViewById(R.id.header_bar_title_text)).getText().toString());
        getCode(login, phone);
        // Uses the code the server actually issued for this number.
        type(login, R.id.bind_phone_security_code_et, server().smsCode(phone));
        login.findViewById(R.id.bind_phone_action_tv).performClick();
        Intent register = next(login);
        assertEquals(RegisterSettingActivity.class.getName(), register.getComponent().getClassName());
        // The user id is stored by the login itself, before profile setup, and is used at the end
        // to fetch the server's record.
        int userId = KratosApplication.getUserData().getUserId();

        RegisterSettingActivity setting = Robolectric.buildActivity(RegisterSettingActivity.class, register).setup().get();
        // Gender: the register gender screen hands the choice back.
        setting.findViewById(R.id.layout_gender).performClick();
        Intent genderIntent = shadowOf(setting).getNextStartedActivity();
        assertEquals(SettingEditActivity.class.getName(), genderIntent.getComponent().getClassName());
        SettingEditActivity gender = Robolectric.buildActivity(SettingEditActivity.class, genderIntent).setup().get();
        gender.findViewById(R.id.female_view).performClick();
        // The header's more-operation button confirms the choice and must finish the gender
        // screen; the setting screen shows 女 right away.
        gender.findViewById(R.id.header_bar_more_operation).performClick();
        assertTrue(gender.isFinishing());
        assertEquals("女", ((TextView) setting.findViewById(R.id.textview_gender)).getText().toString());
        // Avatar: a picked photo is cropped and uploaded.
        setting.findViewById(R.id.layout_headview).performClick();
        ShadowActivity shadow = shadowOf(setting);
        // getNextStartedActivityForResult pops the pick request; receiveResult then answers it
        // with the photo file, as a gallery would.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // The picked image leads straight to a crop request, which is popped the same way.
        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());
        // visible() attaches and lays out the window, so the crop view has a size before crop is
        // pressed.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().visible().get();
        crop.findViewById(R.id.crop).performClick();
        // Robolectric does not route results between activities built separately, so the crop's
        // result code and intent are passed back by hand.
        shadow.receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Clears any other queued intents, so next(setting) below sees only the intent started by
        // saving.
        shadow.clearNextStartedActivities();
        // Nickname, then save.
        type(setting, R.id.bind_phone_num_et, "新人1391");
        // Saving waits until the latest dialog is no longer showing.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        setting.findViewById(R.id.textview_sure).performClick();
        assertEquals(MainTabPageActivity.class.getName(), next(setting).getComponent().getClassName());
        assertTrue(setting.isFinishing());
        User stored = server().user(userId);
        assertEquals("新人1391", stored.getNickName());
        // The female choice made above is stored as gender 2.
        assertEquals(2, stored.getGender());
        // A non-empty avatar on the server shows the cropped photo was uploaded.
        assertFalse(stored.getAvatar().isEmpty());
    }

    @Test
    public void existingUserLandsInTheMainTabs() {
        String phone = "13910000003";
        // Seeding the number first makes it a returning user, so the login goes straight to the
        // main tabs with no profile step.
        server().seedUser(phone, "老用户1391");
        BindPhoneActivity login = openPhoneLogin();
        getCode(login, phone);
        type(login, R.id.bind_phone_security_code_et, server().smsCode(phone));
        login.findViewById(R.id.bind_phone_action_tv).performClick();
        assertEquals(MainTabPageActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The nickname comes from the seeded server record, not from anything typed.
        assertEquals("老用户1391", KratosApplication.getUserData().getNickName());
    }

    @Test
    public void emptyNumberOrCodeIsRefused() {
        BindPhoneActivity login = openPhoneLogin();
        // Walks the checks in order: a bad number on get-code, then on the action button an empty
        // number, no code requested yet, and an empty code, each read from the latest toast.
        login.findViewById(R.id.bind_phone_get_security_code_tv).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.bind_phone_action_tv).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.bind_phone_num_et, "13910000004");
        login.findViewById(R.id.bind_phone_action_tv).performClick();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        getCode(login, "13910000004");
        login.findViewById(R.id.bind_phone_action_tv).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts started a screen or stored a user.
        assertTrue(shadowOf(login).peekNextStartedActivity() == null);
        assertTrue(KratosApplication.getUserData() == null);
    }

    /** Back at once: the keyboard the screen asks for 350 ms after opening finds it gone. */
    @Test
    public void backRightAfterOpeningLeavesThePhoneLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.login_phone).performClick();
        ActivityController<BindPhoneActivity> login = Robolectric.buildActivity(BindPhoneActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        login.get().findViewById(R.id.back_icon).performClick();
        assertTrue(login.get().isFinishing());
        // The activity is fully destroyed before the looper runs past 350 ms, so the delayed
        // keyboard request fires after the screen is gone; the test passes if nothing throws.
        login.pause().stop().destroy();
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
    }

    private static File photo() throws Exception {
        // A 120 × 120 solid blue PNG in the cache directory is the photo handed back from the
        // pick.
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick1391.png");
        // try-with-resources closes the stream, so the file is complete before its URI is handed
        // back.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
