package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ViewTexts.click;
import static com.galvaro.jufun.ViewTexts.find;
import static com.galvaro.jufun.ViewTexts.shown;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Test
    public void diamondsOfAnInvitedFriendAreCollectedOnce() {
        StandInServer s = server();
        int friend = s.seedUser("13970000081", "social好友");
        int me = AppTestSupport.logIn("13970000080", "social邀请人").getUserId();
        s.setBalance(me, 0, 0, 0);
        s.seedInvite(me, friend, 50);
        s.seedInviteRules("social每邀请一位好友得钻石", "social好友须是新用户");

        // From the home page's more menu, POST userInvite/page: the invited friend, waiting to be collected.
        Activity invite = Robolectric.buildActivity(InviteActivity.class, Screens.fromMoreMenu("邀请好友", InviteActivity.class)).setup().get();
        View screen = invite.getWindow().getDecorView();
        waitFor(() -> shown(screen).contains("social好友"));
        TextView total = invite.findViewById(R.id.textview_total_profit);
        assertEquals("0", total.getText().toString());

        // Collecting: POST userInvite/getDiamond adds the diamonds; the row no longer offers it.
        View collect = find(screen, "获得50钻石");
        click(screen, "获得50钻石");
        waitFor(() -> "50".equals(total.getText().toString()));
        assertEquals(50, s.balance(me)[1]);
        waitFor(() -> !collect.isShown());

        // 邀请微信好友 shares the invite link (weixinUrl) to WeChat, which this phone lacks.
        click(screen, "邀请微信好友");
        waitFor(() -> "尚未安装微信!".equals(ShadowToast.getTextOfLatestToast()));

        // "规则" opens the rules (GET userInvite/rules).
        click(screen, "规则");
        assertEquals(Arrays.asList("social每邀请一位好友得钻石", "social好友须是新用户"),
                shown(ShadowDialog.getLatestDialog().findViewById(R.id.layout_rule)));
    }

    @Test
    public void weChatAndMomentsInvitesCarryTheLinkAndThePicture() {
        StandInServer s = server();
        int me = AppTestSupport.logIn("13970000082", "social有头像").getUserId();
        s.seedProfile(me, "avatar/social有头像.png", 1, ""); // the upload key a sign-up with a picture leaves
        AppTestSupport.installWeChat();
        WXAPIFactory.setWXAppInstalledForTest(true);

        // 邀请微信好友 and 分享到朋友圈 hand WeChat the invite link (weixinUrl) with that picture.
        Activity invite = Robolectric.buildActivity(InviteActivity.class, Screens.fromMoreMenu("邀请好友", InviteActivity.class)).setup().get();
        View screen = invite.getWindow().getDecorView();
        waitFor(() -> shown(screen).contains("还没有邀请到好友"));
        // Fresco cannot fetch a picture under Robolectric: it is in its memory cache only at the full
        // address on the image host, as the share asks for it (80x80).
        picture(DataClient.getNetImageUriStringFromKey("avatar/social有头像.png", 80, 80, -1));
        List<BaseReq> sent = WXAPIFactory.sentForTest();
        click(screen, "邀请微信好友");
        waitFor(() -> sent.size() == 1);
        click(screen, "分享到朋友圈");
        waitFor(() -> sent.size() == 2);
        for (BaseReq req : sent) {
            assertEquals(s.url() + "invite/" + me, ((WXWebpageObject) ((SendMessageToWX.Req) req).message.mediaObject).webpageUrl);
        }
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) sent.get(1)).scene);
    }

    @After
    public void noWeChat() {
        WXAPIFactory.setWXAppInstalledForTest(false);
    }

    static void picture(String address) {
        ImagePipeline pipeline = Fresco.getImagePipeline();
        pipeline.getBitmapMemoryCache().cache(pipeline.getCacheKeyFactory().getBitmapCacheKey(ImageRequest.fromUri(address), null),
                CloseableReference.of(new CloseableStaticBitmap(Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888),
                        bitmap -> { }, ImmutableQualityInfo.FULL_QUALITY, 0)));
    }
}
