/*
 * Shows the detail screen for one live theme: a full-screen, always-on activity with layered
 * preview images and buy, present and level buttons. onCreate inflates and binds the views,
 * creates a LiveThemeDetailActivityPresenter, hands it the launching intent, and then wires the
 * button clicks to it. The LiveThemeDetailView callbacks below fill the screen. showLiveThemeData
 * starts four independent image loads, and setButtonData picks the button labels from the theme's
 * bought, using, id and purchase-type state. A follow list fragment can be placed into or removed
 * from fragment_container on request, and the presenter is detached in onDestroy.
 */
package com.galvaro.jufun.view.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.LiveThemePurchaseType;
import com.galvaro.jufun.presenter.LiveThemeDetailActivityPresenter;
import com.galvaro.jufun.util.FontsUtils;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.fragment.FollowAndFansFragment;
import com.galvaro.jufun.view.fragment.LiveThemeFragment;
import com.galvaro.jufun.view.impl.LiveThemeDetailView;

public class LiveThemeDetailActivity extends BaseActivity implements LiveThemeDetailView {

    /**
     * Intent extra key under which getCallingIntent stores the theme. It is also reused as the
     * "from" argument given to FollowAndFansFragment.
     */
    public static final String LIVE_THEME = "live_theme";
    /**
     * Extra key holding the tab type as its enum name() string, so the reading side must turn it
     * back with ThemeTabType.valueOf.
     */
    public static final String THEME_TAB_TAPE = "theme_tab_tape";

    /**
     * Created in initViewData and detached in onDestroy. The click listeners call it without a
     * null check, so it must exist before addListener runs.
     */
    private LiveThemeDetailActivityPresenter liveThemeDetailActivityPresenter;

