/*
 * Builds a game screen header with a cover image sized to the screen width and a sign-in button
 * row. Construction inflates the layout, binds the views, fixes the cover height, and installs the
 * image hierarchy and the sign-in click handler. setGame then loads the banner image and attaches
 * the cover's click handler. Both handlers cast the context to BaseActivity to reach its
 * navigator, so the view has to sit inside such an activity.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Game;
import com.galvaro.jufun.data.api.response.GameBanner;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;

public class GameCommonHeaderView extends RelativeLayout {

    /**
     * Read once when the class loads and shared by every instance.
     */
    private static final int SCREEN_WIDTH = SystemUtils.getScreenWidthPx();
    /**
     * Cover height is 0.625 of the width, truncated by the int cast: a 1080 px screen gives 675
     * px.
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

    public GameCommonHeaderView(Context context) {
        super(context);
        initViewData();
    }

    public GameCommonHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public GameCommonHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.game_common_header, this, true);
        // Must come after inflate, because binding looks up views that only exist once the layout
        // has been added to this view.
        ButterKnife.bind(this);

        // This cast assumes the cover's parent in the layout is a LinearLayout. Any other parent
        // makes it throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gameHeaderCover.getLayoutParams();
        layoutParams.height = HEIGHT;
        gameHeaderCover.setLayoutParams(layoutParams);
        // While the image loads, a progress drawable appears, with a center-cropped default cover
        // as the placeholder.
        GenericDraweeHierarchy genericDraweeHierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setProgressBarImage(new CustomProgressBar())
                .setPlaceholderImage(getResources().getDrawable(R.drawable.default_cover1))
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        gameHeaderCover.setHierarchy(genericDraweeHierarchy);

        signInGetGameCoin.setBackgroundResource(R.drawable.yellow_storke_rectangle_oval_shape);
        signInGetGameCoin.setTextColor(getResources().getColor(R.color.font_black));

        signInGetGameCoin.setText(getResources().getString(R.string.game_common_sign_in_get_game_coin_button));

        // Navigates through the hosting BaseActivity. The cast throws if the context is of any
        // other kind.
        signInGetGameCoinLayout.setOnClickListener(v -> {
            ((BaseActivity) getContext()).getNavigator().navigateToSignToday(getContext());
        });
    }

    /**
     * Both arguments must be non-null. Each call replaces the cover's click listener, so the last
     * game passed is the one opened.
     */
    public void setGame(GameBanner gameBanner, Game game) {
        SimpleDraweeRequestUtils.showGameCommonHeaderCoverImage(getContext(), gameBanner.getBannerUrl(), gameHeaderCover, SCREEN_WIDTH, HEIGHT, R.drawable.default_cover1);

        gameHeaderCover.setOnClickListener(v -> {
            // An empty or null rules link shows a fixed toast instead of opening the rules screen.
            if (TextUtils.isEmpty(game.getDescriptionUrl())) {
                Toast.makeText(getContext(), "敬请关注～", Toast.LENGTH_SHORT).show();
            } else {
                ((BaseActivity)getContext()).getNavigator().navigateToGameRules(getContext(), game);
            }
        });
    }

}
