/*
 * Shows a theme banner: a cover image sized to the screen width at a fixed aspect ratio, a
 * description line and a count of themes, with the whole view opening the theme detail screen on
 * click. Construction inflates the shared header layout, binds its views, sizes the cover and sets
 * its placeholder and loading indicator. setThemeBanner then loads the image, fills in the count
 * and sets the click action.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.LiveThemeBanner;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.LiveThemeDetailActivity;
import com.galvaro.jufun.view.fragment.LiveThemeFragment;

public class LiveThemeBannerView extends RelativeLayout {

    /**
     * Read once when the class loads, so a later change in screen width is not picked up.
     */
    private static final int SCREEN_WIDTH = SystemUtils.getScreenWidthPx();

    /**
     * Cover height is 0.625 of the screen width, truncated to an int; a 1080 px wide screen gives
     * 675 px.
     */
    private static final int HEIGHT = (int) (SCREEN_WIDTH * 0.625);

    @BindView(R.id.game_header_cover)
    SimpleDraweeView gameHeaderCover;

    @BindView(R.id.all_live_plugin)
    TextView allLivePlugin;

    @BindView(R.id.sign_in_get_game_coin)
    TextView signInGetGameCoin;

    @BindView(R.id.sign_in_get_game_coin_layout)
    RelativeLayout signInGetGameCoinLayout;

    @BindView(R.id.des_layout)
    RelativeLayout desLayout;

    public LiveThemeBannerView(Context context) {
        super(context);
        initViewData();
    }

    public LiveThemeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public LiveThemeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.game_common_header, this, true);
        ButterKnife.bind(this);
        // The cast assumes the cover's parent in this layout is a LinearLayout; only the height is
        // overwritten, and the width stays as the XML sets it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gameHeaderCover.getLayoutParams();
        layoutParams.height = HEIGHT;
        desLayout.setBackgroundResource(R.color.white);
        gameHeaderCover.setLayoutParams(layoutParams);

        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());

        // Shows the custom progress bar while loading and a center-cropped default cover until the
        // image arrives.
        GenericDraweeHierarchy hierarchy = builder
                .setProgressBarImage(new CustomProgressBar())
                .setPlaceholderImage(getResources().getDrawable(R.drawable.default_cover1))
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        gameHeaderCover.setHierarchy(hierarchy);
        signInGetGameCoin.setBackgroundResource(R.color.translucent);
        signInGetGameCoin.setPadding(0,0,0,0);
        signInGetGameCoin.setTextColor(getResources().getColor(R.color.gray));
        allLivePlugin.setText(getResources().getString(R.string.theme_banner_des));
    }

    public void setThemeBanner(LiveThemeBanner liveThemeBanner, LiveTheme liveTheme, int themeSize) {
        // The same SCREEN_WIDTH and HEIGHT used to size the view are passed for the image request;
        // liveThemeBanner must not be null.
        SimpleDraweeRequestUtils.showGameCommonHeaderCoverImage(getContext(), liveThemeBanner.getBannerImageUrl(), gameHeaderCover, SCREEN_WIDTH, HEIGHT, R.drawable.default_cover1);
        signInGetGameCoin.setText(String.format(getResources().getString(R.string.live_theme_size), themeSize));
        // The listener covers the whole banner; with a null liveTheme a click does nothing.
        setOnClickListener(v -> {
            if (liveTheme != null )
                getContext().startActivity(LiveThemeDetailActivity.getCallingIntent(getContext(), liveTheme, LiveThemeFragment.ThemeTabType.CENTER));
        });
    }
}
