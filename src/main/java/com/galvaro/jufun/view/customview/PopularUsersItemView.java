/*
 * Shows one cell of a three-column user grid with a square cover, a distance label, live and game
 * status, a star sign and a VIP badge. Each constructor inflates popular_user_item into the view,
 * binds its children and sizes the cover. setData then fills the cell from a UserDetailInfo and
 * the caller's VIP list, and it pads the cell by grid position so that neighbouring cells share
 * one gutter.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.VipResponse;
import com.galvaro.jufun.util.FontsUtils;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;

import java.util.List;
import java.util.Random;

public class PopularUsersItemView extends RelativeLayout {
    @BindView(R.id.background_view)
    SimpleDraweeView imgAvatar;

    @BindView(R.id.live_status)
    TextView tvLiveStatus;

    @BindView(R.id.distance)
    TextView tvDistance;

    @BindView(R.id.content)
    ViewGroup content;

    @BindView(R.id.vip_icon)
    SimpleDraweeView vipIcon;

    @BindView(R.id.game_status)
    KratosTextView gameStatus;

    @BindView(R.id.textview_constellation)
    KratosTextView textviewConstellation;
    /**
     * The bound is inclusive, and users who are farther away get no distance label.
     */
    private static final int MAX_DISTANCE_VALUE = 20000;//20公里

    public PopularUsersItemView(Context context) {
        super(context);
        initViewData();
    }

    public PopularUsersItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public PopularUsersItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    /**
     * Field initializers run after super() returns and before the rest of each constructor body.
     * So margin and coverSize are already set when initViewData reads them.
     */
    private final int margin = getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);

    /**
     * Four margins span one row: one left of the first column and one right of each column. With a
     * 1080 px screen and a 6 px margin, each cover is (1080 - 24) / 3 = 352 px.
     */
    private final int coverSize = (SystemUtils.getScreenWidthPx() - margin * 4) / 3;

    private void initViewData() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popular_user_item, this, true);
        ButterKnife.bind(this);

        RelativeLayout.LayoutParams layoutParams = (LayoutParams) imgAvatar.getLayoutParams();
        layoutParams.width = coverSize;
        layoutParams.height = coverSize;
        imgAvatar.setLayoutParams(layoutParams);
        tvLiveStatus.setTypeface(FontsUtils.getYuanTiTypeface());
        gameStatus.setTypeface(FontsUtils.getYuanTiTypeface());
        textviewConstellation.setTypeface(FontsUtils.getYuanTiTypeface());
    }

    /**
     * Each view's visibility is set in both directions, so a view reused for another user keeps
     * nothing visible from the earlier data.
     */
    public void setData(UserDetailInfo userDetailInfo, int position, List<VipResponse> vipList, boolean isShowGameName, boolean isShowConstellation) {

        showCover(userDetailInfo);

        // Distances are in metres. Values from 1 to 999 show in metres, and values from 1000 to
        // 20000 show in kilometres with a fraction, so 2500 becomes 2.5. Zero, negative and larger
        // values hide the label.
        int distance = userDetailInfo.getDistance();
        if (distance > 0 && distance < 1000) {
            tvDistance.setVisibility(VISIBLE);
            tvDistance.setText(String.format(getResources().getString(R.string.distance_m), distance));
        } else if (distance >= 1000 && distance <= MAX_DISTANCE_VALUE) {
            tvDistance.setVisibility(VISIBLE);
            tvDistance.setText(String.format(getResources().getString(R.string.distance_km), ((double) distance) / 1000));
        } else {
            tvDistance.setVisibility(GONE);
        }

        //播放游戏
        if (!TextUtils.isEmpty(userDetailInfo.getRoomId())) {
            // A non-empty room id marks the user as live, and only then is the game label
            // considered.
            tvLiveStatus.setVisibility(VISIBLE);
            // Game id 0 shows the live tag alone, and id 5 uses live_ktv_ing. Any other id shows
            // the game name when the caller allows it and the name is non-empty; otherwise it
            // shows playing_game.
            if(userDetailInfo.getGameId() == 0) {
                gameStatus.setVisibility(GONE);
            } else {
                gameStatus.setVisibility(VISIBLE);
                if(userDetailInfo.getGameId() == 5) {
                    gameStatus.setText(getResources().getString(R.string.live_ktv_ing));
                } else {
                    if(isShowGameName && !TextUtils.isEmpty(userDetailInfo.getGameName())){
                        gameStatus.setText(userDetailInfo.getGameName());
                    } else {
                        gameStatus.setText(getResources().getString(R.string.playing_game));
                    }
                }
            }
        } else {
            tvLiveStatus.setVisibility(GONE);
            gameStatus.setVisibility(GONE);
        }

        if (!isShowConstellation || TextUtils.isEmpty(userDetailInfo.getUserBasicInfo().getStarSign())) {
            textviewConstellation.setVisibility(GONE);
        } else {
            textviewConstellation.setVisibility(VISIBLE);
            textviewConstellation.setText(userDetailInfo.getUserBasicInfo().getStarSign());//星座
        }

        // The first row keeps top padding and the first column keeps left padding, and every cell
        // keeps right and bottom padding. For position 4, 4 % 3 = 1, so the padding is (0, 0,
        // margin, margin).
        if (position == 0) {
            content.setPadding(margin, margin, margin, margin);
        } else if (position == 1 || position == 2) {
            content.setPadding(0, margin, margin, margin);
        } else {
            if (position % 3 == 0) {
                content.setPadding(margin, 0, margin, margin);
            } else {
                content.setPadding(0, 0, margin, margin);
            }
        }

        // The badge shows only when the user has a nonzero VIP level that the list contains. The
        // first match wins, and no match hides the badge.
        if (userDetailInfo.getUserBasicInfo() == null || userDetailInfo.getUserBasicInfo().getVip() == 0 || vipList == null || vipList.isEmpty()) {
            vipIcon.setVisibility(GONE);
        } else {
            VipResponse vipResponse = Stream.of(vipList).filter(vip -> vip.getLevel() == userDetailInfo.getUserBasicInfo().getVip()).findFirst().orElse(null);
            if (vipResponse != null) {
                vipIcon.setVisibility(VISIBLE);
                vipIcon.setImageURI(DataClient.getNetImageUri(vipResponse.getBigLogoUrl(), getResources().getDimensionPixelSize(R.dimen.vip_icon_width), getResources().getDimensionPixelSize(R.dimen.vip_icon_height), -1));
            } else {
                vipIcon.setVisibility(GONE);
            }
        }

    }

    /**
     * With no covers the avatar is shown. Otherwise one cover is picked at random on every call,
     * so rebinding the same user can show a different image.
     */
    private void showCover(UserDetailInfo userDetailInfo) {
        if (userDetailInfo.getUserCoverList() == null || userDetailInfo.getUserCoverList().isEmpty()) {
            SimpleDraweeRequestUtils.showPopularUserCoverImage(getContext(), userDetailInfo.getUserBasicInfo().getAvatar(), imgAvatar);
        } else {
            List<String> userCoverList = userDetailInfo.getUserCoverList();
            String imageUrl = userCoverList.get(new Random().nextInt(userCoverList.size()));
            SimpleDraweeRequestUtils.showPopularUserCoverImage(getContext(), imageUrl, imgAvatar);
        }
    }
}
