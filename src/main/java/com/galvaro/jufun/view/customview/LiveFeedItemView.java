/*
 * Binds one live-feed entry into a card view. Construction inflates a fixed layout, binds its
 * child views with ButterKnife and gives the cover a hierarchy with a custom progress bar and a
 * crop-scaled placeholder. Each setRealmFeed call first resolves and requests a cover image. It
 * then fills the avatar, name, description and location, and finally picks a live-state
 * presentation from the feed's noneman flag and game id. That choice is kept in liveState for
 * getLiveState. The chosen cover URI is written back into the feed, so rebinding the same feed
 * object requests the same image.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.LiveState;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.LiveRoomType;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;

import java.util.List;
import java.util.Random;

public class LiveFeedItemView extends RelativeLayout {
    /**
     * Evaluated once when the class is initialised and passed as the width argument of every cover
     * request.
     */
    private static final int screenWidthPx = SystemUtils.getScreenWidthPx();
    /**
     * Holds 85 percent of the screen width in integer arithmetic, so a 1080 px screen gives 1080 *
     * 85 / 100 = 918. It is passed after the width in every cover request.
     */
    private static final int MAX_DISTANCE = SystemUtils.getScreenWidthPx() * 85 / 100;
    private static final int MAX_DISTANCE_VALUE = 20000;

    /********
     * 要显示的View
     ********/
    @BindView(R.id.live_cover)
    SimpleDraweeView imgCover;
    @BindView(R.id.nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_live_current_game_name)
    TextView tvLiveCurrentGameName;
    @BindView(R.id.location)
    TextView mTvLocation;
    @BindView(R.id.iv_game_type_icon)
    ImageView ivGameTypeIcon;
    @BindView(R.id.live_state_icon)
    ImageView ivLiveState;
    @BindView(R.id.live_current_user_count)
    NumBoldTextView liveCurrentUserCount;
    @BindView(R.id.rl_game_name_layout)
    RelativeLayout rlGameNameLayout;
    @BindView(R.id.live_state_layout)
    RelativeLayout rlLiveStateLayout;
    @BindView(R.id.tv_liveing_current_state)
    TextView mTxtLiveCurrentSate;
    @BindView(R.id.imageview_avatar)
    SimpleDraweeView imageviewAvatar;
    @BindView(R.id.stv_room_description)
    TextView stvRoomDescription;
    @BindView(R.id.live_bg_layout)
    FrameLayout mLiveBgLayout;
    @BindView(R.id.bg_game_layout)
    FrameLayout mGameBgLayout;
    /**
     * Set by each setRealmFeed call. It is null before the first call and for any noneman flag
     * other than -1, 1 or 2.
     */
    private LiveState liveState;

    /**
     * All three constructors inflate and bind the same way, so the child views exist right after
     * construction whichever one is used.
     */
    public LiveFeedItemView(Context context) {
        super(context);
        initViewData();
    }

    public LiveFeedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public LiveFeedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // the bind call below needs to find them by id.
        inflater.inflate(R.layout.live_feed_item, this, true);
        // Must run after the inflate, because binding looks up each annotated view by id and fails
        // when one is absent.
        ButterKnife.bind(this);
        // The placeholder shows while the cover loads, and the custom bar draws progress.
        // showCover and the failure listener reuse the same placeholder drawable.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        GenericDraweeHierarchy hierarchy = builder
                .setProgressBarImage(new CustomProgressBar())
                .setPlaceholderImage(R.drawable.img_loading_placeholder_1)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        imgCover.setHierarchy(hierarchy);

    }


    /**
     * realmFeed must be non-null, since it is dereferenced at once. The position argument is not
     * read.
     */
    public void setRealmFeed(Feed realmFeed, int position) {
        showCover(realmFeed);
        // Avatar and name are cleared when there is no user info. The avatar is requested at 30 dp
        // square, and an empty nickname falls back to the user name.
        if (realmFeed.getUserBasicInfo() != null) {
            imageviewAvatar.setImageURI(DataClient.getNetImageUri(realmFeed.getUserBasicInfo().getAvatar(), SystemUtils.dpToPx(30), SystemUtils.dpToPx(30), -1));
            String name = realmFeed.getUserBasicInfo().getNickName();
            tvNickName.setText(TextUtils.isEmpty(name) ? realmFeed.getUserBasicInfo().getUserName() : name);
        } else {
            imageviewAvatar.setImageURI((Uri) null);
            tvNickName.setText("");
        }

        if (realmFeed.getRoomType() != LiveRoomType.NORMAL) {
            // TODO: 房间类型
        }

        // The description falls back from the room description to the user's own description. For
        // example, an empty room description and a user description of "hi" shows "hi".
        String stmDescription = "";
        if (!TextUtils.isEmpty(realmFeed.getRoomDescription())) {
            stmDescription = realmFeed.getRoomDescription();
        } else if (realmFeed.getUserBasicInfo() != null && !TextUtils.isEmpty(realmFeed.getUserBasicInfo().getDescription())) {
            stmDescription = realmFeed.getUserBasicInfo().getDescription();
        }

        // Hidden rather than left blank when neither source has text, so the line takes no space
        // in the card.
        if (TextUtils.isEmpty(stmDescription)) {
            stvRoomDescription.setVisibility(GONE);
        } else {
            stvRoomDescription.setVisibility(VISIBLE);
            stvRoomDescription.setText(stmDescription);
        }
        if (!TextUtils.isEmpty(realmFeed.getLocation())) {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(realmFeed.getLocation());
        } else {
            mTvLocation.setText("");
            mTvLocation.setVisibility(View.GONE);
        }
        // -1 and 1 select OWNER_LIVING and 2 selects GAME_PLAYING. Any other value stores null and
        // hides both the game-name and live-state layouts.
        int isNoneman = realmFeed.getIsNoneman();
        if (isNoneman == -1 || isNoneman == 1) {
            liveState = LiveState.OWNER_LIVING;
            // The state icon is hidden in every branch; only its drawable changes here.
            ivLiveState.setVisibility(View.GONE);
            ivLiveState.setImageResource(R.drawable.live_hot_living_ink);
            // Any id other than the two known games shows only the live-state label.
            int gameType = realmFeed.getGameId();
            // For the two known game ids, the game-name layout replaces the live-state label and
            // gets a game-specific icon and background.
            if (gameType == GameType.HUNDRED_BULL.getCode()) {
                ivGameTypeIcon.setImageResource(R.drawable.live_hot_hundred_bull_icon);
                mGameBgLayout.setBackgroundResource(R.drawable.bg_home_item_game);
                rlLiveStateLayout.setVisibility(View.GONE);
                rlGameNameLayout.setVisibility(View.VISIBLE);
            } else if (gameType == GameType.LUCK_FRUIT.getCode()) {
                ivGameTypeIcon.setImageResource(R.drawable.live_hot_luck_fruit_icon);
                mGameBgLayout.setBackgroundResource(R.drawable.bg_lucky_fruit_home);
                rlLiveStateLayout.setVisibility(View.GONE);
                rlGameNameLayout.setVisibility(View.VISIBLE);
            } else {
                mTxtLiveCurrentSate.setText("直播中");
                rlLiveStateLayout.setVisibility(View.VISIBLE);
                rlGameNameLayout.setVisibility(View.GONE);
            }
            // An empty game name falls back to the default playing label, in both live branches.
            String strName = realmFeed.getGameName();
            if (!TextUtils.isEmpty(strName)) {
                tvLiveCurrentGameName.setText(strName);
            } else {
                tvLiveCurrentGameName.setText("正在游戏");
            }

            // The count is concatenated with the viewers suffix, so 35 gives "35人在看".
            liveCurrentUserCount.setText(realmFeed.getCurrentUserCount() + "人在看");

        } else if (isNoneman == 2) {  //正在游戏播放
            // Unlike the owner-live branch, this branch shows the game-name layout for any game
            // id. The icon and background are set only for the two known ids.
            liveState = LiveState.GAME_PLAYING;
            ivLiveState.setVisibility(View.GONE);
            ivLiveState.setImageResource(R.drawable.live_hot_gameing_ink);
            rlLiveStateLayout.setVisibility(View.GONE);
            rlGameNameLayout.setVisibility(View.VISIBLE);
            int gameType = realmFeed.getGameId();
            if (gameType == GameType.HUNDRED_BULL.getCode()) {
                ivGameTypeIcon.setImageResource(R.drawable.live_hot_hundred_bull_icon);
                mGameBgLayout.setBackgroundResource(R.drawable.bg_home_item_game);
            } else if (gameType == GameType.LUCK_FRUIT.getCode()) {
                ivGameTypeIcon.setImageResource(R.drawable.live_hot_luck_fruit_icon);
                mGameBgLayout.setBackgroundResource(R.drawable.bg_lucky_fruit_home);
            }
            String strName = realmFeed.getGameName();
            if (!TextUtils.isEmpty(strName)) {
                tvLiveCurrentGameName.setText(strName);
            } else {
                tvLiveCurrentGameName.setText("正在游戏");
            }

            liveCurrentUserCount.setText(realmFeed.getCurrentUserCount() + "人在看");
        } else {
            // No count or game text is written here, because both layouts that hold them are
            // hidden.
            liveState = null;
            ivLiveState.setVisibility(View.GONE);
            rlGameNameLayout.setVisibility(View.GONE);
            rlLiveStateLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 直播封面加载
     */
    private void showCover(Feed realmFeed) {
        //展示直播封面
        ControllerListener controllerListener = createControllerListener();
        // A cover chosen on an earlier bind is reused, so binding the same feed again does not
        // pick another random cover.
        if (TextUtils.isEmpty(realmFeed.getShowCoverUri())) {
            List<String> coverArray = realmFeed.getRoomCoverList();
            // With no room covers, the avatar becomes the cover. With no user info either, only
            // the placeholder is set and no URI is stored, so the next bind tries again.
            if (null == coverArray || coverArray.size() <= 0) {
                if (realmFeed.getUserBasicInfo() == null) {
                    imgCover.setImageResource(R.drawable.img_loading_placeholder_1);
                    return;
                }
                // Stored in the feed before the request, so later binds take the reuse branch.
                realmFeed.setShowCoverUri(realmFeed.getUserBasicInfo().getAvatar());
                SimpleDraweeRequestUtils.showLiveFeedCoverImage(getContext(), realmFeed.getUserBasicInfo().getAvatar(), imgCover, screenWidthPx, MAX_DISTANCE, controllerListener);
            } else {
                String imgUrl;
                int coverSize = coverArray.size();
                // With more than two covers, the index comes from nextInt(coverSize - 1), so 4
                // covers give index 0, 1 or 2. With one or two covers, the first is used.
                if (coverSize > 2) {
                    imgUrl = realmFeed.getRoomCoverList().get(new Random().nextInt(coverSize - 1));
                } else {
                    imgUrl = realmFeed.getRoomCoverList().get(0);
                }
                realmFeed.setShowCoverUri(imgUrl);
                SimpleDraweeRequestUtils.showLiveFeedCoverImage(getContext(), imgUrl, imgCover, screenWidthPx, MAX_DISTANCE, controllerListener);
            }
        } else {
            SimpleDraweeRequestUtils.showLiveFeedCoverImage(getContext(), realmFeed.getShowCoverUri(), imgCover, screenWidthPx, MAX_DISTANCE, controllerListener);
        }

    }

    /**
     * Reflects the most recent setRealmFeed call on this view.
     */
    public LiveState getLiveState() {
        return liveState;
    }

    /**
     * A new listener is made for each cover request. Only the failure callback acts.
     */
    private ControllerListener createControllerListener() {
        return new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                // A failed load shows the same placeholder as during loading, not an empty cover.
                imgCover.setImageResource(R.drawable.img_loading_placeholder_1);
            }
        };

    }


}
