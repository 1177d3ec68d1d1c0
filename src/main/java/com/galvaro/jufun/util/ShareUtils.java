/*
 * Routes share requests from the app to WeChat chats and Moments, Weibo, QQ, QZone and the system
 * SMS composer, and also offers some direct image and text shares. share() first passes the
 * ShareInfo through getEffectShareInfo, which rejects incomplete requests, fills an empty body
 * from the title, and trims and rewrites fields. It then picks an overload by target, and by
 * whether the share is text-only, has an image URL, or has only an image resource. Each overload
 * checks that the target app is installed and shows a short not-installed toast if it is not;
 * otherwise it builds the platform SDK request or an explicit Intent. Shares that use a remote
 * image send their request only from a Fresco subscriber on ThreadPool.EXECUTOR, so they finish
 * after the call returns. ShareSDK is initialised once, when the singleton is first created.
 */
package com.galvaro.jufun.util;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.annimon.stream.Stream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.ShareInfo;
import com.galvaro.jufun.data.api.response.ShareLiveResult;
import com.galvaro.jufun.event.ShareLiveRewardEvent;
import com.galvaro.jufun.event.ShareSuccessGetCoinEvent;
import com.galvaro.jufun.util.view.CheckAppInstalled;
import com.galvaro.jufun.view.toast.Toast;
import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareUtils {
    /**
     * Lazily created singleton. It is volatile so that the double-checked locking in getInstance
     * hands other threads a fully constructed instance.
     */
    private static volatile ShareUtils instance;

    /**
     * Runs ShareSDK.initSDK with the application context once, when the singleton is built, so
     * ShareSDK is set up before getPlatform is called by the QQ and QZone shares. Any exception is
     * printed and swallowed, and the instance is still returned for the other platforms.
     */
    private ShareUtils() {
        try {
            ShareSDK.initSDK(KratosApplication.getAppContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking. The outer null check skips the lock once the instance exists. The
     * inner check under the class lock stops two threads that both saw null from each building an
     * instance and initialising ShareSDK twice.
     */
    public static ShareUtils getInstance() {
        if (instance == null) {
            synchronized (ShareUtils.class) {
                if (instance == null)
                    instance = new ShareUtils();
            }
        }
        return instance;
    }

    /**
     * 分享到微博
     * 分享类型 imageUrl
     *
     * @param shareTitle 标题
     * @param shareText  内容
     * @param url        分享链接
     * @param imageUrl   封面图
     */
    public void shareToSinaWeibo(String shareTitle, String shareText, String url, String imageUrl) {

        // The install check runs on the package name before any SDK object is created. A missing
        // app only produces the toast, and nothing is sent.
        boolean isSinaWeiboPackageInstalled = SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.sina.weibo");

        /*** 如果微博未安装 */
        if (!isSinaWeiboPackageInstalled) {
            showUnInstallShareAppToast("微博");
        } else {
            // A new Weibo API object is created and registered on every call. If
            // isWeiboAppSupportAPI returns false, the method ends silently with no toast and no
            // request.
            final IWeiboShareAPI weiboShareAPI = WeiboShareSDK.createWeiboAPI(KratosApplication.getAppContext(), "YOUR_WEIBO_APP_KEY");
            weiboShareAPI.registerApp();
            if (weiboShareAPI.isWeiboAppSupportAPI()) {
                final TextObject textObject = new TextObject();
                textObject.title = shareTitle;
                // The text object carries both the body and the link, joined by one space. For
                // example, text "hi" and url "u" give "hi u".
                textObject.text = shareText + " " + url;

                // The cover image is loaded through Fresco as a decoded bitmap. share() calls this
                // overload only when the rewritten image URL is non-empty.
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                        .setLocalThumbnailPreviewsEnabled(true)
                        .setProgressiveRenderingEnabled(true)
                        .build();
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                // The singleton itself is passed as the caller context of the fetch.
                DataSource<CloseableReference<CloseableImage>>
                        dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);
                // The subscriber runs on ThreadPool.EXECUTOR, so the Weibo request is built and
                // sent off the calling thread, after the image arrives.
                dataSource.subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        // You can use the bitmap in only limited ways
                        // No need to do any cleanup.
                        ImageObject imageObject = new ImageObject();
                        imageObject.setImageObject(bitmap);
                        // The supported API level reported by the installed Weibo app chooses the
                        // request form. At 10351 or above, a multi-message with text and image is
                        // sent. Below it, only the text object goes out and the fetched bitmap is
                        // not used.
                        if (weiboShareAPI.getWeiboAppSupportAPI() >= 10351) {
                            sendMultiMessage(weiboShareAPI, textObject, imageObject);
                        } else {
                            sendSingleMessage(weiboShareAPI, textObject);
                        }
                    }

                    // If the image fetch fails, nothing else happens: no toast and no text-only
                    // share, so the user sees no Weibo screen.
                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        // No cleanup required here.
                    }
                }, ThreadPool.EXECUTOR);
            }
        }

    }

    /**
     * 分享到微博
     * 分享类型 纯文本
     *
     * @param shareTitle 标题
     */
    private void shareToSinaWeibo(String shareTitle) {
        // Text-only Weibo share. The title alone becomes the text, with no title field, link or
        // image. It always uses the single-message form, whatever API level the Weibo app reports.
        boolean isSinaWeiboPackageInstalled = SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.sina.weibo");

        /*** 如果微博未安装 */
        if (!isSinaWeiboPackageInstalled) {
            showUnInstallShareAppToast("微博");
        } else {
            IWeiboShareAPI weiboShareAPI = WeiboShareSDK.createWeiboAPI(KratosApplication.getAppContext(), "YOUR_WEIBO_APP_KEY");
            weiboShareAPI.registerApp();
            if (weiboShareAPI.isWeiboAppSupportAPI()) {
                TextObject textObject = new TextObject();
                textObject.text = shareTitle;
                sendSingleMessage(weiboShareAPI, textObject);
            }
        }
    }

    /**
     * 分享到微博
     * 分享类型 资源图片
     *
     * @param shareTitle 标题
     * @param shareText  内容
     * @param url        分享链接
     * @param imageRes   资源图片
     */
    private void shareToSinaWeibo(String shareTitle, String shareText, String url, int imageRes) {
        // Same flow as the URL variant, except the image is decoded from a drawable resource on
        // the calling thread. The request is therefore sent before this method returns.
        boolean isSinaWeiboPackageInstalled = SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.sina.weibo");

        /*** 如果微博未安装 */
        if (!isSinaWeiboPackageInstalled) {
            showUnInstallShareAppToast("微博");
        } else {
            IWeiboShareAPI weiboShareAPI = WeiboShareSDK.createWeiboAPI(KratosApplication.getAppContext(), "YOUR_WEIBO_APP_KEY");
            weiboShareAPI.registerApp();
            if (weiboShareAPI.isWeiboAppSupportAPI()) {
                TextObject textObject = new TextObject();
                textObject.title = shareTitle;
                textObject.text = shareText + " " + url;

                ImageObject imageObject = new ImageObject();
                Bitmap bitmap = null;
                try {
                    // A thrown decode error is caught and leaves bitmap null. decodeResource also
                    // returns null for data it cannot decode. Either way, the null is still passed
                    // to setImageObject.
                    bitmap = BitmapFactory.decodeResource(KratosApplication.getAppContext().getResources(), imageRes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                imageObject.setImageObject(bitmap);
                // Same API-level gate as the URL variant. Below 10351, the decoded bitmap is not
                // sent.
                if (weiboShareAPI.getWeiboAppSupportAPI() >= 10351) {
                    sendMultiMessage(weiboShareAPI, textObject, imageObject);
                } else {
                    sendSingleMessage(weiboShareAPI, textObject);
                }
            }
        }
    }

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面
     */
    private void sendMultiMessage(IWeiboShareAPI weiboShareAPI, TextObject textObject, ImageObject imageObject) {

        // A null text or image object is simply left unset on the multi-message, so a caller may
        // omit either part.
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (textObject != null) {
            weiboMessage.textObject = textObject;
        }

        if (imageObject != null) {
            weiboMessage.imageObject = imageObject;
        }

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The transaction id is the current time in milliseconds as a decimal string; for example,
        // 123456 ms gives "123456".
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        // The request is sent through the activity that KratosApplication reports as currently
        // resumed, and the Weibo share screen opens from it.
        weiboShareAPI.sendRequest(KratosApplication.getCurrentResumeActivity(), request);

    }

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面
     */
    private void sendSingleMessage(IWeiboShareAPI weiboShareAPI, BaseMediaObject mediaObject) {

        // The single-message form carries exactly one media object. Every caller in this class
        // passes only the TextObject, so no image travels this way.
        WeiboMessage weiboMessage = new WeiboMessage();
        weiboMessage.mediaObject = mediaObject;

        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;
        weiboShareAPI.sendRequest(KratosApplication.getCurrentResumeActivity(), request);

    }

    /**
     * 分享到微信
     *
     * @param shareTitle
     * @param shareText
     * @param url
     * @param imageUrl
     */
    public void shareToWechat(final String shareTitle, final String shareText, final String url, String imageUrl) {
        // A true result takes the share path; the not-installed toast is in the else branch.
        boolean isWechatPackageInstalled = SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.tencent.mm");
        /**
         * 如果微信未安装
         */
        if (isWechatPackageInstalled) {
            // As with Weibo, the thumbnail is fetched through Fresco, and the WeChat request is
            // built only inside onNewResultImpl on ThreadPool.EXECUTOR. A failed image load means
            // no request is sent and no toast is shown.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                    .setLocalThumbnailPreviewsEnabled(true)
                    .setProgressiveRenderingEnabled(true)
                    .build();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            DataSource<CloseableReference<CloseableImage>>
                    dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    // A webpage object carries the link. Title and description come from the
                    // arguments, and the fetched bitmap becomes the thumbnail.
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = shareTitle;
                    msg.description = shareText;
                    msg.setThumbImage(bitmap);

                    // No scene is assigned, so the request keeps the default scene of
                    // SendMessageToWX.Req. The timeline variants set WXSceneTimeline instead.
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;

                    // A new IWXAPI is created for each send. The boolean returned by sendReq is
                    // not checked, so a rejected request gives the user no feedback.
                    IWXAPI api = WXAPIFactory.createWXAPI(KratosApplication.getAppContext(), "YOUR_WECHAT_APP_ID");

                    api.sendReq(req);
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // No cleanup required here.
                }
            }, ThreadPool.EXECUTOR);
        } else {
            showUnInstallShareAppToast("微信");
        }
    }

    /**
     * 分享到微信
     */
    public void shareToWechat(Context context, String shareTitle) {
        // Text-only WeChat share does not go through the SDK. It puts the title on the clipboard
        // through the given context, then launches WeChat's launcher activity so the user can
        // paste the title there.
        boolean isWechatPackageInstalled = SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.tencent.mm");
        /**
         * 如果微信未安装
         */
        if (isWechatPackageInstalled) {
            // getMainActivityInfo looks up the package's launcher activity. A null result, meaning
            // no launcher entry was found, is treated the same as not installed.
            ActivityInfo shareApp = getMainActivityInfo(KratosApplication.getAppContext(), "com.tencent.mm");
            if (shareApp != null) {
                ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard is written before the launch, so the text is already there when
                // WeChat comes to the front.
                manager.setText(shareTitle);

                Intent shareIntent = new Intent(Intent.ACTION_MAIN);
                shareIntent.setComponent(new ComponentName("com.tencent.mm", shareApp.name));
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context rather than from an Activity.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                KratosApplication.getAppContext().startActivity(shareIntent);
            } else {
                showUnInstallShareAppToast("微信");
            }
        } else {
            showUnInstallShareAppToast("微信");
        }
    }

    /**
     * 分享到微信朋友圈
     *
     * @param shareTitle
     * @param shareText
     * @param url
     * @param imageUrl
     */
    public void shareToMoments(final String shareTitle, final String shareText, final String url, String imageUrl) {
        // URL-based Moments share. The asynchronous Fresco flow is the same as in the URL-based
        // shareToWechat.
        boolean isWechatPackageInstalled = SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.tencent.mm");
        /**
         * 如果微信未安装
         */
        if (isWechatPackageInstalled) {

            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                    .setLocalThumbnailPreviewsEnabled(true)
                    .setProgressiveRenderingEnabled(true)
                    .build();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            DataSource<CloseableReference<CloseableImage>>
                    dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = shareTitle;
                    msg.description = shareText;
                    msg.setThumbImage(bitmap);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());

                    req.message = msg;

                    // Setting the scene to WXSceneTimeline posts to Moments instead of a chat.
                    // This is the only difference from the URL-based WeChat share.
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;

                    IWXAPI api = WXAPIFactory.createWXAPI(KratosApplication.getAppContext(), "YOUR_WECHAT_APP_ID");

                    api.sendReq(req);
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // No cleanup required here.
                }
            }, ThreadPool.EXECUTOR);
        } else {
            showUnInstallShareAppToast("微信");
        }
    }

    /**
     * 分享到微信朋友圈
     *
     * @param shareTitle
     */
    public void shareToMoments(final String shareTitle) {
        boolean isWechatPackageInstalled = SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.tencent.mm");
        /**
         * 如果微信未安装
         */
        if (isWechatPackageInstalled) {
            // Unlike the text-only WeChat chat share, this one goes through the SDK. A
            // WXTextObject holding the title is posted to the timeline, and the title is also set
            // as the message title.
            WXTextObject wxTextObject = new WXTextObject();
            wxTextObject.text = shareTitle;
            WXMediaMessage msg = new WXMediaMessage(wxTextObject);
            msg.title = shareTitle;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            IWXAPI api = WXAPIFactory.createWXAPI(KratosApplication.getAppContext(), "YOUR_WECHAT_APP_ID");
            api.sendReq(req);
        } else {
            showUnInstallShareAppToast("微信");
        }
    }

    /**
     * 分享到微信朋友圈
     * 分享类型 资源图片
     */
    private void shareToMoments(String shareTitle, String shareText, String url, int imageRes) {
        // Resource variant for Moments. It decodes the thumbnail on the calling thread without a
        // try/catch, and sends the timeline request before the method returns.
        if (SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.tencent.mm")) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareTitle;
            msg.description = shareText;
            msg.setThumbImage(BitmapFactory.decodeResource(KratosApplication.getAppContext().getResources(), imageRes));
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            WXAPIFactory.createWXAPI(KratosApplication.getAppContext(), "YOUR_WECHAT_APP_ID").sendReq(req);
        } else {
            showUnInstallShareAppToast("微信");
        }
    }

    /**
     * 分享到QQ
     * 分享类型 imageUrl
     *
     * @param shareTitle
     * @param shareText
     * @param url
     * @param imageUrl
     */
    private void shareToQQ(String shareTitle, String shareText, final String url, String imageUrl, final String roomId, final int shareFlag) {
        // Shares through ShareSDK's QQ platform with title, text, link and a remote image URL.
        // roomId and shareFlag are captured for the reward call made when the share completes.
        boolean isQQPackageInstalled = SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.tencent.mobileqq");

        /**
         * 如果QQ未安装
         */
        if (isQQPackageInstalled) {

            QQ.ShareParams sp = new QQ.ShareParams();
            sp.setTitle(shareTitle);
            sp.setText(shareText);
            sp.setTitleUrl(url); // 标题的超链接
            sp.setImageUrl(imageUrl);

            // The listener is attached before share() is called, so it is in place when ShareSDK
            // reports the outcome of this share.
            Platform qq = ShareSDK.getPlatform(KratosApplication.getAppContext(), QQ.NAME);
            qq.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> result) {

                    // Only a share tied to a room reports back. With a non-empty roomId, shareLive
                    // is called with the QQ target code 3 and the value 1. On success it posts a
                    // ShareLiveRewardEvent with the result and a ShareSuccessGetCoinEvent with
                    // 200; the error callback does nothing. With no roomId, a completed QQ share
                    // posts nothing.
                    if (!TextUtils.isEmpty(roomId)) {
                        DataClient.shareLive(roomId, shareFlag, ShareTarget.QQ.getCode(), 1,
                                (ShareLiveResult response) -> {
                                    EventBus.getDefault().post(new ShareLiveRewardEvent(response));
                                    EventBus.getDefault().post(new ShareSuccessGetCoinEvent(200));
                                },
                                (code, errorMsg, response) -> {
                                });
                    }
                }

                // Errors and cancels are ignored, so the user gets no feedback from this class in
                // those cases.
                @Override
                public void onError(Platform platform, int action, Throwable throwable) {

                }

                @Override
                public void onCancel(Platform platform, int action) {

                }
            });
            qq.share(sp);

            // This log line is written as soon as share() is called, before any listener callback
            // runs.
            LogUtils.e("分享成功");
        } else {
            showUnInstallShareAppToast("QQ");
        }

    }

    /**
     * Cuts value to at most subLen chars. Null input, empty input and strings no longer than
     * subLen come back unchanged. For example, subLen 30 with a 45-char title returns its first 30
     * chars.
     */
    private String subString(String value, int subLen) {
        String result = value;
        if (TextUtils.isEmpty(value)) {
        } else if (value.length() <= subLen) {
        } else {
            result = value.substring(0, subLen);
        }
        return result;
    }

    /**
     * 分享到QQ空间
     *
     * @param shareTitle
     * @param shareText
     * @param url
     * @param imageUrl
     */
    public void shareToQZone(String shareTitle, String shareText, String url, String imageUrl) {

        // QZone goes through ShareSDK only when the QQ app is installed. Otherwise the standalone
        // QZone app is tried with a plain-text ACTION_SEND intent.
        boolean isQQPackageInstalled = SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.tencent.mobileqq");

        /**
         * 如果QQ未安装
         */
        if (isQQPackageInstalled) {
            QZone.ShareParams sp = new QZone.ShareParams();
            sp.setTitle(shareTitle);
            sp.setText(shareText);
            sp.setTitleUrl(url); // 标题的超链接
            sp.setUrl(url);
            sp.setImageUrl(imageUrl);
            // The site name is the app_name string resource, and the site URL is the shared link.
            sp.setSite(KratosApplication.getAppContext().getString(R.string.app_name));
            sp.setSiteUrl(url);
            Platform qzone = ShareSDK.getPlatform(KratosApplication.getAppContext(), QZone.NAME);
            qzone.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                    // Every completed ShareSDK QZone share posts the coin event with 200. There is
                    // no roomId check here, unlike the QQ URL share.
                    EventBus.getDefault().post(new ShareSuccessGetCoinEvent(200));

                }

                @Override
                public void onError(Platform platform, int action, Throwable throwable) {

                }

                @Override
                public void onCancel(Platform platform, int action) {

                }
            });
            qzone.share(sp);
        } else {
            // Fallback when QQ is absent: only the body text is sent to the QZone app, and the
            // title, link and image are dropped.
            boolean isQzonePackageInstalled = SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.qzone");
            if (isQzonePackageInstalled) {
                // getShareAppActivityInfo finds the package's activity that accepts a text/plain
                // ACTION_SEND. Its class name makes the intent explicit.
                ActivityInfo shareApp = getShareAppActivityInfo(KratosApplication.getAppContext(), "com.qzone");
                if (shareApp != null) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setComponent(new ComponentName("com.qzone", shareApp.name));
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    KratosApplication.getAppContext().startActivity(shareIntent);
                } else {
                    showUnInstallShareAppToast("QQ空间");
                }
            } else {
                showUnInstallShareAppToast("QQ空间");
            }
        }

    }

    /**
     * 分享到QQ空间
     */
    private void shareToQZone(Context context, String shareTitle) {
        // Text-only QZone share. With QQ installed, it copies the title to the clipboard and opens
        // QQ's launcher activity. Without QQ, it sends the title as plain text to the QZone app.
        boolean isQQPackageInstalled = SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.tencent.mobileqq");
        /**
         * 如果QQ未安装
         */
        if (isQQPackageInstalled) {
            ActivityInfo shareApp = getMainActivityInfo(KratosApplication.getAppContext(), "com.tencent.mobileqq");
            if (shareApp != null) {
                ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(shareTitle);

                Intent shareIntent = new Intent(Intent.ACTION_MAIN);
                shareIntent.setComponent(new ComponentName("com.tencent.mobileqq", shareApp.name));
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                KratosApplication.getAppContext().startActivity(shareIntent);

            } else {
                // Here a QQ package with no launcher entry shows the QZone toast, not the QQ one.
                showUnInstallShareAppToast("QQ空间");
            }
        } else {
            boolean isQzonePackageInstalled = SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.qzone");
            if (isQzonePackageInstalled) {
                ActivityInfo shareApp = getShareAppActivityInfo(KratosApplication.getAppContext(), "com.qzone");
                if (shareApp != null) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setComponent(new ComponentName("com.qzone", shareApp.name));
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareTitle);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    KratosApplication.getAppContext().startActivity(shareIntent);
                } else {
                    showUnInstallShareAppToast("QQ空间");
                }
            } else {
                showUnInstallShareAppToast("QQ空间");
            }
        }
    }

    /**
     * 分享到系统短信
     *
     * @param shareText
     */
    private void shareToSMS(String shareText, String url) {
        // An smsto: Uri with no recipient opens the composer with an empty To field. The sms_body
        // extra pre-fills the message with the text, a space, and the link.
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", shareText + " " + url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // No install check is made for SMS, unlike the other targets; the activity is started
        // directly with NEW_TASK from the application context.
        KratosApplication.getAppContext().startActivity(intent);
    }

    /**
     * 分享到微信
     *
     * @param shareTitle
     * @param shareText
     * @param url
     * @param imageRes
     */
    public void shareToWechat(final String shareTitle, final String shareText, final String url, int imageRes) {
        // Resource variant of the WeChat chat share. The thumbnail is decoded on the calling
        // thread, a failed decode leaves it null, and the request goes out before the method
        // returns, with the default scene.
        boolean isWechatPackageInstalled = SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.tencent.mm");
        /**
         * 如果微信未安装
         */
        if (isWechatPackageInstalled) {

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareTitle;
            msg.description = shareText;
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeResource(KratosApplication.getAppContext().getResources(), imageRes);
            } catch (Exception e) {
                e.printStackTrace();
            }
            msg.setThumbImage(bitmap);


            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;


            IWXAPI api = WXAPIFactory.createWXAPI(KratosApplication.getAppContext(), "YOUR_WECHAT_APP_ID");

            api.sendReq(req);

        } else {
            showUnInstallShareAppToast("微信");
        }
    }

    /**
     * 分享到QQ
     * 分享类型 imageRes
     *
     * @param shareTitle
     * @param shareText
     * @param url
     * @param imageRes
     */
    private void shareToQQ(String shareTitle, String shareText, final String url, int imageRes) {
        // ShareSDK QQ share with a local image. The resource is decoded and written as PNG to
        // FileUtils.SHARE_INVITE_IMAGE, and that path is given to the share params.
        boolean isQQPackageInstalled = SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.tencent.mobileqq");

        /**
         * 如果QQ未安装
         */
        if (isQQPackageInstalled) {

            QQ.ShareParams sp = new QQ.ShareParams();
            sp.setTitle(shareTitle);
            sp.setText(shareText);
            sp.setTitleUrl(url); // 标题的超链接
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(KratosApplication.getAppContext().getResources(), imageRes);
                // The file is deleted first because saveImageToSD writes nothing when the path
                // already exists. Without the delete, an image saved there earlier would be shared
                // instead.
                new File(FileUtils.SHARE_INVITE_IMAGE).delete();
                saveImageToSD(FileUtils.SHARE_INVITE_IMAGE, bitmap, 100);
                sp.setImagePath(FileUtils.SHARE_INVITE_IMAGE);
            } catch (Exception e) {
                // A failure to decode or save is printed, and the share still goes ahead without
                // an image path.
                e.printStackTrace();
            }


            Platform qq = ShareSDK.getPlatform(KratosApplication.getAppContext(), QQ.NAME);
            qq.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> result) {

                    // Every completed share of this kind posts the coin event with 200. No
                    // shareLive call is made, since this overload has no roomId.
                    EventBus.getDefault().post(new ShareSuccessGetCoinEvent(200));


                }

                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                }

                @Override
                public void onCancel(Platform platform, int action) {

                }
            });
            qq.share(sp);

        } else {
            showUnInstallShareAppToast("QQ");
        }

    }


    /**
     * 分享到QQ
     * 分享类型 textOnly
     *
     * @param shareTitle
     */
    private void shareToQQ(String shareTitle) {
        boolean isQQPackageInstalled = SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.tencent.mobileqq");

        /**
         * 如果QQ未安装
         */
        if (isQQPackageInstalled) {

            // Text-only QQ share skips ShareSDK and sends the title by an explicit ACTION_SEND
            // intent to QQ's text/plain share activity.
            ActivityInfo shareApp = getShareAppActivityInfo(KratosApplication.getAppContext(), "com.tencent.mobileqq");
            // QQ being installed but having no activity that accepts text/plain is treated like QQ
            // not being installed.
            if (shareApp == null) {
                showUnInstallShareAppToast("QQ");
                return;
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setComponent(new ComponentName("com.tencent.mobileqq", shareApp.name));
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareTitle);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            KratosApplication.getAppContext().startActivity(shareIntent);

        } else {
            showUnInstallShareAppToast("QQ");
        }

    }

    /**
     * 分享到QQ空间
     *
     * @param shareTitle
     * @param shareText
     * @param url
     * @param imageRes
     */
    private void shareToQZone(String shareTitle, String shareText, String url, int imageRes) {

        // Same as the URL QZone share, but the image comes from a resource saved to the shared
        // invite image file. Without QQ, it again sends only the body text to the QZone app.
        boolean isQQPackageInstalled = SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.tencent.mobileqq");

        /**
         * 如果QQ未安装
         */
        if (isQQPackageInstalled) {
            QZone.ShareParams sp = new QZone.ShareParams();
            sp.setTitle(shareTitle);
            sp.setText(shareText);
            sp.setTitleUrl(url); // 标题的超链接
            sp.setUrl(url);
            try {
                final Bitmap bitmap = BitmapFactory.decodeResource(KratosApplication.getAppContext().getResources(), imageRes);
                // Same path as the QQ resource share; any file already saved there is replaced.
                new File(FileUtils.SHARE_INVITE_IMAGE).delete();
                saveImageToSD(FileUtils.SHARE_INVITE_IMAGE, bitmap, 100);
                // If decoding or saving throws, this line is skipped and no image path is set.
                sp.setImagePath(FileUtils.SHARE_INVITE_IMAGE);
            } catch (Exception e) {
                e.printStackTrace();
            }


            sp.setSite(KratosApplication.getAppContext().getString(R.string.app_name));
            sp.setSiteUrl(url);
            Platform qzone = ShareSDK.getPlatform(KratosApplication.getAppContext(), QZone.NAME);
            qzone.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                    EventBus.getDefault().post(new ShareSuccessGetCoinEvent(200));


                }

                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                }

                @Override
                public void onCancel(Platform platform, int action) {

                }
            });
            qzone.share(sp);
        } else {
            boolean isQzonePackageInstalled = SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.qzone");
            if (isQzonePackageInstalled) {
                ActivityInfo shareApp = getShareAppActivityInfo(KratosApplication.getAppContext(), "com.qzone");
                if (shareApp != null) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setComponent(new ComponentName("com.qzone", shareApp.name));
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    KratosApplication.getAppContext().startActivity(shareIntent);
                } else {
                    showUnInstallShareAppToast("QQ空间");
                }
            } else {
                showUnInstallShareAppToast("QQ空间");
            }
        }

    }

    /**
     * @param target    目标平台
     * @param shareInfo 分享信息
     */
    public void share(ShareTarget target, ShareInfo shareInfo) {
        // Validation comes first and may change the passed ShareInfo in place. A null target, or
        // an info that getEffectShareInfo rejects, makes the call do nothing, with no toast.
        shareInfo = getEffectShareInfo(shareInfo);
        if (target == null || shareInfo == null) {
            return;
        }

        // Each target chooses an overload with two tests. isOlnyText selects the title-only form.
        // Otherwise, an empty image URL selects the resource-id form and a non-empty one selects
        // the URL form.
        switch (target) {
            case WECHAT:
                if (!shareInfo.isOlnyText()) {
                    if (TextUtils.isEmpty(shareInfo.getImageUrl()))
                        shareToWechat(shareInfo.getTitle(), shareInfo.getBody(),
                                shareInfo.getUrl(), shareInfo.getImageResId());
                    else
                        shareToWechat(shareInfo.getTitle(), shareInfo.getBody(),
                                shareInfo.getUrl(), shareInfo.getImageUrl());
                } else {
                    // Text-only WeChat passes the application context, which that overload uses to
                    // reach the clipboard.
                    shareToWechat(KratosApplication.getAppContext(), shareInfo.getTitle());
                }
                break;
            case MOMENTS:
                if (!shareInfo.isOlnyText()) {
                    // In the non-text case, with no image URL the image resource id is used.
                    if (TextUtils.isEmpty(shareInfo.getImageUrl()))
                        shareToMoments(shareInfo.getTitle(), shareInfo.getBody(),
                                shareInfo.getUrl(), shareInfo.getImageResId());
                    else
                        shareToMoments(shareInfo.getTitle(), shareInfo.getBody(),
                                shareInfo.getUrl(), shareInfo.getImageUrl());
                } else {
                    shareToMoments(shareInfo.getTitle());
                }
                break;
            case WEIBO:
                if (!shareInfo.isOlnyText()) {
                    if (TextUtils.isEmpty(shareInfo.getImageUrl()))
                        shareToSinaWeibo(shareInfo.getTitle(), shareInfo.getBody(),
                                shareInfo.getUrl(), shareInfo.getImageResId());
                    else
                        shareToSinaWeibo(shareInfo.getTitle(), shareInfo.getBody(),
                                shareInfo.getUrl(), shareInfo.getImageUrl());
                } else {
                    shareToSinaWeibo(shareInfo.getTitle());
                }
                break;
            // Only the QQ URL form receives roomId and shareFlag, so the shareLive reward call can
            // happen only on that path.
            case QQ:
                if (!shareInfo.isOlnyText()) {
                    if (TextUtils.isEmpty(shareInfo.getImageUrl()))
                        shareToQQ(shareInfo.getTitle(), shareInfo.getBody(),
                                shareInfo.getUrl(), shareInfo.getImageResId());
                    else
                        shareToQQ(shareInfo.getTitle(), shareInfo.getBody(),
                                shareInfo.getUrl(), shareInfo.getImageUrl(), shareInfo.getRoomId(), shareInfo.getShareFlag());
                } else {
                    shareToQQ(shareInfo.getTitle());
                }
                break;
            case QZONE:
                if (!shareInfo.isOlnyText()) {
                    if (TextUtils.isEmpty(shareInfo.getImageUrl()))
                        shareToQZone(shareInfo.getTitle(), shareInfo.getBody(),
                                shareInfo.getUrl(), shareInfo.getImageResId());
                    else
                        shareToQZone(shareInfo.getTitle(), shareInfo.getBody(),
                                shareInfo.getUrl(), shareInfo.getImageUrl());
                } else {
                    // Text-only QZone with QQ installed opens QQ itself after copying the title to
                    // the clipboard.
                    shareToQZone(KratosApplication.getAppContext(), shareInfo.getTitle());
                }
                break;
            // CHAT has no case in this switch, so sharing to CHAT does nothing.
            case SMS:
                // Text-only SMS uses the title. Otherwise the body is the title, a newline, then
                // the body unless it equals the title: title "A" with body "A" gives "A\n", and
                // "A" with "B" gives "A\nB". A body copied from a title longer than 30 chars no
                // longer equals it, because the title is cut to 30 and the body to 40, so it is
                // appended.
                String smsBody = shareInfo.isOlnyText() ? shareInfo.getTitle() :
                        shareInfo.getTitle() + "\n" + (shareInfo.getTitle().equals(shareInfo.getBody()) ? "" : shareInfo.getBody());
                shareToSMS(smsBody, shareInfo.getUrl());
                break;
        }
    }

    /**
     * 保存bitmap到SD卡
     *
     * @param filePath 文件路径
     * @param bitmap   要保存的bitmap
     */
    public static boolean saveImageToSD(String filePath, Bitmap bitmap,
                                        int quality) throws IOException {
        // Returns false only for a null bitmap. If the file already exists, nothing is written and
        // true is still returned. Missing parent directories are created from the text before the
        // last separator; a path with no separator makes substring throw. Errors opening the
        // stream propagate as IOException.
        boolean ok = true;
        if (bitmap != null) {
            if (!(new File(filePath)).exists()) {
                File parentDir = new File(filePath.substring(0,
                        filePath.lastIndexOf(File.separator)));
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                BufferedOutputStream bos = new BufferedOutputStream(
                        new FileOutputStream(filePath));
                try {
                    // PNG is lossless, so the quality argument has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos); // 将图片的格式改为PNG
                    bos.flush();
                } finally {
                    // Closing in finally releases the file handle even when compress or flush
                    // throws.
                    bos.close();
                }
            }
        } else {
            ok = false;
        }
        return ok;
    }

    /**
     * 分享目标
     */
    public enum ShareTarget {
        /**
         * The codes are the numeric ids of the targets, and QQ's code 3 is the one passed to
         * shareLive. CHAT has no branch in share() and is the fallback of codeNumOf.
         */
        CHAT(0),
        WECHAT(1),
        MOMENTS(2),
        QQ(3),
        QZONE(4),
        WEIBO(5),
        SMS(6);

        int code;

        ShareTarget(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Linear search over values() for a matching code. An unknown code returns CHAT rather
         * than null; for example, codeNumOf(6) is SMS and codeNumOf(9) is CHAT.
         */
        public static ShareTarget codeNumOf(int codeNum) {
            return Stream.of(values())
                    .filter(shareTarget -> shareTarget.code == codeNum)
                    .findFirst().orElseGet(() -> CHAT);
        }
    }

    /**
     * 开启未安装App的分享提示
     *
     * @param app
     */
    private void showUnInstallShareAppToast(String app) {
        // Shows a short toast with the app name inserted into the not-installed message.
        Toast.showShortToast("尚未安装" + app + "!");
    }

    /**
     * 获得分享项
     *
     * @param packageName 包名
     * @return
     */
    private ActivityInfo getShareAppActivityInfo(Context context, String packageName) {
        // Queries activities that handle a text/plain ACTION_SEND in the default category. Returns
        // the first one whose package matches, in the order PackageManager lists them, or null
        // when there is none.
        ActivityInfo activityInfo = null;
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("text/plain");
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> mApps = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo temp : mApps) {
            if (packageName.equals(temp.activityInfo.packageName)) {
                activityInfo = temp.activityInfo;

                break;
            }
        }
        return activityInfo;
    }

    /**
     * 获得主项
     *
     * @param packageName 包名
     * @return
     */
    private ActivityInfo getMainActivityInfo(Context context, String packageName) {
        // Same search over launcher activities (ACTION_MAIN with CATEGORY_LAUNCHER); returns the
        // package's first match, or null.
        ActivityInfo activityInfo = null;
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> mApps = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo temp : mApps) {
            if (packageName.equals(temp.activityInfo.packageName)) {
                activityInfo = temp.activityInfo;
                break;
            }
        }
        return activityInfo;
    }


    /**
     * Returns the same object edited in place, or null when it is unusable. A text-only share
     * needs a non-empty title. Any other share needs a title, a link, and either an image URL or a
     * non-zero resource id. Because the caller's object is edited, the changes remain on it after
     * share returns.
     */
    private ShareInfo getEffectShareInfo(ShareInfo shareInfo) {
        if (shareInfo == null) {
            return null;
        }
        ShareInfo effectShareInfo = null;
        if (shareInfo.isOlnyText()) {
            // An empty title leaves effectShareInfo null, which rejects the text-only share.
            if (TextUtils.isEmpty(shareInfo.getTitle())) {
            } else {
                effectShareInfo = shareInfo;
            }
        } else {
            if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getTitle())
                    && (!TextUtils.isEmpty(shareInfo.getImageUrl()) || (shareInfo.getImageResId()) != 0)
                    && !TextUtils.isEmpty(shareInfo.getUrl())) {
                effectShareInfo = shareInfo;
            }
        }
        if (effectShareInfo != null) {
            // An empty body is filled from the title before any trimming, so the body starts out
            // as the title.
            if (TextUtils.isEmpty(effectShareInfo.getBody())) {
                effectShareInfo.setBody(effectShareInfo.getTitle());
            }
            if (!shareInfo.isOlnyText()) {
                // Non-text shares cut the title to 30 and the body to 40 chars.
                effectShareInfo.setTitle(subString(effectShareInfo.getTitle(), 30));
                effectShareInfo.setBody(subString(effectShareInfo.getBody(), 40));
                // The image URL is replaced with DataClient's 80 by 80 form, with -1 passed last.
                // This runs even when only a resource id was given, so share() chooses between the
                // URL and resource forms using the rewritten value.
                effectShareInfo.setImageUrl(DataClient.getNetImageUriString(effectShareInfo.getImageUrl(), 80, 80, -1));
            } else {
                effectShareInfo.setTitle(effectShareInfo.getTitle());
                effectShareInfo.setBody(effectShareInfo.getBody());
            }

        }

        return effectShareInfo;

    }


    /**
     * Image-only QQ share from a local file through ShareSDK, gated by CheckAppInstalled.QQ rather
     * than the package check used elsewhere. A completed share posts the coin event with 200.
     */
    public void shareImageToQQ(String imagePath) {
        //只分享图片
        if (CheckAppInstalled.QQ()) {
            QQ.ShareParams sp = new QQ.ShareParams();
            sp.setImagePath(imagePath);
            Platform qq = ShareSDK.getPlatform(KratosApplication.getAppContext(), QQ.NAME);
            qq.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                    EventBus.getDefault().post(new ShareSuccessGetCoinEvent(200));
                }

                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                }

                @Override
                public void onCancel(Platform platform, int action) {
                }
            });

            qq.share(sp);
        } else {
            showUnInstallShareAppToast("QQ");
        }
    }

    /**
     * Sends a local image file to WeChat. shareType is used directly as the request scene, so
     * callers pass a SendMessageToWX scene value.
     */
    public void shareImageToWeChat(String imagePath, int shareType) {
        // 微信分享图片

        if (CheckAppInstalled.WeChat()) {
            //初始化WXImageObject和WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage();
            Bitmap tnp_BitMap = null;
            Bitmap tnp_BitMap_Thumb = null;
            try {
                // decodeFile returns null for a missing or undecodable file, and
                // createScaledBitmap then throws. The catch turns this into a silent return: no
                // request and no toast. The 120 by 150 thumbnail ignores the source's aspect
                // ratio.
                tnp_BitMap = BitmapFactory.decodeFile(imagePath);
                //分享时压缩
                tnp_BitMap_Thumb = Bitmap.createScaledBitmap(tnp_BitMap, 120, 150, true);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // The full decoded bitmap goes into the WXImageObject, while the scaled copy becomes
            // the thumbnail.
            WXImageObject imgObj = new WXImageObject(tnp_BitMap);

            msg.mediaObject = imgObj;
            msg.setThumbImage(tnp_BitMap_Thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            //发往朋友圈标记：0会话 1朋友圈 2收藏
            req.scene = shareType;
            IWXAPI api = WXAPIFactory.createWXAPI(KratosApplication.getAppContext(), "YOUR_WECHAT_APP_ID");
            api.sendReq(req);

        } else {
            showUnInstallShareAppToast("微信");
        }

    }

    /**
     * Sends plain text to a WeChat chat through the SDK. The text is set both on the text object
     * and as the description, and the scene is fixed to the chat session.
     */
    public void shareTextToWeChat(String text) {
        //微信分享文本

        if (CheckAppInstalled.WeChat()) {
            //初始化WXTextObject对象
            WXTextObject textObj = new WXTextObject();
            textObj.text = text;

            //用WXTextObject对象初始化WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            //发送文本类型的消息时，title字段不起作用
            msg.description = text;
            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction is the fixed string "text" rather than a timestamp, so every text
            // share from here carries the same id.
            req.transaction = new String("text");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            //调用api接口发送数据到微信
            IWXAPI api = WXAPIFactory.createWXAPI(KratosApplication.getAppContext(), "YOUR_WECHAT_APP_ID");
            api.sendReq(req);
        } else {
            showUnInstallShareAppToast("微信");
        }
    }


    /**
     * Sends a local image by ACTION_SEND to the com.android.mms package, using a file Uri built
     * from the path.
     */
    public void shareImageToMms(String imagePath) {
        //只分享图片
        if (!SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.android.mms")) {
            showUnInstallShareAppToast("短信");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("image/*");
        // Only the com.android.mms package is targeted. If it is absent, the check above shows the
        // not-installed toast instead of starting it.
        intent.setPackage("com.android.mms");
        File file = new File(imagePath);
        Uri uri = Uri.fromFile(file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Started from the resumed activity when there is one. If there is none, the method
        // returns without sending anything and without a toast.
        if (KratosApplication.getCurrentResumeActivity() != null) {
            KratosApplication.getCurrentResumeActivity().startActivity(intent);
        }
    }

    /**
     * Weibo share with a local image file, gated by CheckAppInstalled.WeiBo. Otherwise it mirrors
     * the resource variant, including the 10351 API-level gate that leaves the image out below
     * that level.
     */
    public void shareImageToSinaWeibo(String shareTitle, String shareText, String url, String imagePath) {

        if (CheckAppInstalled.WeiBo()) {
            IWeiboShareAPI weiboShareAPI = WeiboShareSDK.createWeiboAPI(KratosApplication.getAppContext(), "YOUR_WEIBO_APP_KEY");
            weiboShareAPI.registerApp();
            if (weiboShareAPI.isWeiboAppSupportAPI()) {
                TextObject textObject = new TextObject();
                textObject.title = shareTitle;
                textObject.text = shareText + " " + url;

                ImageObject imageObject = new ImageObject();
                Bitmap bitmap = null;
                try {
                    // A file that cannot be decoded yields null, which is still placed in the
                    // image object.
                    bitmap = BitmapFactory.decodeFile(imagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                imageObject.setImageObject(bitmap);
                if (weiboShareAPI.getWeiboAppSupportAPI() >= 10351) {
                    sendMultiMessage(weiboShareAPI, textObject, imageObject);
                } else {
                    sendSingleMessage(weiboShareAPI, textObject);
                }
            }
        } else {
            showUnInstallShareAppToast("微博");
        }


    }

}
