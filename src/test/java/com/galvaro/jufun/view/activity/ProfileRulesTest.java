/*
 * Checks the limits the profile edits enforce and how the album screens lay out many photos. Each
 * test logs in its own user and seeds it on the test server before a screen is built. Refused
 * nickname and description edits are checked twice: by the toast or dialog message on screen, and
 * by the server still holding the old nickname and an empty description. The album tests count
 * tiles on the profile, pages in the big image view and items in the whole-album list.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.view.activity.Screens.next;
import static com.galvaro.jufun.view.activity.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Profile rules: what the nickname, description and album edits refuse. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

    @Test
    public void emptyOrLongNicknamesAndDescriptionsAreRefused() {
        User me = AppTestSupport.logIn("13960000050", "原名");
        // With no user and a relation code of 0, the settings list shows the rows for my own
        // profile, such as nickname and description.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getCallingIntent(RuntimeEnvironment.getApplication(), null, 0)).setup().get();
        RecyclerView list = settings.findViewById(R.id.setting_recyclerview);

        row(list, "昵称").performClick();
        Activity nick = next(settings);
        EditText name = nick.findViewById(R.id.edit);
        // Three spaces are refused with the prompt to enter a nickname, the same answer as empty
        // input.
        name.setText("   ");
        nick.findViewById(R.id.textview_edit_sure).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // Sixteen characters, one over the limit of 15 that the toast names.
        name.setText("一二三四五六七八九十一二三四五六");
        nick.findViewById(R.id.textview_edit_sure).performClick();
        assertEquals("昵称不能超过15个字", ShadowToast.getTextOfLatestToast());
        // Both refusals leave the nickname screen open.
        assertFalse(nick.isFinishing());

        row(list, "个人描述").performClick();
        Activity desc = next(settings);
        EditText about = desc.findViewById(R.id.description_edit);
        // A string of 51 zero chars with each replaced gives 51 repeats of one character, one over
        // the limit of 50.
        about.setText(new String(new char[51]).replace('\0', '长'));
        desc.findViewById(R.id.header_bar_more_operation).performClick();
        assertEquals("个人描述不能超过50个字", dialogMessage());
        // This exact text is also refused, with the prompt for a new description, instead of being
        // saved.
        about.setText("这家伙很懒，什么也没留下");
        desc.findViewById(R.id.header_bar_more_operation).performClick();
        assertEquals("请输入新的个人描述", dialogMessage());

        // Lets any pending main-thread work run before checking that the server's nickname and
        // description are untouched.
        ShadowLooper.idleMainLooper();
        assertEquals("原名", server().user(me.getUserId()).getNickName());
        assertEquals("", server().user(me.getUserId()).getDescription());
    }

    @Test
    public void deletingPhotosKeepsAtLeastOne() {
        User me = AppTestSupport.logIn("13960000051", "相册");
        // Three photos, so each delete below takes one away until one is left.
        server().seedPhoto(me.getUserId(), "standin/a.png");
        server().seedPhoto(me.getUserId(), "standin/b.png");
        server().seedPhoto(me.getUserId(), "standin/c.png");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView count = profile.findViewById(R.id.textview_gallery_count);
        waitFor(() -> "3张".equals(count.getText().toString()));

        ((ViewGroup) profile.findViewById(R.id.layout_gallery)).getChildAt(0).performClick();
        Activity big = next(profile);
        TextView index = big.findViewById(R.id.big_image_index);
        // Deleting from the big image view removes the photo shown; the index then reads 1/2 and
        // the profile's count 2张.
        big.findViewById(R.id.mine_operation_delete_image).performClick();
        waitFor(() -> server().photoUrls(me.getUserId()).size() == 2);
        waitFor(() -> "1/2".equals(index.getText().toString()));
        waitFor(() -> "2张".equals(count.getText().toString()));
        big.findViewById(R.id.mine_operation_delete_image).performClick();
        waitFor(() -> "1/1".equals(index.getText().toString()));
        // With one photo left the delete is refused with a toast, and the server still holds that
        // one photo.
        big.findViewById(R.id.mine_operation_delete_image).performClick();
        assertEquals("至少保留一张照片", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server().photoUrls(me.getUserId()).size());
    }

    @Test
    public void myProfileShowsSevenPhotosAndTheRestInTheWholeAlbum() {
        User me = AppTestSupport.logIn("13960000052", "八张");
        // Eight photos, one more than the profile's tiles can show beside the add button.
        for (int i = 0; i < 8; i++) {
            server().seedPhoto(me.getUserId(), "standin/" + i + ".png");
        }
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> "8张".equals(((TextView) profile.findViewById(R.id.textview_gallery_count)).getText().toString()));
        // two rows of four tiles: seven photos and the add button
        assertEquals(4, ((ViewGroup) profile.findViewById(R.id.layout_gallery)).getChildCount());
        // The second row holds four more tiles, so the two rows of four show seven photos and the
        // add button; the eighth photo appears only in the whole album.
        assertEquals(4, ((ViewGroup) profile.findViewById(R.id.layout_gallery_2)).getChildCount());

        // Opening the whole album must list all 8 photos.
        profile.findViewById(R.id.layout_look_all_gallery).performClick();
        Activity all = next(profile);
        assertEquals(MoreAvatarActivity.class, all.getClass());
        assertEquals(8, ((RecyclerView) all.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void theWholeAlbumShowsOnceWithItsPhotosAfterTheScreenTurns() {
        User me = AppTestSupport.logIn("13960000053", "转屏");
        for (int i = 0; i < 8; i++) {
            server().seedPhoto(me.getUserId(), "standin/t" + i + ".png");
        }
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> "8张".equals(((TextView) profile.findViewById(R.id.textview_gallery_count)).getText().toString()));
        profile.findViewById(R.id.layout_look_all_gallery).performClick();
        // Built through a controller so that the activity can be recreated below.
        ActivityController<MoreAvatarActivity> all = Robolectric.buildActivity(MoreAvatarActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup();

        // A turn of the screen makes the activity anew from its saved state.
        all.recreate();
        // After recreation the container holds one child, so the album's view is not added a
        // second time, and the list still has all 8 photos.
        assertEquals(1, ((ViewGroup) all.get().findViewById(R.id.container)).getChildCount());
        assertEquals(8, ((RecyclerView) all.get().findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    private static String dialogMessage() {
        // Reads the latest dialog's message through the platform's message id; if no dialog was
        // shown, getLatestDialog gives null and this throws.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