    @BindView(R.id.background_image)
    SimpleDraweeView backgroundImage;
    @BindView(R.id.top_image)
    SimpleDraweeView topImage;
    @BindView(R.id.bottom_image)
    SimpleDraweeView bottomImage;
    @BindView(R.id.game_image)
    SimpleDraweeView gameImage;
    @BindView(R.id.back_text)
    TextView backText;
    @BindView(R.id.buy_left_text)
    TextView buyLeftText;
    @BindView(R.id.buy_right_text)
    TextView buyRightText;
    @BindView(R.id.present_left_text)
    TextView presentLeftText;
    @BindView(R.id.present_right_text)
    TextView presentRightText;
    @BindView(R.id.level_left_text)
    TextView levelLeftText;
    @BindView(R.id.level_right_text)
    TextView levelRightText;
    @BindView(R.id.buy_button)
    RelativeLayout buyButton;
    @BindView(R.id.present_button)
    RelativeLayout presentButton;
    @BindView(R.id.level_button)
    RelativeLayout levelButton;
    @BindView(R.id.back_icon)
    View backIcon;
    @BindView(R.id.back_button)
    RelativeLayout backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because bind looks up every
        // @BindView id in it; if bind ran first, the fields would stay null.
        setContentView(R.layout.theme_detail_layout);
        //全屏并保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        // initViewData must run before addListener, since the listeners forward clicks to the
        // presenter it creates.
        initViewData();
        addListener();
    }

    private void initViewData() {
        liveThemeDetailActivityPresenter = new LiveThemeDetailActivityPresenter();
        // Attaching before init lets the presenter call back into this view while it processes the
        // intent.
        liveThemeDetailActivityPresenter.attachView(this);

        liveThemeDetailActivityPresenter.init(getIntent());

        backText.setTypeface(FontsUtils.getNormalBoldTypeface());

        Drawable myIcon = getResources().getDrawable(R.drawable.back_white);
        // Wrapping through DrawableCompat lets setTintList recolour the icon on API levels without
        // native drawable tinting; the wrapped drawable, not the original, is what gets shown.
        Drawable wrapperDrawable = DrawableCompat.wrap(myIcon);
        DrawableCompat.setTintList(wrapperDrawable, getResources().getColorStateList(R.color.white));
        backIcon.setBackground(wrapperDrawable);

    }

    private void addListener() {
        // Back just closes the screen. Buy and present only notify the presenter, which decides
        // what each click means.
        backButton.setOnClickListener(view -> {
            finish();
        });

        buyButton.setOnClickListener(view -> {
            liveThemeDetailActivityPresenter.clickBuy();
        });

        presentButton.setOnClickListener(view -> {
            liveThemeDetailActivityPresenter.clickPresent();
        });
    }

    @Override
    public void showLiveThemeData(LiveTheme liveTheme) {
        // Each call below starts its own asynchronous load, so the images can appear in any order
        // regardless of the call order here.
        showBackgroundImage(liveTheme);
        showBottomImage(liveTheme);
        showTopImage(liveTheme);
        showGameImage(liveTheme);
    }

    @Override
    public void setBackData(String theme_detail) {
        backText.setText(theme_detail);
    }

    @Override
    public void setButtonData(LiveTheme liveTheme) {
        levelLeftText.setTypeface(FontsUtils.getNumTypeface());
        // Fake bold on the Paint draws the glyphs heavier even when the chosen typeface has no
        // bold weight.
        levelLeftText.getPaint().setFakeBoldText(true);
        levelLeftText.setText(String.valueOf(liveTheme.getUnlockGrade()));
        levelRightText.setTypeface(FontsUtils.getNormalBoldTypeface());
        levelRightText.setText(R.string.level_use);
        levelLeftText.setTypeface(FontsUtils.getNumTypeface());
        levelLeftText.getPaint().setFakeBoldText(true);
        levelLeftText.setText(String.valueOf(liveTheme.getUnlockGrade()));

        // Worked case: a theme that is not bought, with id 5, purchase type COIN and price 300,
        // goes to the outer else and then the paid branch. Buy shows "300" with coin_buy, and
        // present shows "300" with coin_present.
        if (liveTheme.isBuy()) {
            //当前已使用
            if (liveTheme.isUsing()) {
                buyLeftText.setTypeface(FontsUtils.getNormalBoldTypeface());
                buyLeftText.getPaint().setFakeBoldText(true);
                buyLeftText.setText(R.string.theme_using);
                buyRightText.setTypeface(FontsUtils.getNormalBoldTypeface());
                buyRightText.getPaint().setFakeBoldText(true);
                buyRightText.setText(liveTheme.getName());
            } else {
                //当前可使用
                buyLeftText.setTypeface(FontsUtils.getNormalBoldTypeface());
                buyLeftText.getPaint().setFakeBoldText(true);
                buyLeftText.setText(R.string.theme_now_use);
                buyRightText.setTypeface(FontsUtils.getNormalBoldTypeface());
                buyRightText.getPaint().setFakeBoldText(true);
                buyRightText.setText(liveTheme.getName());
            }
            //默认皮肤或免费皮肤不显示赠送
            if(liveTheme.getId() == 0 || liveTheme.getPurchaseType() == LiveThemePurchaseType.FREE){
                // Hidden with GONE, so the present button also gives up its layout space.
                presentButton.setVisibility(View.GONE);
            }else{
                presentButton.setVisibility(View.VISIBLE);
                presentLeftText.setTypeface(FontsUtils.getNumTypeface());
                presentLeftText.getPaint().setFakeBoldText(true);
                presentLeftText.setText(String.valueOf(liveTheme.getPrice()));
                presentRightText.setTypeface(FontsUtils.getNormalBoldTypeface());
                presentRightText.getPaint().setFakeBoldText(true);
                // Any purchase type other than COIN reaching here gets the dim label, because FREE
                // was already filtered out above.
                if (liveTheme.getPurchaseType() == LiveThemePurchaseType.COIN) {
                    presentRightText.setText(R.string.coin_present);
                } else {
                    presentRightText.setText(R.string.dim_present);
                }
            }
        } else {
            // In the id 0 branch below only the present button is hidden. The buy texts are not
            // set here and keep what the layout provides.
            if (liveTheme.getId() != 0) {
                //付费皮肤和免费皮肤
                if(liveTheme.getPurchaseType() == LiveThemePurchaseType.FREE){
                    //无购买和使用状态
                    presentButton.setVisibility(View.GONE);
                    buyLeftText.setTypeface(FontsUtils.getNormalBoldTypeface());
                    buyLeftText.getPaint().setFakeBoldText(true);
                    buyLeftText.setText(R.string.free_buy);
                    buyRightText.setTypeface(FontsUtils.getNormalBoldTypeface());
                    buyRightText.getPaint().setFakeBoldText(true);
                    buyRightText.setText(liveTheme.getName());
                }else{
                    //无购买和使用状态
                    buyLeftText.setTypeface(FontsUtils.getNumTypeface());
                    buyLeftText.getPaint().setFakeBoldText(true);
                    buyLeftText.setText(String.valueOf(liveTheme.getPrice()));
                    buyRightText.setTypeface(FontsUtils.getNormalBoldTypeface());
                    buyRightText.getPaint().setFakeBoldText(true);
                    if (liveTheme.getPurchaseType() == LiveThemePurchaseType.COIN) {
                        buyRightText.setText(R.string.coin_buy);
                    } else {
                        buyRightText.setText(R.string.dim_buy);
                    }
                    presentButton.setVisibility(View.VISIBLE);
                    presentLeftText.setTypeface(FontsUtils.getNumTypeface());
                    presentLeftText.getPaint().setFakeBoldText(true);
                    presentLeftText.setText(String.valueOf(liveTheme.getPrice()));
                    presentRightText.setTypeface(FontsUtils.getNormalBoldTypeface());
                    presentRightText.getPaint().setFakeBoldText(true);
                    if (liveTheme.getPurchaseType() == LiveThemePurchaseType.COIN) {
                        presentRightText.setText(R.string.coin_present);
                    } else {
                        presentRightText.setText(R.string.dim_present);
                    }
                }
            }else{
                //默认皮肤
                presentButton.setVisibility(View.GONE);
            }
        }
    }

    //处理背景
    private void showBackgroundImage(LiveTheme liveTheme) {
        // The background uses the Uri variant of the DataClient check and is loaded straight into
        // the Drawee, unlike the three previews, which first try a raw bitmap download.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(DataClient.checkNormalNetImageUriFromUri(liveTheme.getPreviewBottomImgUrl()))// 按需创建ImageRequest对象
                .setLocalThumbnailPreviewsEnabled(true)  // 优先显示缩略图
                .setProgressiveRenderingEnabled(true)    // 渐进式显示图片，即从模糊到清晰显示
                .build();                               // 创建不可变的 ImageRequest对象

        // 创建controller
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(backgroundImage.getController())
                .build();
        // FIT_XY stretches the image to fill the view on both axes and ignores its aspect ratio.
        backgroundImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        backgroundImage.setController(controller);
    }

    //处理最下面的缩略图
    private void showBottomImage(LiveTheme liveTheme) {
        // Downloads the bottom preview as a bitmap. On success it is shown as the view background
        // at full screen width with matching height; on failure the same URL is loaded through a
        // normal Drawee controller.
        SimpleDraweeRequestUtils.downloadImage(DataClient.checkNormalNetImageUriFromUriString(liveTheme.getPreviewBottomIconUrl()), new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // The bitmap passed to onNewResultImpl is only valid while the callback runs, so
                // an ARGB_8888 copy is made to outlive it in the posted runnable.
                Bitmap copy = bitmap != null ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : null;
                if (copy != null) {
                    // View changes are posted to the main looper because they must happen on the
                    // UI thread and run after this callback returns.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // The runnable runs later, so the bound view is checked again before it is
                        // used.
                        if (bottomImage != null) {
                            int imageWidth = SystemUtils.getScreenWidthPx();
                            // Scales the height to keep the bitmap's aspect ratio at screen width.
                            // A 750×300 bitmap on a 1080 px wide screen gives 300 / (750 / 1080.0)
                            // = 432, and the cast truncates any fraction.
                            int imageHeight = (int) (copy.getHeight() / ((float) copy.getWidth() / imageWidth));
                            RelativeLayout.LayoutParams layoutParams;
                            layoutParams = (RelativeLayout.LayoutParams) bottomImage.getLayoutParams();
                            // The height is written into the view's existing LayoutParams object
                            // in place.
                            layoutParams.height = imageHeight;
                            Drawable drawable = new BitmapDrawable(copy);
                            // Shown as the view background rather than through the Drawee's image
                            // layer.
                            bottomImage.setBackgroundDrawable(drawable);
                        }
                    });
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // The fallback controller is both built and attached inside the main-thread
                // runnable.
                new Handler(Looper.getMainLooper()).post(() -> {
                    ImageRequest request = ImageRequestBuilder.newBuilderWithSource(DataClient.checkNormalNetImageUriFromUri(liveTheme.getPreviewBottomIconUrl()))// 按需创建ImageRequest对象
                            .setLocalThumbnailPreviewsEnabled(true)  // 优先显示缩略图
                            .setProgressiveRenderingEnabled(true)    // 渐进式显示图片，即从模糊到清晰显示
                            .build();                               // 创建不可变的 ImageRequest对象

                    // 创建controller
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(request)
                            .setAutoPlayAnimations(true)
                            .setOldController(bottomImage.getController())
                            .build();
                    bottomImage.setController(controller);
                });
            }
        }, bottomImage);
    }

    //处理顶部的缩略图
    private void showTopImage(LiveTheme liveTheme) {

        // Same flow as the bottom preview, but for the top preview URL and topImage.
        SimpleDraweeRequestUtils.downloadImage(DataClient.checkNormalNetImageUriFromUriString(liveTheme.getPreviewTopIconUrl()), new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                Bitmap copy = bitmap != null ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : null;
                if (copy != null) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (topImage != null) {
                            int imageWidth = SystemUtils.getScreenWidthPx();
                            int imageHeight = (int) (copy.getHeight() / ((float) copy.getWidth() / imageWidth));
                            RelativeLayout.LayoutParams layoutParams;
                            layoutParams = (RelativeLayout.LayoutParams) topImage.getLayoutParams();
                            layoutParams.height = imageHeight;
                            Drawable drawable = new BitmapDrawable(copy);
                            topImage.setBackgroundDrawable(drawable);
                        }
                    });
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Unlike the bottom fallback, the controller is built on the callback's thread and
                // only setController is moved to the UI thread.
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(DataClient.checkNormalNetImageUriFromUri(liveTheme.getPreviewTopIconUrl()))// 按需创建ImageRequest对象
                        .setLocalThumbnailPreviewsEnabled(true)  // 优先显示缩略图
                        .setProgressiveRenderingEnabled(true)    // 渐进式显示图片，即从模糊到清晰显示
                        .build();                               // 创建不可变的 ImageRequest对象

                // 创建controller
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setAutoPlayAnimations(true)
                        .setOldController(topImage.getController())
                        .build();
                LiveThemeDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        topImage.setController(controller);
                    }
                });
            }
        }, topImage);
    }

    //处理游戏API的缩略图
    private void showGameImage(LiveTheme liveTheme) {

        // Same download, scale and fallback flow as the other previews, applied to the game
        // preview.
        SimpleDraweeRequestUtils.downloadImage(DataClient.checkNormalNetImageUriFromUriString(liveTheme.getPreviewGameImgUrl()), new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                Bitmap copy = bitmap != null ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : null;
                if (copy != null) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (gameImage != null) {
                            // The target width comes from a fixed dimension resource instead of
                            // the screen width, so the computed height keeps the aspect ratio at
                            // that width.
                            int imageWidth = getResources().getDimensionPixelSize(R.dimen.live_theme_detail_game_image_width);
                            int imageHeight = (int) (copy.getHeight() / ((float) copy.getWidth() / imageWidth));
                            RelativeLayout.LayoutParams layoutParams;
                            layoutParams = (RelativeLayout.LayoutParams) gameImage.getLayoutParams();
                            layoutParams.height = imageHeight;
                            Drawable drawable = new BitmapDrawable(copy);
                            gameImage.setBackgroundDrawable(drawable);
                        }
                    });
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(DataClient.checkNormalNetImageUriFromUri(liveTheme.getPreviewGameImgUrl()))// 按需创建ImageRequest对象
                        .setLocalThumbnailPreviewsEnabled(true)  // 优先显示缩略图
                        .setProgressiveRenderingEnabled(true)    // 渐进式显示图片，即从模糊到清晰显示
                        .build();                               // 创建不可变的 ImageRequest对象

                // 创建controller
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setAutoPlayAnimations(true)
                        .setOldController(gameImage.getController())
                        .build();
                // Only attaching the controller is moved to the UI thread; the request and
                // controller were built on the callback's thread.
                LiveThemeDetailActivity.this.runOnUiThread(() -> {
                    gameImage.setController(controller);
                });
            }
        }, gameImage);
    }

    /**
     * Builds the launch intent for this screen. themeTabType must be non-null, because name() is
     * called on it to store the enum as a string.
     */
    public static Intent getCallingIntent(Context context, LiveTheme liveTheme, LiveThemeFragment.ThemeTabType themeTabType) {
        Intent intent = new Intent(context, LiveThemeDetailActivity.class);
        intent.putExtra(LIVE_THEME, liveTheme);
        intent.putExtra(THEME_TAB_TAPE, themeTabType.name());
        return intent;
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so the presenter receives a live Activity context, not the
        // application context.
        return this;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy, so it stops referring to this view as
        // the activity is torn down.
        liveThemeDetailActivityPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showFollowFragment() {
        FollowAndFansFragment followAndFansFragment = new FollowAndFansFragment();
        Bundle args = new Bundle();
        args.putInt("requestPageCode", 0);
        args.putString("from", LIVE_THEME);
        followAndFansFragment.setArguments(args);

        // Plain commit() throws IllegalStateException if it runs after the activity has saved its
        // state.
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, followAndFansFragment).commit();
    }

    @Override
    public void removeFollowFragment() {
        // Removes whatever fragment currently occupies the container. A null result means nothing
        // is shown, so repeated calls do nothing.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            // commitAllowingStateLoss lets the removal go through even after state has been saved,
            // at the cost of not restoring it if the activity is recreated.
            getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
