/*
 * Covers live stories through the real screens and a seeded server. A room screenshot is posted
 * from the editor, then seen and reacted to by a follower, and the reaction reaches the author as
 * a session in the message tab. The story settings (mutual follows only, plus a block list) are
 * kept, and they decide which followers see a story. The editor's text tool can be undone and used
 * again, and the reaction icons close when the next story comes. Users are switched by logging in
 * again with AppTestSupport, so each step acts as whoever logged in last; the socket is closed
 * after each test.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ChatTestSupport.find;
import static com.galvaro.jufun.ChatTestSupport.idle;
import static com.galvaro.jufun.ChatTestSupport.texts;
import static com.galvaro.jufun.ChatTestSupport.until;
import static com.galvaro.jufun.ViewTexts.click;
import static com.galvaro.jufun.ViewTexts.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.ChatTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.view.customview.SessionDetailItemView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LiveStoryTest {

    @Test
    public void storyFromARoomScreenshotIsPostedSeenAndReactedTo() throws IOException {
        StandInServer s = server();
        int anchor = s.seedUser("13970000031", "social主播");
        s.seedRoom(anchor, "social故事房", 0);
        AppTestSupport.logIn("13970000030", "social作者");

        // The author shares a screenshot of the room: it is uploaded, then POST /live/story.
        Activity edit = Robolectric.buildActivity(LiveStoryEditActivity.class,
                LiveStoryEditActivity.getCallingIntent(RuntimeEnvironment.getApplication(), screenshot(), anchor)).setup().get();
        // Publishing finishes the editor. The server then holds the story as a string array, where
        // this test reads index 1 as the author id, index 2 as the upload key and index 3 as the
        // reactions.
        click(edit.getWindow().getDecorView(), "发布故事");
        waitFor(edit::isFinishing);
        String[] story = s.stories().get(0);
        assertNotNull(s.uploaded(story[2]));

        // A follower sees it (GET /live/story) and reacts with one of the server's icons
        // (live/story/attitude/icon/config, then POST live/story/attitude).
        int viewer = AppTestSupport.logIn("13970000032", "social看客").getUserId();
        // The viewer follows the author id read from the story record, so the story is among those
        // the viewer is shown.
        s.seedFollow(viewer, Integer.parseInt(story[1]));
        Activity stories = Robolectric.buildActivity(StoryActivity.class,
                StoryActivity.getCallingIntent(edit, StoryActivity.Type.OTHER)).setup().get();
        View screen = stories.getWindow().getDecorView();
        waitFor(() -> shown(screen).contains("social作者"));
        click(screen, stories.getString(R.string.praise));
        RecyclerView icons = stories.findViewById(R.id.icon_recyclerview);
        waitFor(() -> icons.getChildCount() > 0);
        // A finger on the first icon, at the row's middle height.
        float x = icons.getChildAt(0).getX() + icons.getChildAt(0).getWidth() / 2f, y = icons.getHeight() / 2f;
        icons.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        icons.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> !s.stories().get(0)[3].isEmpty());
        // The reaction is stored as the viewer id and 1, for the first icon, joined by a colon; an
        // empty string means none yet.
        assertEquals(viewer + ":1", s.stories().get(0)[3]);

        // Seen again, the story shows the reaction as made.
        Activity again = Robolectric.buildActivity(StoryActivity.class,
                StoryActivity.getCallingIntent(edit, StoryActivity.Type.OTHER)).setup().get();
        TextView praise = again.findViewById(R.id.praise_view);
        waitFor(() -> shown(again.getWindow().getDecorView()).contains("social作者"));
        // A second StoryActivity for the same viewer reads the reaction back and shows the
        // already-praised wording in place of the praise one.
        assertEquals(again.getString(R.string.already_praise), praise.getText().toString());

        // The author, back online, gets the reaction (ws liveStoryAttitude): its session in the
        // message tab opens the reactions list (StoryPraiseActivity), which names the viewer.
        ChatTestSupport.connect("13970000030", "social作者");
        MainTabPageActivity tabs = Robolectric.buildActivity(MainTabPageActivity.class).setup().get();
        tabs.findViewById(R.id.message_tab).performClick();
        idle(100);
        RecyclerView sessions = tabs.findViewById(R.id.session_recyclerview);
        until(() -> texts(sessions).contains("social看客赞了你的直播故事"));
        // The single session row's container is tapped, and it must start StoryPraiseActivity.
        find(sessions, SessionDetailItemView.class).findViewById(R.id.item_container).performClick();
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(StoryPraiseActivity.class.getName(), open.getComponent().getClassName());
        Activity praised = Robolectric.buildActivity(StoryPraiseActivity.class, open).setup().get();
        RecyclerView list = praised.findViewById(R.id.recycler_view);
        // Exactly one row, for the single reaction made above.
        until(() -> list.getChildCount() == 1);
        assertTrue(texts(list).contains("social看客"));
    }

    @Test
    public void storySettingsAreKept() {
        // A second user is seeded only so the block search has someone to find.
        server().seedUser("13970000034", "social路人");
        AppTestSupport.logIn("13970000033", "social设置者");

        // Settings → 直播故事设置 (GET /live/story/setting): 互相关注 chosen (POST /live/story/setting/watch),
        // and a user added to the blocked ones (添加, the user search, POST /live/story/setting/block).
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getCallingIntent(RuntimeEnvironment.getApplication(), null, 0)).setup().get();
        RecyclerView rows = settings.findViewById(R.id.setting_recyclerview);
        Activity page = open(settings, Screens.row(rows, "直播故事设置"));
        // Waits until the page has loaded, with the mutual-follow mark hidden, which is the state
        // before the mutual-follow option is chosen.
        waitFor(() -> page.findViewById(R.id.imageview_both_follow).getVisibility() == View.GONE);
        click(page.getWindow().getDecorView(), "互相关注");
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity search = open(page, page.findViewById(R.id.layout_add_user));
        ((TextView) search.findViewById(R.id.search_friend_input_ed)).setText("social路人");
        View found = search.findViewById(R.id.search_friend_result_recyclerview);
        waitFor(() -> shown(found).contains("social路人"));
        // The row puts 添加 beside the user's name, not over it.
        idle(100);
        // Window positions of the name and the add button: the name's right edge (its x plus its
        // width) must not pass the button's left x.
        int[] name = new int[2], add = new int[2];
        found.findViewById(R.id.name).getLocationInWindow(name);
        found.findViewById(R.id.musclemen_delete).getLocationInWindow(add);
        assertTrue(name[0] + found.findViewById(R.id.name).getWidth() <= add[0]);
        click(found, "添加");
        waitFor(search::isFinishing);
        waitFor(() -> shown(page.getWindow().getDecorView()).contains("social路人"));

        // Opened again, the page shows both.
        Activity again = open(settings, Screens.row(rows, "直播故事设置"));
        // On reopening, the follow-me mark is hidden and the mutual one is shown, so the choice
        // was read back from the server, and the blocked user is listed again.
        waitFor(() -> again.findViewById(R.id.imageview_follow_me).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.imageview_both_follow).getVisibility());
        waitFor(() -> shown(again.getWindow().getDecorView()).contains("social路人"));
    }

    @Test
    public void aStoryGoesToFollowersNotBlockedAndToMutualFollowsOnlyWhenChosen() throws IOException {
        StandInServer s = server();
        int follower = s.seedUser("13970000036", "social粉丝");
        int mutual = s.seedUser("13970000037", "social互粉");
        int blocked = s.seedUser("13970000038", "social屏蔽");
        int poster = AppTestSupport.logIn("13970000035", "social发帖人").getUserId();
        // All three fans follow the poster, who follows back only the mutual one and the blocked
        // one, so the first fan's follow is one-way.
        for (int fan : new int[]{follower, mutual, blocked}) {
            s.seedFollow(fan, poster);
        }
        s.seedFollow(poster, mutual);
        s.seedFollow(poster, blocked);

        // The poster posts a story and, in 直播故事设置, blocks one of the mutual follows.
        Activity edit = Robolectric.buildActivity(LiveStoryEditActivity.class,
                LiveStoryEditActivity.getCallingIntent(RuntimeEnvironment.getApplication(), screenshot(), poster)).setup().get();
        click(edit.getWindow().getDecorView(), "发布故事");
        waitFor(edit::isFinishing);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getCallingIntent(RuntimeEnvironment.getApplication(), null, 0)).setup().get();
        // Same path as in storySettingsAreKept: settings, then the story settings row, then the
        // user search from its add control.
        Activity page = open(settings, Screens.row(settings.findViewById(R.id.setting_recyclerview), "直播故事设置"));
        waitFor(() -> page.findViewById(R.id.imageview_both_follow).getVisibility() == View.GONE);
        Activity search = open(page, page.findViewById(R.id.layout_add_user));
        ((TextView) search.findViewById(R.id.search_friend_input_ed)).setText("social屏蔽");
        View found = search.findViewById(R.id.search_friend_result_recyclerview);
        waitFor(() -> shown(found).contains("social屏蔽"));
        click(found, "添加");
        waitFor(search::isFinishing);

        // Those who follow the poster see it, save the blocked one.
        assertTrue(sees("13970000036", "social粉丝"));
        assertTrue(sees("13970000037", "social互粉"));
        assertFalse(sees("13970000038", "social屏蔽"));

        // 互相关注 chosen: the follower the poster does not follow back no longer sees it.
        AppTestSupport.logIn("13970000035", "social发帖人");
        click(page.getWindow().getDecorView(), "互相关注");
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // With mutual follows only, the one-way follower loses the story, the mutual follow keeps
        // it, and the block still holds.
        assertFalse(sees("13970000036", "social粉丝"));
        assertTrue(sees("13970000037", "social互粉"));
        assertFalse(sees("13970000038", "social屏蔽"));
    }

    @Test
    public void aWordTakenBackCanBeWrittenAgain() throws IOException {
        int anchor = server().seedUser("13970000039", "social写字主播");
        AppTestSupport.logIn("13970000029", "social写字者");
        Activity edit = Robolectric.buildActivity(LiveStoryEditActivity.class,
                LiveStoryEditActivity.getCallingIntent(RuntimeEnvironment.getApplication(), screenshot(), anchor)).setup().get();
        TextView word = edit.findViewById(R.id.gifTextLayout);

        // A word written on the screenshot, then taken back with undo, then written again.
        write(edit, "social晚安");
        assertEquals("social晚安", word.getText().toString());
        // imageview_again takes the word back, leaving the text view empty.
        edit.findViewById(R.id.imageview_again).performClick();
        assertEquals("", word.getText().toString());
        write(edit, "social晚安");
        assertEquals("social晚安", word.getText().toString());
    }

    /** The reaction icons opened on one story, then 下一步: one tap on 赞 opens them on the story that comes. */
    @Test
    public void onePraiseTapOpensTheIconsOnTheNextStory() throws IOException {
        StandInServer s = server();
        int anchor = s.seedUser("13920000140", "social翻页主播");
        int viewer = s.seedUser("13920000141", "social翻页看客");
        int author = AppTestSupport.logIn("13920000142", "social翻页作者").getUserId();
        // Two stories are posted so there is a next one to move to.
        for (int i = 0; i < 2; i++) {
            Activity edit = Robolectric.buildActivity(LiveStoryEditActivity.class,
                    LiveStoryEditActivity.getCallingIntent(RuntimeEnvironment.getApplication(), screenshot(), anchor)).setup().get();
            click(edit.getWindow().getDecorView(), "发布故事");
            waitFor(edit::isFinishing);
        }
        s.seedFollow(viewer, author);
        AppTestSupport.logIn("13920000141", "social翻页看客");
        Activity stories = Robolectric.buildActivity(StoryActivity.class,
                StoryActivity.getCallingIntent(RuntimeEnvironment.getApplication(), StoryActivity.Type.OTHER)).setup().get();
        View screen = stories.getWindow().getDecorView();
        View icons = stories.findViewById(R.id.icon_recyclerview);
        waitFor(() -> shown(screen).contains("social翻页作者"));
        click(screen, stories.getString(R.string.praise));
        // The icon list shows at once on the praise tap, with no waiting.
        assertEquals(View.VISIBLE, icons.getVisibility());
        stories.findViewById(R.id.next_layout).performClick();
        // The story that comes hides the icons.
        waitFor(() -> icons.getVisibility() == View.GONE);
        click(screen, stories.getString(R.string.praise));
        assertEquals(View.VISIBLE, icons.getVisibility());
    }

    /** Opens the text input with the text tool, types the word and taps the input layer to set it. */
    private static void write(Activity edit, String text) {
        View input = edit.findViewById(R.id.relativelayout_edit_parent_layout);
        // Taps the text tool until the input layer is visible, however many taps that takes; if it
        // never shows, the loop does not end.
        while (input.getVisibility() != View.VISIBLE) {
            edit.findViewById(R.id.imageview_add_text).performClick();
        }
        ((TextView) edit.findViewById(R.id.input_edittext)).setText(text);
        // Tapping the input layer sets the typed word onto the screenshot's text view.
        input.performClick();
    }

    /** Whether the user, opening the stories, gets social发帖人's story (else no more stories). */
    private static boolean sees(String phone, String nick) {
        // Logs in as the given user and opens a fresh StoryActivity. It waits for either the
        // poster's nick or the no-more-stories text, then reports whether the nick showed.
        AppTestSupport.logIn(phone, nick);
        Activity stories = Robolectric.buildActivity(StoryActivity.class,
                StoryActivity.getCallingIntent(RuntimeEnvironment.getApplication(), StoryActivity.Type.OTHER)).setup().get();
        View screen = stories.getWindow().getDecorView();
        waitFor(() -> shown(screen).contains("social发帖人") || shown(screen).contains("没有更多故事了"));
        return shown(screen).contains("social发帖人");
    }

    /** Taps the view and starts the screen it asks for. */
    private static Activity open(Activity from, View tap) {
        // Once from has recorded a started intent, Screens.next builds that screen; peek leaves
        // the intent queued for it.
        tap.performClick();
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Screens.next(from);
    }

    @After
    public void closeSocket() {
        // Several tests open the chat socket through ChatTestSupport.connect, so it is closed
        // after each one.
        DataClient.closeSocket();
    }

    /** A room screenshot as LiveFragment leaves it for the editor. */
    private static String screenshot() throws IOException {
        // Writes a 64x64 solid blue PNG named screenshot.png to the app cache. Every call
        // overwrites the same file, and its path goes into the editor's calling intent.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "screenshot.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
