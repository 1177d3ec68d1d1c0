/*
 * Fills an item view with either a followed user's replay entry or an explore feed entry. The
 * constructors inflate the item layout into the view, bind the child views through ButterKnife and
 * give the cover image a progress bar and placeholder. setHistoryFollow always shows the fixed
 * replay look. setExploreData picks one of four display states from the feed's status, visible and
 * isNoneman values, and records a LiveState that getLiveState returns. Both binders load the cover
 * with a listener from createControllerListener, which puts the placeholder back when loading
 * fails.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galvaro.jufun.data.api.response.FollowHistory;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;

import java.util.List;

public class HistoryFollowItemView extends RelativeLayout {
    @BindView(R.id.player_user_avatar_view)
    SimpleDraweeView playerUserAvatarView;
    @BindView(R.id.live_cover)
    SimpleDraweeView imgCover;
    @BindView(R.id.nick_name)
    TextView tvNickName;
    @BindView(R.id.live_follow_back_play_icon)
    ImageView liveBackPlayIcon;
    @BindView(R.id.live_state_icon)
    ImageView liveStateIcon;
    @BindView(R.id.location)
    TextView mTvLocation;

    @BindView(R.id.iv_game_type_icon)
    ImageView ivGameTypeIcon;

    @BindView(R.id.rl_game_name_layout)
    RelativeLayout rlGameNameLayout;
    @BindView(R.id.live_state_layout)
    RelativeLayout rlLiveStateLayout;
    @BindView(R.id.tv_liveing_current_state)
    TextView mTxtLiveCurrentSate;

    @BindView(R.id.ll_distance_layout)
    LinearLayout llDistanceLayout;
    @BindView(R.id.tv_distance)
    TextView tvDistance;

    @BindView(R.id.tv_live_current_game_name)
    TextView tvLiveCurrentGameName;
    @BindView(R.id.live_current_user_count)
    NumBoldTextView liveCurrentUserCount;

    @BindView(R.id.ll_room_des_layout)
    LinearLayout llRoomDesLayout;

    @BindView(R.id.stv_room_description)
    TextView stvRoomDescription;

    @BindView(R.id.live_bg_layout)
    FrameLayout mLiveBgLayout;
    @BindView(R.id.bg_game_layout)
    FrameLayout mGameBgLayout;

    /**
     * Inclusive upper bound for showing the distance row. Distances print as meters below 1000 and
     * as kilometers from 1000 up, so 20000 is the largest shown, as "20.0km".
     */
    private static final int MAX_DISTANCE_VALUE = 20000;

    /**
     * Starts as null and is set only by setExploreData: OWNER_LIVING or GAME_PLAYING for the two
     * live branches, and null otherwise. setHistoryFollow leaves it as it was.
     */
    private LiveState liveState;

    public HistoryFollowItemView(Context context) {
        super(context);
        initViewData();
    }

    public HistoryFollowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public HistoryFollowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    /**
     * Every constructor runs this. The layout must be inflated into this view before
     * ButterKnife.bind, because binding looks up the child views by id and would fail if they were
     * not there yet.
     */
    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.history_follow_item, this, true);
        ButterKnife.bind(this);
        // The cover gets its own hierarchy, so loading shows a progress bar and the center-cropped
        // placeholder until an image arrives.
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(getResources());
        GenericDraweeHierarchy hierarchy = builder
                .setProgressBarImage(new CirclePrecisionProgressBar())
                .setPlaceholderImage(R.drawable.img_loading_placeholder_1)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        imgCover.setHierarchy(hierarchy);
    }

    /**
     * Shows a replay entry. The cover uses the last room cover URL when the list has entries, then
     * the avatar URL, then the local placeholder. The position argument is not read.
     */
    public void setHistoryFollow(FollowHistory followHistory, int position) {
        final ControllerListener controllerListener = createControllerListener();

        final List<String> roomCoverList = followHistory.getRoomCoverList();
        if (roomCoverList != null && roomCoverList.size() > 0) {
            SimpleDraweeRequestUtils.showNormalLiveFeedCoverImage(getContext(), roomCoverList.get(roomCoverList.size() - 1), imgCover, controllerListener);
        } else {
            if (!TextUtils.isEmpty(followHistory.getAvatar())) {
                SimpleDraweeRequestUtils.showNormalLiveFeedCoverImage(getContext(), followHistory.getAvatar(), imgCover, controllerListener);
            } else {
                imgCover.setImageResource(R.drawable.img_loading_placeholder_1);
            }
        }

        // The avatar view always gets a URI built from the avatar, with the
        // live_viewer_avatar_size dimension passed as both width and height.
        playerUserAvatarView.setImageURI(DataClient.getNetImageUri(followHistory.getAvatar(),
                getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size), getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size), -1));

        tvNickName.setText(followHistory.getNickName());

        // Fixed replay state: the playback icon and the live-state layout with the replay label
        // are shown, while distance, state icon and game name are hidden. This keeps these views
        // from holding the state of an earlier explore binding.
        liveBackPlayIcon.setVisibility(View.VISIBLE);
        llDistanceLayout.setVisibility(View.GONE);
        liveStateIcon.setVisibility(View.GONE);
        rlGameNameLayout.setVisibility(View.GONE);
        rlLiveStateLayout.setVisibility(View.VISIBLE);
        mTxtLiveCurrentSate.setText("精彩回放");
        mLiveBgLayout.setBackgroundResource(R.drawable.bg_home_history);
    }

    /**
     * Shows an explore feed entry. The cover tries the last room cover URL, then the feed's cover
     * image URL, then the user's avatar, then the local placeholder. User info may be null, so it
     * is checked before each use.
     */
    public void setExploreData(Feed realmFeed, int position) {
        final ControllerListener controllerListener = createControllerListener();

        final List<String> roomCoverList = realmFeed.getRoomCoverList();
        if (roomCoverList != null && roomCoverList.size() > 0) {
            SimpleDraweeRequestUtils.showNormalLiveFeedCoverImage(getContext(), roomCoverList.get(roomCoverList.size() - 1), imgCover, controllerListener);
        } else {
            if (!TextUtils.isEmpty(realmFeed.getCoverImageUrl())) {
                SimpleDraweeRequestUtils.showNormalLiveFeedCoverImage(getContext(), realmFeed.getCoverImageUrl(), imgCover, controllerListener);
            } else if (realmFeed.getUserBasicInfo() != null && !TextUtils.isEmpty(realmFeed.getUserBasicInfo().getAvatar())){
                SimpleDraweeRequestUtils.showNormalLiveFeedCoverImage(getContext(), realmFeed.getUserBasicInfo().getAvatar(), imgCover, controllerListener);
            } else {
                imgCover.setImageResource(R.drawable.img_loading_placeholder_1);
            }
        }

        if (realmFeed.getUserBasicInfo() != null) {
            playerUserAvatarView.setImageURI(DataClient.getNetImageUri(realmFeed.getUserBasicInfo().getAvatar(),
                    getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size), getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size), -1));
        }

        // A missing nickname is written as an empty string rather than left alone, so the name
        // from an earlier binding does not remain.
        if (realmFeed.getUserBasicInfo() != null && !TextUtils.isEmpty(realmFeed.getUserBasicInfo().getNickName())) {
            tvNickName.setText(realmFeed.getUserBasicInfo().getNickName());
        } else {
            tvNickName.setText("");
        }

        // The room description wins over the user's own description. When both are empty, the
        // whole description row is hidden.
        String roomDes = "";
        if (!TextUtils.isEmpty(realmFeed.getRoomDescription())) {
            roomDes = realmFeed.getRoomDescription();
        } else if (realmFeed.getUserBasicInfo() != null && !TextUtils.isEmpty(realmFeed.getUserBasicInfo().getDescription())) {
            roomDes = realmFeed.getUserBasicInfo().getDescription();
        }

        if (TextUtils.isEmpty(roomDes)) {
            llRoomDesLayout.setVisibility(View.GONE);
        } else {
            llRoomDesLayout.setVisibility(View.VISIBLE);
            stvRoomDescription.setText(roomDes);
        }

        if (!TextUtils.isEmpty(realmFeed.getLocation())) {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(realmFeed.getLocation());
        } else {
            mTvLocation.setText("");
            mTvLocation.setVisibility(View.GONE);
        }

        // The display state comes from three feed fields. Status 1 with visible 1 leads to a live
        // state chosen by isNoneman: 1 or -1 gives OWNER_LIVING and 2 gives GAME_PLAYING. Status
        // 0, visible 1 and isNoneman -1 gives the replay look. Any other mix falls to the last
        // branch, which hides all the state views.
        final int distance = realmFeed.getDistance();
        final int isNoneman = realmFeed.getIsNoneman();
        final int status = realmFeed.getStatus();
        int visible = realmFeed.getVisible();
        if (status == 1 && visible == 1 && (isNoneman == 1 || isNoneman == -1)) {
            // Distance formatting, worked: 999 gives "999m" and 1500 gives "1.5km" (1500 /
            // 1000.0). A distance of 0, a negative value or anything over 20000 hides the row.
            if (distance > 0 && distance <= MAX_DISTANCE_VALUE) {
                llDistanceLayout.setVisibility(View.VISIBLE);
                if (distance < 1000) {
                    String strDistance = distance + "m";
                    tvDistance.setText(strDistance);
                } else {
                    double disKilo = distance / 1000.0;
                    String strDistance = disKilo + "km";
                    tvDistance.setText(strDistance);
                }
            } else {
                llDistanceLayout.setVisibility(View.GONE);
            }

            liveState = LiveState.OWNER_LIVING;

            liveBackPlayIcon.setVisibility(View.GONE);
            liveStateIcon.setVisibility(View.GONE);
            liveStateIcon.setImageResource(R.drawable.live_hot_living_ink);

            // Any gameId other than the two known games shows the plain live state, so no layout
            // keeps the state from the previous binding.
            final int gameId = realmFeed.getGameId();
            if (gameId == GameType.HUNDRED_BULL.getCode()) {
                ivGameTypeIcon.setImageResource(R.drawable.live_hot_hundred_bull_icon);
                mGameBgLayout.setBackgroundResource(R.drawable.bg_home_item_game);
                rlLiveStateLayout.setVisibility(View.GONE);
                rlGameNameLayout.setVisibility(View.VISIBLE);
            } else if (gameId == GameType.LUCK_FRUIT.getCode()) {
                ivGameTypeIcon.setImageResource(R.drawable.live_hot_luck_fruit_icon);
                mGameBgLayout.setBackgroundResource(R.drawable.bg_lucky_fruit_home);
                rlLiveStateLayout.setVisibility(View.GONE);
                rlGameNameLayout.setVisibility(View.VISIBLE);
            } else {
                mTxtLiveCurrentSate.setText("直播中");
                rlLiveStateLayout.setVisibility(View.VISIBLE);
                rlGameNameLayout.setVisibility(View.GONE);
            }

            // An empty game name falls back to the fixed in-game label.
            final String gameName = realmFeed.getGameName();
            if (!TextUtils.isEmpty(gameName)) {
                tvLiveCurrentGameName.setText(gameName);
            } else {
                tvLiveCurrentGameName.setText("正在游戏");
            }

            // The viewer count is the number followed by a fixed suffix, so 35 becomes "35人在看".
            liveCurrentUserCount.setText(realmFeed.getCurrentUserCount() + "人在看");
        } else if (status == 1 && visible == 1 && isNoneman == 2) {
            if (distance > 0 && distance <= MAX_DISTANCE_VALUE) {
                llDistanceLayout.setVisibility(View.VISIBLE);
                if (distance < 1000) {
                    String strDistance = distance + "m";
                    tvDistance.setText(strDistance);
                } else {
                    double disKilo = distance / 1000.0;
                    String strDistance = disKilo + "km";
                    tvDistance.setText(strDistance);
                }
            } else {
                llDistanceLayout.setVisibility(View.GONE);
            }

            // Unlike the owner-live branch, this one always shows the game-name layout and hides
            // the live-state layout, whatever the game id.
            liveState = LiveState.GAME_PLAYING;

            liveBackPlayIcon.setVisibility(View.GONE);
            liveStateIcon.setVisibility(View.GONE);
            liveStateIcon.setImageResource(R.drawable.live_hot_gameing_ink);
            rlLiveStateLayout.setVisibility(View.GONE);
            rlGameNameLayout.setVisibility(View.VISIBLE);

            final int gameId = realmFeed.getGameId();
            if (gameId == GameType.HUNDRED_BULL.getCode()) {
                ivGameTypeIcon.setImageResource(R.drawable.live_hot_hundred_bull_icon);
                mGameBgLayout.setBackgroundResource(R.drawable.bg_home_item_game);
            } else if (gameId == GameType.LUCK_FRUIT.getCode()) {
                ivGameTypeIcon.setImageResource(R.drawable.live_hot_luck_fruit_icon);
                mGameBgLayout.setBackgroundResource(R.drawable.bg_lucky_fruit_home);
            }

            final String gameName = realmFeed.getGameName();
            if (!TextUtils.isEmpty(gameName)) {
                tvLiveCurrentGameName.setText(gameName);
            } else {
                tvLiveCurrentGameName.setText("正在游戏");
            }
            liveCurrentUserCount.setText(realmFeed.getCurrentUserCount() + "人在看");
        } else if (status == 0 && visible == 1 && isNoneman ==  -1) {
            // Replay look: the playback icon is the only state view left visible, and liveState is
            // cleared so getLiveState returns null.
            liveState = null;
            llDistanceLayout.setVisibility(View.GONE);
            llDistanceLayout.setVisibility(View.GONE);

            rlGameNameLayout.setVisibility(View.GONE);
            rlLiveStateLayout.setVisibility(View.GONE);

            liveStateIcon.setVisibility(View.GONE);
            liveBackPlayIcon.setVisibility(View.VISIBLE);
        } else {
            // Fallback for any other mix of status, visible and isNoneman. liveState is cleared,
            // and every state view ends hidden, the playback icon included.
            liveState = null;
            if (distance > 0 && distance <= MAX_DISTANCE_VALUE) {
                llDistanceLayout.setVisibility(View.VISIBLE);
                if (distance < 1000) {
                    String strDistance = distance + "m";
                    tvDistance.setText(strDistance);
                } else if (distance < MAX_DISTANCE_VALUE) {
                    double disKilo = distance / 1000.0;
                    String strDistance = disKilo + "km";
                    tvDistance.setText(strDistance);
                }
            } else {
                llDistanceLayout.setVisibility(View.GONE);
            }

            llDistanceLayout.setVisibility(View.GONE);

            rlGameNameLayout.setVisibility(View.GONE);
            rlLiveStateLayout.setVisibility(View.GONE);

            liveStateIcon.setVisibility(View.GONE);
            liveBackPlayIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the state recorded by the most recent setExploreData call, or null if that call did
     * not take a live branch.
     */
    public LiveState getLiveState() {
        return liveState;
    }

    /**
     * Builds a fresh listener for each binding. Only failure does anything: it calls the base
     * handler and then swaps the cover back to the local placeholder.
     */
    private ControllerListener createControllerListener() {
        return new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                imgCover.setImageResource(R.drawable.img_loading_placeholder_1);
            }
        };
    }
}
