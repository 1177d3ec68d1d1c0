/*
 * Checks where home-page banners and entries lead: web pages, app-scheme links, room events,
 * screens named by banners, rooms and the share sheet. Each test seeds users, rooms, events and
 * banners on the test server, logs in, and builds MainTabPageActivity so its first load contains
 * them. It then either taps the shown content or hands a Banner straight to
 * BannerUtil.toBannerPage. The started Intent is read back through Robolectric's shadow, and the
 * next helper turns it into the following screen so the test can keep going there. The banner
 * helper builds Banner objects from JSON the way the server sends them.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ViewTexts.click;
import static com.galvaro.jufun.ViewTexts.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Banner;
import com.galvaro.jufun.data.api.response.BannerShareData;
import com.galvaro.jufun.util.view.BannerUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BannersAndWebTest {

    @Test
    public void bannersOpenTheWebTheirEventAndScreensByName() {
        StandInServer s = server();
        int anchor = s.seedUser("13970000101", "social活动主播");
        s.seedRoom(anchor, "social活动房间", 1);
        s.seedRoomEvent("social-dice-week", "social骰子周", 1);
        s.seedBanner(0, "social活动页", "", 1, "http://pages.example/event?week=3");
        // Seeding comes before the main screen is built, so its first request already returns the
        // banner, the room and the event.
        AppTestSupport.logIn("13970000100", "social看横幅");
        MainTabPageActivity main = Robolectric.buildActivity(MainTabPageActivity.class).setup().get();

        // A tap on the hot list's web banner: the page, on a host other than the app's server, opens
        // without the login token (pages on the app's server get it, see WithdrawTest).
        waitFor(() -> main.findViewById(R.id.viewPager) != null && ((ViewGroup) main.findViewById(R.id.viewPager)).getChildCount() == 1);
        ((ViewGroup) main.findViewById(R.id.viewPager)).getChildAt(0).performClick();
        // next asserts that WebViewActivity was started, pauses main, and builds the web screen
        // from that same intent, so the title and URL extras carry over.
        Activity web = next(main, WebViewActivity.class);
        assertEquals("social活动页", ((android.widget.TextView) web.findViewById(R.id.header_bar_title_text)).getText().toString());
        WebView page = web.findViewById(R.id.webview);
        // The loaded URL is exactly the banner's link, with nothing appended for this host.
        assertEquals("http://pages.example/event?week=3", shadowOf(page).getLastLoadedUrl());

        // A link of the page in the app's own scheme opens the screen it names, with typed extras.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "qiliuwuweb://InviteActivity?from=web&count=3");
        // The app-scheme link handed to the page's WebViewClient above starts InviteActivity from
        // the web screen, and its intent is read here.
        Intent invite = shadowOf(web).getNextStartedActivity();
        assertEquals(InviteActivity.class.getName(), invite.getComponent().getClassName());
        // The query values arrive typed: "from" as the string "web", and "count" as the int 3.
        // getIntExtra returns its default 0 unless an int extra was put.
        assertEquals("web", invite.getStringExtra("from"));
        assertEquals(3, invite.getIntExtra("count", 0));

        // An event banner lists the event's rooms (GET room/activity).
        BannerUtil.toBannerPage(main, banner(5, "social骰子周", "social-dice-week", null));
        // The type 5 banner carrying the seeded event key started LiveActivityActivity from main,
        // and building it runs the room query.
        Activity event = next(main, LiveActivityActivity.class);
        // The event's room appears only after the room/activity answer arrives and is drawn, hence
        // the wait.
        waitFor(() -> shown(event.getWindow().getDecorView()).contains("social活动房间"));

        // A banner naming a screen opens it.
        BannerUtil.toBannerPage(main, banner(6, "social任务", "", "TaskCenterActivity"));
        // A type 6 banner with an empty link and the screen name TaskCenterActivity starts that
        // class directly from main.
        assertEquals(TaskCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHomeEntryWithShareDataOpensItsPageWithIt() {
        StandInServer s = server();
        int anchor = s.seedUser("13970000103", "social分享主播");
        // The value seedRoom returns becomes this entry's last argument, which ties the entry to
        // the seeded room.
        s.seedBanner(1, "social进房间", "", 3, s.seedRoom(anchor, "social分享房间", 0));
        s.seedBanner(1, "social分享活动", "", 1, "http://pages.example/share");
        // The share row is seeded under the same title as the second banner; its share title, not
        // the banner title, is what the intent must carry.
        s.seedBannerShare("social分享活动", "social一起来玩", "social活动说明", "http://pages.example/share", "");
        AppTestSupport.logIn("13970000102", "social分享横幅");
        MainTabPageActivity main = Robolectric.buildActivity(MainTabPageActivity.class).setup().get();
        // The entries are drawn only after the home request returns, so the click waits for the
        // title.
        waitFor(() -> shown(main.getWindow().getDecorView()).contains("social分享活动"));
        click(main.getWindow().getDecorView(), "social分享活动");
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The share data travels as a Serializable extra under extra_key_share_banner.
        assertEquals("social一起来玩", ((BannerShareData) web.getSerializableExtra("extra_key_share_banner")).getShareTitle());
        // A room entry opens the room with its anchor.
        click(main.getWindow().getDecorView(), "social进房间");
        // The room entry's intent carries the anchor's user id; the default 0 would mean the extra
        // was missing.
        assertEquals(anchor, shadowOf(main).getNextStartedActivity().getIntExtra(LiveActivity.EXTRA_KEY_ROOM_OWNER_ID, 0));

        // The page offers the share sheet.
        Robolectric.buildActivity(WebViewActivity.class, web).setup().get().findViewById(R.id.imageview_share).performClick();
        // The share sheet is recognised by one of its option labels in the newest dialog.
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("短信"));
    }

    /** A banner as GET room/top/banner gives it (type: 1 web, 5 room event, 6 screen by name). */
    private static Banner banner(int type, String title, String link, String screen) {
        // The JSON is built by concatenation, so title and link must hold no quotes or
        // backslashes. A null screen becomes JSON null; any other value is quoted. For example,
        // banner(6, "t", "", "X") parses
        // {"type":6,"title":"t","linkContent":"","androidControllerName":"X"}.
        return new Gson().fromJson("{\"type\":" + type + ",\"title\":\"" + title + "\",\"linkContent\":\"" + link
                + "\",\"androidControllerName\":" + (screen == null ? "null" : "\"" + screen + "\"") + "}", Banner.class);
    }

    /**
     * Takes exactly one queued intent from the given activity and asserts its class. It pauses the
     * old screen before setting up the new one from that intent, matching the order in which one
     * screen covers another.
     */
    private static Activity next(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        AppTestSupport.pause(from);
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
