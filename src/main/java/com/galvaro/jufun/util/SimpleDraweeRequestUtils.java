/*
 * Static helpers that load remote or local images through Fresco, either into a SimpleDraweeView
 * or, for seat avatars, onto a plain View's background. Most methods work out a target pixel size
 * from a dimension resource or the screen size, pass it with the raw image string to DataClient to
 * get a Uri, build an ImageRequest with progressive rendering and local thumbnail previews, and
 * wrap it in a controller that reuses the view's previous one. Feed, preview and avatar loaders
 * also attach a smaller low-resolution request, so a coarse version shows first. Some methods
 * replace the view's hierarchy and others change the existing one, so what a view looks like after
 * a call depends on which helper touched it last.
 */
package com.galvaro.jufun.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.view.customview.CirclePrecisionProgressBar;
import com.galvaro.jufun.view.customview.CustomProgressBar;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Has no fields, so nothing is shared between calls except the hierarchy settings that some
 * methods leave behind on the views passed in.
 */
public class SimpleDraweeRequestUtils {

    /**
     * Requests a square image sized by present_gift_item_size in both dimensions and leaves the
     * view's hierarchy as it is, so any placeholder or rounding already set on the view still
     * applies.
     */
    public static void showSmallPictureGiftImage(Context context, String giftSmallPictureUri, SimpleDraweeView simpleDraweeView) {

        // Progressive rendering lets progressive JPEGs appear in passes as bytes arrive; local
        // thumbnail previews only matter when the source is a local file with an embedded
        // thumbnail.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.getNetImageUri(giftSmallPictureUri, context.getResources().getDimensionPixelOffset(R.dimen.present_gift_item_size),
                        context.getResources().getDimensionPixelOffset(R.dimen.present_gift_item_size), -1)
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();

        // Passing the current controller lets Fresco reuse it instead of allocating a new one on
        // each bind; auto-play starts animated images such as GIFs as soon as they are loaded.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(simpleDraweeView.getController())
                .build();

