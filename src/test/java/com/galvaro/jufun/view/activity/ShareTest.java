/*
 * Checks the share sheet, CustomShareDialog, and the room screen's screenshot sharing against the
 * test server. Shares of the app and of a room build their SMS text from what the server returns;
 * a missing WeChat or messaging app gives a toast; a room screenshot goes to a friend as an
 * uploaded chat picture; and an anchor whose avatar was uploaded at sign-up shares his room to
 * WeChat chat and timeline. The rule rooms supplies the log-in, connection and room-opening
 * helpers, and noWeChat turns the SDK's installed flag off again after each test.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ViewTexts.click;
import static com.galvaro.jufun.view.activity.Screens.row;
import static com.galvaro.jufun.view.fragment.LiveRoomSupport.tapWord;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.ViewTexts;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.LiveRoomType;
import com.galvaro.jufun.view.activity.builder.LiveActivityIntentBuilder;
import com.galvaro.jufun.view.customview.customDialog.CustomShareDialog;
import com.galvaro.jufun.view.fragment.LiveRoomSupport;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import okio.Okio;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Rule
    public final LiveRoomSupport rooms = new LiveRoomSupport();

    @Test
    public void theAppAndARoomAreSharedWithWhatTheServerGives() {
        StandInServer s = server();
        s.seedShareApp("social聚趣", "social一起来玩", "http://app.example/jufun", "http://images.example/icon.png");
        int anchor = s.seedUser("13970000041", "social分享主播");
        s.seedProfile(anchor, "http://images.example/anchor.png", 1, "");
        String room = s.seedRoom(anchor, "social今晚摇骰子", 1);
        AppTestSupport.logIn("13970000040", "social分享者");
        Application app = RuntimeEnvironment.getApplication();

        // Settings → share with friends → SMS: GET share/soft fills the message.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getCallingIntent(app, null, 0)).setup().get();
        row(settings.findViewById(R.id.setting_recyclerview), settings.getString(R.string.share_to_friend)).performClick();
        // ShadowDialog.getLatestDialog is the sheet that the row's click just opened.
        Intent sms = sendBySms(ShadowDialog.getLatestDialog(), app);
        // The body is the seeded title, a newline, the description, a space and the link; the icon
        // address is not part of it.
        assertEquals("social聚趣\nsocial一起来玩 http://app.example/jufun", sms.getStringExtra("sms_body"));

        // A room, shared as the room screen does: GET share/live gives its description and link.
        new CustomShareDialog.Builder(settings).setDescription(R.string.share_video_to_friends)
                .setShareData(room, CustomShareDialog.Type.SHARE_LIVE).show();
        // show opens a new sheet, so the latest dialog is now the room's one.
        sms = sendBySms(ShadowDialog.getLatestDialog(), app);
        // Only the start is fixed: the room's title, a newline, the anchor's name and a link,
        // which must also contain the room's share path and id. The body is passed as the message
        // so a failure prints it.
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").startsWith("social今晚摇骰子\nsocial分享主播 http"));
        assertTrue(sms.getStringExtra("sms_body").contains("/share/room/" + room));
    }

    @Test
    public void sharingToAnAppThatIsNotThereSaysSo() {
        StandInServer s = server();
        s.seedShareApp("social聚趣", "social一起来玩", "http://app.example/jufun", "http://images.example/icon.png");
        // Nothing marks WeChat as installed here, and noWeChat resets the flag after each test, so
        // the SDK reports it missing.
        AppTestSupport.logIn("13970000042", "social无微信");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getCallingIntent(RuntimeEnvironment.getApplication(), null, 0)).setup().get();
        CustomShareDialog dialog = new CustomShareDialog.Builder(settings).setShareData(CustomShareDialog.Type.SHARE_APP).show();
        click(dialog.getWindow().getDecorView(), "微信");
        waitFor(() -> !dialog.isShowing());
        // The sheet has closed first, and the toast says WeChat is not installed.
        assertEquals("尚未安装微信!", ShadowToast.getTextOfLatestToast());
    }

    /** A public room's share sheet, asked for with the chat entry, offers it. */
    @Test
    public void aPublicRoomsShareSheetOffersTheChat() {
        StandInServer s = server();
        String room = s.seedRoom(s.seedUser("13970000044", "social聊天主播"), "social聊天房", 1);
        AppTestSupport.logIn("13970000043", "social聊天分享");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getCallingIntent(RuntimeEnvironment.getApplication(), null, 0)).setup().get();
        // setShowShareChat(true) is what adds the chat entry to the room's sheet.
        CustomShareDialog dialog = new CustomShareDialog.Builder(settings).setShowShareChat(true)
                .setShareData(room, CustomShareDialog.Type.SHARE_LIVE).show();
        assertTrue(ViewTexts.shown(dialog.getWindow().getDecorView()).contains("聊天"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screenshot is a real picture, sent as a photo
    public void aRoomScreenshotGoesToAFriendByChat() {
        StandInServer s = server();
        int anchor = s.seedUser("13970000043", "social截屏主播");
        String room = s.seedRoom(anchor, "social截屏", 0);
        int me = rooms.logInAndConnect("13970000044", "social截屏者");
        LiveActivity live = rooms.open(LiveActivity.class, LiveActivityIntentBuilder.getJoinCallingIntentFromRoomId(
                RuntimeEnvironment.getApplication(), room, anchor, LiveRoomType.NORMAL, false, ""));
        // The anchor's name in the player header shows the room has loaded before the screenshot
        // is taken.
        waitFor(() -> "social截屏主播".equals(((TextView) live.findViewById(R.id.player_name)).getText().toString()));
        tapWord(live, "截屏");
        waitFor(() -> ViewTexts.find(live.getWindow().getDecorView(), "私信好友") != null);
        // The friends' panel offers the anchor first; 发送 opens the chat with him and sends the picture.
        tapWord(live, "私信好友");
        waitFor(() -> ViewTexts.find(live.getWindow().getDecorView(), "发送") != null);
        tapWord(live, "发送");
        // Exactly one chat message to the anchor must exist, and its text must be a key the server
        // holds an upload for, which is how the screenshot arrives as a picture.
        waitFor(() -> s.chatTexts(me, anchor).size() == 1 && s.uploaded(s.chatTexts(me, anchor).get(0)) != null);
    }

    /** 短信 on a room screenshot, where no messaging app is installed, says so. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRoomScreenshotBySmsWithoutTheMessagingAppSaysSo() {
        StandInServer s = server();
        int anchor = s.seedUser("13990000100", "social短信主播");
        String room = s.seedRoom(anchor, "social短信截屏", 0);
        rooms.logInAndConnect("13990000101", "social短信者");
        LiveActivity live = rooms.open(LiveActivity.class, LiveActivityIntentBuilder.getJoinCallingIntentFromRoomId(
                RuntimeEnvironment.getApplication(), room, anchor, LiveRoomType.NORMAL, false, ""));
        waitFor(() -> "social短信主播".equals(((TextView) live.findViewById(R.id.player_name)).getText().toString()));
        // As on a device, starting an app that is not there throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapWord(live, "截屏");
        waitFor(() -> ViewTexts.find(live.getWindow().getDecorView(), "短信") != null);
        tapWord(live, "短信");
        // No wait is needed: the toast is already shown when the tap returns.
        assertEquals("尚未安装短信!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnchorWhoSignedUpWithAPictureSharesHisRoomToWeChatAndMoments() throws Exception {
        StandInServer s = server();
        int anchor = rooms.logInAndConnect("13970000045", "social头像主播");
        Application app = RuntimeEnvironment.getApplication();
        // Signing up, the crop hands the picture to the profile screen: it is uploaded, 完成 sends its key (POST user).
        File photo = new File(app.getCacheDir(), "anchor45.png");
        // An 80 by 80 ARGB bitmap saved as lossless PNG in the cache directory serves as the
        // cropped picture; its bytes are compared with the uploaded file at the end.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RegisterSettingActivity setting = rooms.open(RegisterSettingActivity.class, RegisterSettingActivity.getCallingIntent(app));
        // The crop's result is delivered straight to the fragment in the container, with request
        // code 2, RESULT_OK and the file path, as if the crop screen had returned.
        setting.getFragmentManager().findFragmentById(R.id.container).onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("filePath", photo.getPath()));
        // The wait ends once the latest dialog, shown during the upload, is no longer showing.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((TextView) setting.findViewById(R.id.bind_phone_num_et)).setText("social头像主播");
        // The name field is filled before confirming, and the screen finishes once the profile is
        // sent.
        setting.findViewById(R.id.textview_sure).performClick();
        waitFor(setting::isFinishing);

        // His room's share icon (设置 → 分享) to 微信, then to 朋友圈: GET share/live gives the picture's address,
        // which Fresco has in its memory cache only (it cannot decode a fetched one here).
        LiveActivity live = rooms.goLive(LiveActivityIntentBuilder.getCreateCallingIntent(app), "social头像直播");
        // The avatar address is read from the server's copy of the user, so it is whatever the
        // upload stored.
        String avatar = s.user(anchor).getAvatar();
        InviteTest.picture(DataClient.getNetImageUriString(avatar, 80, 80, -1));
        // Both the installed check and the SDK's test flag are set so the shares are sent;
        // sentForTest gives the live list every sent request is added to.
        AppTestSupport.installWeChat();
        WXAPIFactory.setWXAppInstalledForTest(true);
        List<BaseReq> sent = WXAPIFactory.sentForTest();
        // Each pass goes back through the room's settings sheet, then share, then the target;
        // after the first pass the list holds one request and after the second two, and the newest
        // must link to the anchor's live room.
        for (String target : new String[]{"微信", "朋友圈"}) {
            click(live.getWindow().getDecorView(), "设置");
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享");
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), target);
            waitFor(() -> sent.size() == (target.equals("微信") ? 1 : 2));
            SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(sent.size() - 1);
            assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.contains("/share/room/" + s.liveRoomOf(anchor)));
        }
        // The second request must be for the timeline scene; the first one's scene is not checked.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) sent.get(1)).scene);
        // That address answers with the picture.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Okio.buffer(Okio.source(new URL(avatar).openStream())).readByteArray());
    }

    @After
    public void noWeChat() {
        // Runs after every test, so an installed flag set by one test cannot make another see
        // WeChat as present.
        WXAPIFactory.setWXAppInstalledForTest(false);
    }

    /** Picks SMS in the share sheet (by its word) and returns the message the app starts. */
    private static Intent sendBySms(Dialog sheet, Application app) {
        // Waiting for the sheet to close makes sure the click has been handled before the started
        // intent is taken from the application's shadow.
        click(sheet.getWindow().getDecorView(), "短信");
        waitFor(() -> !sheet.isShowing());
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        return sms;
    }
}
