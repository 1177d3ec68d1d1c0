/*
 * Shows one nearby user as a card and sends taps to a live room or a profile. Building the view
 * inflates the card layout into itself, binds its child views and sizes the two counter blocks.
 * setNearbyData then fills the name, description, avatar, level, counters and distance from a
 * NearbyData, and shows the live badge only when a feed is present. The same feed check decides,
 * on click, whether to join the live room or open a profile.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.LiveState;
import com.galvaro.jufun.data.api.response.NearbyData;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.view.activity.BaseActivity;

public class SearchFriendNearbyItemView extends RelativeLayout {
    @BindView(R.id.cover_image_view)
    SimpleDraweeView coverImageView;
    @BindView(R.id.live_state_icon)
    TextView liveStateIcon;
    @BindView(R.id.user_level_text)
    TextView userLevelText;
    @BindView(R.id.cover_layout)
    RelativeLayout coverLayout;
    @BindView(R.id.user_name_view)
    TextView userNameView;
    @BindView(R.id.user_des_view)
    TextView userDesView;
    @BindView(R.id.meibo_money_num_view)
    TextView meiboMoneyNumView;
    @BindView(R.id.meibo_money_num_view_des)
    TextView meiboMoneyNumViewDes;
    @BindView(R.id.meibo_money_layout)
    LinearLayout meiboMoneyLayout;
    @BindView(R.id.fans_num_view)
    TextView fansNumView;
    @BindView(R.id.fans_num_view_des)
    TextView fansNumViewDes;
    @BindView(R.id.fans_layout)
    LinearLayout fansLayout;
    @BindView(R.id.user_num_layout)
    LinearLayout userNumLayout;
    @BindView(R.id.distance_view)
    TextView distanceView;
    @BindView(R.id.content)
    RelativeLayout content;

    /**
     * Every constructor ends in initViewData, so the bound fields are ready before setNearbyData
     * can be called.
     */
    public SearchFriendNearbyItemView(Context context) {
        super(context);
        initViewData();
    }

    public SearchFriendNearbyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public SearchFriendNearbyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViewData();
    }

    /**
     * The order matters. Inflating with attachToRoot true puts the card's children under this
     * layout. Binding must come after that to find them, and the resize calls need the bound
     * layouts.
     */
    private void initViewData() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.nearby_item_card_content, this, true);
        ButterKnife.bind(this);
        setNumViewLayoutParams(meiboMoneyLayout);
        setNumViewLayoutParams(fansLayout);
    }

    /**
     * nearbyData and its user detail info are dereferenced without checks, so both must be
     * non-null. Calling this again on a reused view overwrites every field and replaces the click
     * listener.
     */
    public void setNearbyData(final NearbyData nearbyData) {
        UserDetailInfo userDetailInfo = nearbyData.getUserDetailInfo();
        final User userBasicInfo = userDetailInfo.getUserBasicInfo();
        // Only a null nickname falls back to the user name; an empty nickname is shown as it is.
        userNameView.setText(userBasicInfo.getNickName() == null ? userBasicInfo.getUserName() : userBasicInfo.getNickName());
        if (TextUtils.isEmpty(userBasicInfo.getDescription())) {
            userDesView.setText(R.string.no_description_message);
        } else {
            userDesView.setText(userBasicInfo.getDescription());
        }
        // An empty avatar sets Uri.EMPTY so a reused card does not keep the previous user's
        // picture.
        if (TextUtils.isEmpty(userBasicInfo.getAvatar())) {
            coverImageView.setImageURI(Uri.EMPTY);
        } else {
            setUserCover(userBasicInfo.getAvatar());
        }
        // A grade of zero or below hides the badge; grade 5 shows "LV 5".
        if (userBasicInfo.getGrade() > 0) {
            userLevelText.setVisibility(VISIBLE);
            userLevelText.setText("LV " + userBasicInfo.getGrade());
        } else {
            userLevelText.setVisibility(GONE);
        }
        // A missing account shows 0 instead of failing.
        meiboMoneyNumView.setText(String.valueOf(userDetailInfo.getUserAccount() != null ? userDetailInfo.getUserAccount().getBlueDiamondHisAllNum() : 0));
        fansNumView.setText(String.valueOf(userDetailInfo.getFans()));
        int distance = userDetailInfo.getDistance();
        // For example, 0 or -3 shows the string resource, 250 shows "250 M", and 1500 divides by
        // 1000.00 to show "1.5  KM". Values of 1000 and above always print as a double, so 2000
        // shows "2.0  KM".
        if (distance <= 0) {
            distanceView.setText(R.string.side);
        } else if (distance > 0 && distance < 1000) {
            distanceView.setText(userDetailInfo.getDistance() + " M");
        } else {
            distanceView.setText(userDetailInfo.getDistance() / 1000.00 + "  KM");
        }

        if (nearbyData.getFeed() != null) {
            liveStateIcon.setVisibility(VISIBLE);
        } else {
            liveStateIcon.setVisibility(GONE);
        }
        // The listener captures nearbyData and userBasicInfo. It casts the context to
        // BaseActivity, so the view must be hosted in one.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nearbyData.getFeed() == null) {
                    // When the card's user id matches the signed-in user's id, the user's own
                    // profile opens instead of the other-user profile.
                    if (userBasicInfo.getUserId() != KratosApplication.getUserData().getUserId()) {
                        ((BaseActivity)getContext()).getNavigator().navigateToOtherProfileFromUser(getContext(), userBasicInfo);
                    } else {
                        ((BaseActivity)getContext()).getNavigator().navigateToProfile(getContext());
                    }
                } else {
                    // state stays null for any isNoneman other than -1, 1 or 2, and is passed on
                    // as null.
                    LiveState state = null;
                    int isNoneman = nearbyData.getFeed().getIsNoneman();
                    if (isNoneman == -1 || isNoneman == 1) {
                        state = LiveState.OWNER_LIVING;
                    } else if (isNoneman == 2) {
                        state = LiveState.GAME_PLAYING;
                    }
                    ((BaseActivity)getContext()).getNavigator().navigateJoinToLive(getContext(), nearbyData.getFeed(), state);
                }
            }
        });
    }

    /**
     * The image is requested at half the card width in both dimensions. setOldController lets the
     * new controller take over from the existing one on a reused card.
     */
    private void setUserCover(String imgUrl) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(DataClient.getNetImageUri(imgUrl,
                        getResources().getDimensionPixelSize(R.dimen.nearby_card_item_width) / 2, getResources().getDimensionPixelSize(R.dimen.nearby_card_item_width) / 2, -1))
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request).setAutoPlayAnimations(true).setOldController(coverImageView.getController()).build();
        coverImageView.setController(controller);
    }

    /**
     * The parent must be a LinearLayout, because the params are cast to its type. Each block gets
     * half of the card width after removing both side margins. For a 300 px card with 10 px
     * margins, (300 - 20) / 2 = 140 px.
     */
    private void setNumViewLayoutParams(View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (getResources().getDimensionPixelSize(R.dimen.nearby_card_item_width) - getResources().getDimensionPixelSize(R.dimen.nearby_num_layout_mlr) * 2) / 2;
        view.setLayoutParams(layoutParams);
    }
}