        // Setting the controller starts the load and shows the image once it arrives.
        simpleDraweeView.setController(controller);

    }

    //正在直播时，选取封面时使用
    public static void showLiveSelectCoverImage(Context context, String coverUri, SimpleDraweeView simpleDraweeView, int size) {

        // Builds a brand-new hierarchy with the given progress bar and placeholder and installs it
        // before the controller, so rounding or a failure image configured earlier on this view is
        // dropped; the single size argument is used for both width and height.
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(context.getResources());
        GenericDraweeHierarchy hierarchy = builder
                .setProgressBarImage(new CustomProgressBar())
                .build();
        hierarchy.setPlaceholderImage(R.drawable.default_cover1);
        simpleDraweeView.setHierarchy(hierarchy);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.getNetImageUri(coverUri, size, size, -1)
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(simpleDraweeView.getController())
                .build();

        simpleDraweeView.setController(controller);

    }

    /**
     * Passes zero for both sizes, unlike the other helpers, and needs no Context because no
     * dimension resource is read.
     */
    public static void showAvatar(String avatarUrl, SimpleDraweeView simpleDraweeView) {
        Uri uri = DataClient.checkNetImageUriFromUri(avatarUrl, 0, 0, -1);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(simpleDraweeView.getController())
                .build();

        simpleDraweeView.setController(controller);
    }

    /**
     * 加载Feed主页面中热门主播的封面
     *
     * @param context
     * @param coverUri
     * @param simpleDraweeView
     */
    public static void showPopularUserCoverImage(Context context, String coverUri, SimpleDraweeView simpleDraweeView) {

        // The margin is read with getDimensionPixelOffset, which truncates the dimension to whole
        // pixels.
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);
        // Cover width for a three-column grid with four margins: for example, a 1080 px screen
        // with a 6 px margin gives (1080 - 24) / 3 = 352; integer division drops any remainder.
        final int coverSize = (SystemUtils.getScreenWidthPx() - 4 * (margin)) / 3;

        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(context.getResources());
        // A fresh hierarchy replaces the view's own, so settings from an earlier helper on a
        // recycled view don't carry over.
        GenericDraweeHierarchy hierarchy = builder
                .setProgressBarImage(new CustomProgressBar())
                .build();
        hierarchy.setPlaceholderImage(R.drawable.owner_avatar_empty);
        simpleDraweeView.setHierarchy(hierarchy);

        // The low-resolution request asks for coverSize / 20 per side, 17 px in the 352 px
        // example.
        ImageRequest oldRequest = getFeedCoverOldImageRequest(coverUri, coverSize);

        // The full request asks for half the cover size per side, 176 px in the example, not the
        // full cell width.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.getNetImageUri(coverUri, coverSize / 2, coverSize / 2, -1)
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();

        // Fresco shows the low-res result while the main request loads and swaps in the main image
        // when it arrives; the low-res image never replaces a main image already shown.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(oldRequest)
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(simpleDraweeView.getController())
                .build();

        simpleDraweeView.setController(controller);

    }

    /**
     * 主页面中全部直播Item的封面
     *
     * @param context
     * @param coverUri
     * @param simpleDraweeView
     */
    public static void showNormalLiveFeedCoverImage(Context context, String coverUri, SimpleDraweeView simpleDraweeView,
                                                    ControllerListener controllerListener) {

        int margin = context.getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);
        // Two-column layout with three margins: a 1080 px screen and 6 px margin gives (1080 - 18)
        // / 2 = 531, so the main request asks for 265 px per side and the low-res one for 26 px.
        final int coverSize = (SystemUtils.getScreenWidthPx() - 3 * (margin)) / 2;

        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(context.getResources());
        GenericDraweeHierarchy hierarchy = builder
                .setProgressBarImage(new CirclePrecisionProgressBar())
                .build();
        hierarchy.setPlaceholderImage(R.drawable.img_loading_placeholder_1);
        simpleDraweeView.setHierarchy(hierarchy);

        ImageRequest oldRequest = getFeedCoverOldImageRequest(coverUri, coverSize);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.getNetImageUri(coverUri, coverSize / 2, coverSize / 2, -1)
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();

        // The caller's listener is attached to this controller only, so it receives load events
        // for this bind of the view.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(oldRequest)
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(simpleDraweeView.getController())
                .setControllerListener(controllerListener)
                .build();

        simpleDraweeView.setController(controller);

    }

    /**
     * Installs a new hierarchy that sets only a progress bar, so the view is left with no custom
     * placeholder, rounding or failure image from earlier calls.
     */
    public static void showDrawGuessImage(final Context context, String imageUri, final SimpleDraweeView simpleDraweeView) {
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(context.getResources());
        GenericDraweeHierarchy hierarchy = builder
                .setProgressBarImage(new CustomProgressBar())
                .build();
        simpleDraweeView.setHierarchy(hierarchy);

        // Uses checkNetImageUriFromUri with the fixed arguments shown, not a size derived from a
        // resource or the screen.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.checkNetImageUriFromUri(imageUri, -1, 1, -1)
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(simpleDraweeView.getController())
                .build();

        simpleDraweeView.setController(controller);

    }

    /**
     * Shared by the feed and surface cover loaders: builds the low-res request at one twentieth of
     * the given cover size per side, e.g. 531 / 20 = 26 px.
     */
    private static ImageRequest getFeedCoverOldImageRequest(String coverUri, int coverSize) {
        return ImageRequestBuilder.newBuilderWithSource(
                DataClient.getNetImageUri(coverUri, coverSize / 20, coverSize / 20, -1)
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();
    }

    /**
     * 加载粉丝推荐功能在Feed主界面的封面
     *
     * @param context
     * @param coverUri
     * @param simpleDraweeView
     */
    public static void showLiveFeedCoverImage(Context context, String coverUri, SimpleDraweeView simpleDraweeView,
                                              int width, int height, ControllerListener controllerListener) {

        int margin = context.getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);
        // The low-res size always comes from the two-column grid width, whatever width and height
        // are passed, so the preview request has the same size as in showNormalLiveFeedCoverImage.
        final int oldImageCoverSize = (SystemUtils.getScreenWidthPx() - 3 * (margin)) / 2;

        ImageRequest oldRequest = getFeedCoverOldImageRequest(coverUri, oldImageCoverSize);

        // The main request uses half the passed width and height, e.g. 600 x 400 asks for 300 x
        // 200; unlike the other feed loaders, this method leaves the view's hierarchy as it is.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.getNetImageUri(coverUri, width / 2, height / 2, -1)
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(oldRequest)
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(simpleDraweeView.getController())
                .setControllerListener(controllerListener)
                .build();

        simpleDraweeView.setController(controller);

    }

    /**
     * 游戏内玩法介绍Activity中显示封面使用
     *
     * @param context
     * @param coverUri
     * @param simpleDraweeView
     * @param width
     * @param height
     */
    public static void showGameRulesCoverImage(Context context, String coverUri, SimpleDraweeView simpleDraweeView,
                                               int width, int height) {
        // Halves the caller's size with integer division, so an odd width such as 375 becomes 187.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.getNetImageUri(coverUri, width / 2, height / 2, -1)
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(simpleDraweeView.getController())
                .build();

        simpleDraweeView.setController(controller);

    }

    /**
     * 游戏开局、正式比赛、结算公用的头部封面
     *
     * @param context
     * @param coverUri
     * @param simpleDraweeView
     */
    public static void showGameCommonHeaderCoverImage(Context context, String coverUri, SimpleDraweeView simpleDraweeView,
                                                      int width, int height, int defaultCoverResId) {

        // Changes the view's existing hierarchy instead of building one, so the placeholder and
        // failure image stay on this view for later loads too; the failure image appears if the
        // request fails.
        simpleDraweeView.getHierarchy().setPlaceholderImage(defaultCoverResId);
        simpleDraweeView.getHierarchy().setFailureImage(defaultCoverResId);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.getNetImageUri(coverUri, width / 2, height / 2, -1)
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(simpleDraweeView.getController())
                .build();

        simpleDraweeView.setController(controller);
    }

    /**
     * 图片裁切结束后，裁切图片的截图
     *
     * @param coverUri
     * @param simpleDraweeView
     */
    public static void showLivePreviewScreenshotCoverImage(Uri coverUri, SimpleDraweeView simpleDraweeView) {

        // The Uri is used as given, without going through DataClient, so local file or content
        // Uris work; this is where local thumbnail previews can take effect.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                coverUri
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();

        // The placeholder is set on the existing hierarchy before the new controller is attached,
        // so it shows during the load.
        simpleDraweeView.getHierarchy().setPlaceholderImage(R.color.black);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(simpleDraweeView.getController())
                .build();

        simpleDraweeView.setController(controller);
    }

    /**
     * 图片裁切结束后，裁切图片的截图,网络地址
     *
     * @param coverUri
     * @param simpleDraweeView
     */
    public static void showLivePreviewScreenshotCoverImage(String coverUri, SimpleDraweeView simpleDraweeView) {

        // Pairs a low-res request at one twelfth of the screen size with a main request at one
        // quarter: on a 1080 x 1920 screen that is 90 x 160 and 270 x 480.
        ImageRequest oldRequest = getLivePreviewScreenshotOldImageRequest(coverUri);

        // Width and height follow the screen's own proportions, so the request keeps the screen's
        // aspect ratio.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.getNetImageUri(coverUri, SystemUtils.getScreenWidthPx() / 4, SystemUtils.getScreenHeightPx() / 4, -1)
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(oldRequest)
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(simpleDraweeView.getController())
                .build();

        simpleDraweeView.setController(controller);
    }

    /**
     * Only used by the network variant of the preview loader.
     */
    private static ImageRequest getLivePreviewScreenshotOldImageRequest(String coverUri) {
        return ImageRequestBuilder.newBuilderWithSource(
                DataClient.getNetImageUri(coverUri, SystemUtils.getScreenWidthPx() / 12, SystemUtils.getScreenHeightPx() / 12, -1)
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();
    }

    /**
     * 展示用户小头像
     *
     * @param context
     * @param avatarUri
     * @param simpleDraweeView
     */
    public static void showSmallUserAvatarImage(Context context, String avatarUri, SimpleDraweeView simpleDraweeView) {

        // The same helper supplies the low-res request for the larger avatar loaders, so they can
        // share Fresco's cached result for this size.
        ImageRequest request = getSmallUserAvatarImageRequest(context, avatarUri);

        simpleDraweeView.getHierarchy().setPlaceholderImage(R.color.yellow);
        // Circle rounding is set on the view's existing hierarchy and stays on that view after
        // this call.
        simpleDraweeView.getHierarchy().setRoundingParams(RoundingParams.asCircle());

        // Unlike the cover loaders, no auto-play is requested, so animated avatars don't start
        // playing on their own.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(simpleDraweeView.getController())
                .build();

        simpleDraweeView.setController(controller);

    }

    /**
     * Square request at half of live_viewer_avatar_size per side; used by four avatar methods,
     * either as the only request or as the low-res preview.
     */
    private static ImageRequest getSmallUserAvatarImageRequest(Context context, String avatarUri) {
        return ImageRequestBuilder.newBuilderWithSource(
                DataClient.getNetImageUri(avatarUri, context.getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size) / 2,
                        context.getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size) / 2, -1)
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();
    }

    /**
     * 展示用户头像
     *
     * @param context
     * @param avatarUri
     * @param simpleDraweeView
     */
    public static void showMidUserAvatarImage(Context context, String avatarUri, SimpleDraweeView simpleDraweeView) {

        // The main request uses the full live_viewer_avatar_height_size in both dimensions, while
        // the small half-size avatar request serves as the quick preview.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(
                DataClient.getNetImageUri(avatarUri, context.getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_height_size),
                        context.getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_height_size), -1)
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();

        ImageRequest lowRequest = getSmallUserAvatarImageRequest(context, avatarUri);

        simpleDraweeView.getHierarchy().setPlaceholderImage(R.color.yellow);
        simpleDraweeView.getHierarchy().setRoundingParams(RoundingParams.asCircle());

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(lowRequest)
                .setImageRequest(imageRequest)
                .setOldController(simpleDraweeView.getController())
                .build();

        simpleDraweeView.setController(controller);

    }

    /**
     * Same pattern as the mid-size avatar, but the main request uses the full
     * live_viewer_avatar_size, so the preview is exactly half its size per side.
     */
    public static void showGameResultUserAvatarImage(Context context, String avatarUri, SimpleDraweeView simpleDraweeView) {

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(
                DataClient.getNetImageUri(avatarUri, context.getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size),
                        context.getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size), -1)
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();

        ImageRequest lowRequest = getSmallUserAvatarImageRequest(context, avatarUri);

        simpleDraweeView.getHierarchy().setPlaceholderImage(R.color.yellow);
        simpleDraweeView.getHierarchy().setRoundingParams(RoundingParams.asCircle());

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(lowRequest)
                .setImageRequest(imageRequest)
                .setOldController(simpleDraweeView.getController())
                .build();

        simpleDraweeView.setController(controller);
    }

    /**
     * The main request is sized at half of seat_avatar_size, while the low-res preview still comes
     * from live_viewer_avatar_size / 2, so the two sizes depend on different resources.
     */
    public static void showGameResultMineAvatarImage(Context context, String avatarUri, SimpleDraweeView simpleDraweeView) {

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(
                DataClient.getNetImageUri(avatarUri, context.getResources().getDimensionPixelOffset(R.dimen.seat_avatar_size) / 2,
                        context.getResources().getDimensionPixelOffset(R.dimen.seat_avatar_size) / 2, -1)
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();

        ImageRequest lowRequest = getSmallUserAvatarImageRequest(context, avatarUri);

        simpleDraweeView.getHierarchy().setPlaceholderImage(R.color.yellow);
        simpleDraweeView.getHierarchy().setRoundingParams(RoundingParams.asCircle());

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(lowRequest)
                .setImageRequest(imageRequest)
                .setOldController(simpleDraweeView.getController())
                .build();

        simpleDraweeView.setController(controller);
    }

    /**
     * Reads dimensions through the application context with getDimensionPixelSize, which rounds
     * and keeps a nonzero size at least 1 px, unlike the getDimensionPixelOffset used elsewhere.
     */
    public static void showGiftPhoto(SimpleDraweeView simpleDraweeView, String uri) {
        // Requests no local thumbnail previews and no auto-play, and leaves the hierarchy as it
        // is.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.checkNetImageUriFromUri(uri, KratosApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.chat_gift_item_size),
                        KratosApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.chat_gift_item_size), -1)
        )
                .setProgressiveRenderingEnabled(true)
                .build();
        // Only the image request and the old controller are set, so no listener or low-res request
        // is attached.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(simpleDraweeView.getController())
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * Does not use a Drawee controller: fetches the decoded bitmap directly, passes it to
     * ImageUtils to frame it, and sets the result as the view's background.
     */
    public static void showSeatUserAvatarImage(Context context, String avatarUri, final View view) {

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.getNetImageUri(avatarUri, context.getResources().getDimensionPixelOffset(R.dimen.seat_avatar_size) / 2,
                        context.getResources().getDimensionPixelOffset(R.dimen.seat_avatar_size) / 2, -1)
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();

        ImagePipeline imagePipeline = Fresco.getImagePipeline();

        // The view is passed as the caller context, which Fresco attaches to the request; the
        // returned data source delivers the decoded image to the subscriber.
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, view);
        // BaseBitmapDataSubscriber passes a Bitmap that Fresco only keeps valid for the duration
        // of onNewResultImpl, so it has to be used before that callback returns.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // createSeatFramedPhoto runs right here, on the executor thread running the
                // callback, because an argument is evaluated before from() is called; the
                // Observable only delivers its result on the main thread, where the view can be
                // touched.
                Observable.from(ImageUtils.createSeatFramedPhoto(context, bitmap)).observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(Schedulers.io()).subscribe(framedBitmap -> {
                    // A null view skips only the background update; the fetch and framing still
                    // run.
                    if (view != null) {
                        view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), framedBitmap));
                    }
                }, throwable -> {
                    // Errors from the chain are printed and the view keeps its old background.
                    throwable.printStackTrace();
                });
            }

            // A failed fetch does nothing, so the view's background is left unchanged.
            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        }, ThreadPool.EXECUTOR);

    }

    /**
     * Same flow as the overload above, but also passes the caller's chair background bitmap to the
     * framing step.
     */
    public static void showSeatUserAvatarImage(Context context, String avatarUri, final View view, final Bitmap chairBackgroundBitmap) {

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.getNetImageUri(avatarUri, context.getResources().getDimensionPixelOffset(R.dimen.seat_avatar_size) / 2,
                        context.getResources().getDimensionPixelOffset(R.dimen.seat_avatar_size) / 2, -1)
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();

        ImagePipeline imagePipeline = Fresco.getImagePipeline();

        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, view);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // As above, the framing runs inside the callback while the fetched bitmap is still
                // valid, and only the result is delivered to the main thread.
                Observable.from(ImageUtils.createSeatFramedPhoto(context, bitmap, chairBackgroundBitmap)).observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(Schedulers.io()).subscribe(framedBitmap -> {
                    if (view != null) {
                        view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), framedBitmap));
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        }, ThreadPool.EXECUTOR);

    }

    /**
     * Same sizes, hierarchy and low-res preview as showNormalLiveFeedCoverImage, but with no
     * controller listener.
     */
    public static void showLiveSurfaceCoverImage(Context context, String coverUri, SimpleDraweeView simpleDraweeView) {

        int margin = context.getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);
        final int coverSize = (SystemUtils.getScreenWidthPx() - 3 * (margin)) / 2;

        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(context.getResources());
        GenericDraweeHierarchy hierarchy = builder
                .setProgressBarImage(new CirclePrecisionProgressBar())
                .build();
        hierarchy.setPlaceholderImage(R.drawable.img_loading_placeholder_1);
        simpleDraweeView.setHierarchy(hierarchy);

        ImageRequest oldRequest = getFeedCoverOldImageRequest(coverUri, coverSize);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                DataClient.getNetImageUri(coverUri, coverSize / 2, coverSize / 2, -1)
        )
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(oldRequest)
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(simpleDraweeView.getController())
                .build();

        simpleDraweeView.setController(controller);
    }

    /**
     * Builds an unsized request straight from the parsed URL, with no DataClient conversion, no
     * resizing and no progressive rendering, and hands the decoded result to the caller's
     * subscriber.
     */
    public static void downloadImage(String url, BaseBitmapDataSubscriber baseBitmapDataSubscriber, Object callerContext) {
        ImageRequest imageRequest =
                ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(url))
                        .build();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(imageRequest, callerContext);
        // The subscriber's callbacks run on ThreadPool.EXECUTOR, not the main thread, so any view
        // work in them has to be posted back by the caller.
        dataSource.subscribe(baseBitmapDataSubscriber, ThreadPool.EXECUTOR);
    }

}
