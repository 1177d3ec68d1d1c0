/*
 * Shows one banner as a row: a cover image sized from the screen width, a title, a subtitle,
 * optional button text, a label and a top divider line. Construction inflates the layout, binds
 * the children, and sets the cover height and image hierarchy. setBanner then fills the row for
 * one banner and installs a click handler that opens that banner's page. A failed cover load puts
 * the placeholder drawable back through the listener from createControllerListener.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Banner;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.view.BannerUtil;

public class LiveBannerItemView extends RelativeLayout {

    /**
     * Read once when the class loads, so every instance shares the same width.
     */
    private static final int SCREEN_WIDTH = SystemUtils.getScreenWidthPx();
    /**
     * The cover height is 85% of the screen width. Multiplying before dividing keeps integer
     * precision, so a 1080 px wide screen gives 91800 / 100 = 918.
     */
    private static final int MAX_DISTANCE = 85 * SCREEN_WIDTH / 100;

    @BindView(R.id.live_cover)
    SimpleDraweeView imgCover;

    @BindView(R.id.live_banner_button)
    TextView tvButton;

    @BindView(R.id.banner_name)
    NormalTypeFaceTextView bannerName;

    @BindView(R.id.banner_des)
    NormalTypeFaceTextView bannerDes;

    @BindView(R.id.activity_name)
    TextView activityName;

    @BindView(R.id.view_top_line)
    View viewTopLine;

    public LiveBannerItemView(Context context) {
        super(context);
        initViewData();
    }

    public LiveBannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public LiveBannerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    /**
     * Binding must follow inflation, and the cover's layout params are changed only after binding
     * because imgCover is null until it is bound.
     */
    private void initViewData(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_banner_item, this, true);
        ButterKnife.bind(this);

        ViewGroup.LayoutParams layoutParams = imgCover.getLayoutParams();
        layoutParams.height = MAX_DISTANCE;
        imgCover.setLayoutParams(layoutParams);

        // The hierarchy shows a progress bar while the image loads and a center-cropped
        // placeholder until the image arrives.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        GenericDraweeHierarchy hierarchy = builder
                .setProgressBarImage(new CustomProgressBar())
                .setPlaceholderImage(getResources().getDrawable(R.drawable.img_loading_placeholder_1))
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();

        imgCover.setHierarchy(hierarchy);
    }

    public void setBanner(final Banner banner, int position) {
        ControllerListener controllerListener = createControllerListener();
        SimpleDraweeRequestUtils.showLiveFeedCoverImage(getContext(), banner.getPhotoUrl(), imgCover, SCREEN_WIDTH, MAX_DISTANCE, controllerListener);
        bannerName.setText(banner.getTitle());
        bannerDes.setText(banner.getSubTitle());
        // An empty button description leaves the button's current text untouched, while an empty
        // label falls back to a fixed default.
        if (!TextUtils.isEmpty(banner.getButtonDesc())) {
            tvButton.setText(banner.getButtonDesc());
        }
        if(!TextUtils.isEmpty(banner.getLabel())){
            activityName.setText(banner.getLabel());
        }else{
            activityName.setText("活动");
        }
        // The listener captures this banner and replaces any listener set by an earlier call.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerUtil.toBannerPage(getContext(), banner);
            }
        });
        // The row at position 0 hides its top line. Both branches set visibility, so a row filled
        // again for another position is reset.
        if(position == 0 ){
            viewTopLine.setVisibility(GONE);
        }else{
            viewTopLine.setVisibility(VISIBLE);
        }
    }

    private ControllerListener createControllerListener() {
        return new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {

            }

            // On failure the placeholder drawable is set directly on the view; a successful load
            // needs no extra handling.
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                imgCover.setImageResource(R.drawable.img_loading_placeholder_1);
            }
        };
    }
}
