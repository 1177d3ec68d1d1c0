/*
 * Shows one live-feed entry: it inflates normal_live_feed_item into itself, binds its child views,
 * and fills them from a Feed each time setRealmFeed is called. setRealmFeed picks a cover URL and
 * caches it on the Feed, then loads the cover and avatar images and sets nickname, description and
 * location. It then chooses between a live-state label and a game-name block from getIsNoneman and
 * getGameId. The chosen LiveState is kept in a field that getLiveState returns until the next
 * setRealmFeed call. Every constructor runs initViewData, so the bound fields are never null
 * before setRealmFeed runs.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.LiveState;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;

import java.util.ArrayList;
import java.util.Random;

public class NormalLiveFeedItemView extends RelativeLayout {

    private static final int MAX_DISTANCE_VALUE = 20000;
    public static final int NORMALDATA = 1;
    public static final int PLAYBACK = 2;
    /**
     * Resolved once at construction; coverSize is half the screen width after three margins, e.g.
     * a 1080 px screen with an 8 px margin gives (1080 - 24) / 2 = 528.
     */
    private final int margin = getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);
    private final int coverSize = (SystemUtils.getScreenWidthPx() - margin * 3) / 2;
    private Random random = new Random();
    private int type;
    private ArrayList<Integer> indexs;
    /**
     * Null until the first setRealmFeed call, and set to null again for any isNoneman value other
     * than -1, 1 or 2.
     */
    private LiveState liveState;
    @BindView(R.id.live_state_icon)
    ImageView ivLiveState;
    @BindView(R.id.tv_live_current_game_name)
    TextView tvLiveCurrentGameName;
    @BindView(R.id.live_current_user_count)
    TextView liveCurrentUserCount;
    @BindView(R.id.rl_game_name_layout)
    RelativeLayout rlGameNameLayout;
    @BindView(R.id.live_state_layout)
    RelativeLayout rlLiveStateLayout;
    @BindView(R.id.tv_liveing_current_state)
    TextView mTxtLiveCurrentSate;
    @BindView(R.id.imageview_avatar)
    SimpleDraweeView imageviewAvatar;
    @BindView(R.id.player_user_avatar_view)
    SimpleDraweeView playerUserAvatarView;
    @BindView(R.id.nick_name)
    TextView tvNickName;
    @BindView(R.id.location)
    TextView mTvLocation;
    @BindView(R.id.ll_room_des_layout)
    LinearLayout llRoomDesLayout;
    @BindView(R.id.stv_room_description)
    TextView stvRoomDescription;
    @BindView(R.id.iv_game_type_icon)
    ImageView ivGameTypeIcon;
    @BindView(R.id.live_bg_layout)
    FrameLayout mLiveBgLayout;
    @BindView(R.id.bg_game_layout)
    FrameLayout mGameBgLayout;

    public NormalLiveFeedItemView(Context context) {
        super(context);
        initViewData();
    }

    public NormalLiveFeedItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public NormalLiveFeedItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    /**
     * The layout must be inflated and attached (third argument true) before ButterKnife.bind,
     * because binding looks each child up by id and throws if one is absent. setHierarchy replaces
     * the cover drawee's hierarchy with a default one whose only addition is a CustomProgressBar
     * shown while loading.
     */
    private void initViewData() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.normal_live_feed_item, this, true);
        ButterKnife.bind(this);
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        GenericDraweeHierarchy hierarchy = builder.setProgressBarImage(new CustomProgressBar()).build();
        imageviewAvatar.setHierarchy(hierarchy);
        // Thirty zero entries are added so that get or set at indexes 0 to 29 works without
        // growing the list first.
        indexs = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            indexs.add(0);
        }
    }

    /**
     * Views are meant to be reused for different feeds, so most branches below set both the shown
     * and the hidden state rather than relying on the view's previous contents.
     */
    public void setRealmFeed(Feed realmFeed, int position, boolean isShowGameName, boolean isShowConstellation) {
        String showCoverUrl;
        // A non-empty cached showCoverUri wins. Otherwise a roomCoverList of two or more entries
        // gives its last entry (three covers give index 2), and a shorter or null list falls back
        // to coverImageUrl. The result is written back to the Feed, but an empty result is
        // recomputed on the next bind because the check uses isEmpty.
        if (!TextUtils.isEmpty(realmFeed.getShowCoverUri())) {
            showCoverUrl = realmFeed.getShowCoverUri();
        } else {
            if (realmFeed.getRoomCoverList() != null && realmFeed.getRoomCoverList().size() >= 2) {
                showCoverUrl = realmFeed.getRoomCoverList().get(realmFeed.getRoomCoverList().size() - 1);
            } else {
                showCoverUrl = realmFeed.getCoverImageUrl();
            }
            realmFeed.setShowCoverUri(showCoverUrl);
        }
        // A null Uri clears the drawee, so a reused view does not keep showing the previous feed's
        // cover; the listener swaps in a placeholder if the load fails.
        if (!TextUtils.isEmpty(showCoverUrl)) {
            ControllerListener controllerListener = createControllerListener();
            SimpleDraweeRequestUtils.showNormalLiveFeedCoverImage(getContext(),showCoverUrl, imageviewAvatar,controllerListener);
        } else {
            imageviewAvatar.setImageURI((Uri) null);
        }
        if (realmFeed.getUserBasicInfo() != null) {
            // The avatar is requested at live_viewer_avatar_size for both width and height.
            playerUserAvatarView.setImageURI(DataClient.getNetImageUri(realmFeed.getUserBasicInfo().getAvatar(), getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size), getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size), -1));
        } else {
            playerUserAvatarView.setImageURI((Uri) null);
        }
        if (realmFeed.getUserBasicInfo() != null) {
            // Falls back to userName only when nickName is null; an empty nickName is shown as
            // empty text.
            tvNickName.setText(realmFeed.getUserBasicInfo().getNickName() != null ? realmFeed.getUserBasicInfo().getNickName() : realmFeed.getUserBasicInfo().getUserName());
        } else {
            tvNickName.setText("");
        }
        String des = realmFeed.getRoomDescription();
        if (TextUtils.isEmpty(des) && realmFeed.getUserBasicInfo() != null) {
            des = realmFeed.getUserBasicInfo().getDescription();
            if (TextUtils.isEmpty(des) || this.getResources().getString(R.string.no_description_message).equals(des)) {
                realmFeed.getUserBasicInfo().getAddress();
            }
        }

        // Room description first, then the user's own description, otherwise empty. For example,
        // an empty room description with the user description "hi" shows "hi", and with neither
        // the whole description row is hidden.
        String roomDes;
        if (!TextUtils.isEmpty(realmFeed.getRoomDescription())) {
            roomDes = realmFeed.getRoomDescription();
        } else if (realmFeed.getUserBasicInfo() != null && !TextUtils.isEmpty(realmFeed.getUserBasicInfo().getDescription())) {
            roomDes = realmFeed.getUserBasicInfo().getDescription();
        } else {
            roomDes = "";
        }
        if (TextUtils.isEmpty(roomDes)) {
            llRoomDesLayout.setVisibility(GONE);
        } else {
            llRoomDesLayout.setVisibility(VISIBLE);
            stvRoomDescription.setText(roomDes);
        }

        // The text is cleared as well as hidden so no old location lingers on a reused view.
        if (!TextUtils.isEmpty(realmFeed.getLocation())) {
            mTvLocation.setVisibility(VISIBLE);
            mTvLocation.setText(realmFeed.getLocation());
        } else {
            mTvLocation.setText("");
            mTvLocation.setVisibility(GONE);
        }

        // -1 and 1 mean the owner is live, 2 means a game is playing, and any other value (such as
        // 0) hides the state and game blocks and leaves liveState null.
        int isNoneman = realmFeed.getIsNoneman();
        if (isNoneman == -1 || isNoneman == 1) {
            liveState = LiveState.OWNER_LIVING;
            ivLiveState.setVisibility(View.GONE);
            ivLiveState.setImageResource(R.drawable.live_hot_living_ink);
            int gameId = realmFeed.getGameId();
            // For the two known games, the game icon and background are shown instead of the
            // live-state label. Any other gameId shows only the live-state label.
            if (gameId == GameType.HUNDRED_BULL.getCode()) {
                ivGameTypeIcon.setImageResource(R.drawable.live_hot_hundred_bull_icon);
                mGameBgLayout.setBackgroundResource(R.drawable.bg_home_item_game);

                rlLiveStateLayout.setVisibility(GONE);
                rlGameNameLayout.setVisibility(VISIBLE);
            } else if (gameId == GameType.LUCK_FRUIT.getCode()) {
                ivGameTypeIcon.setImageResource(R.drawable.live_hot_luck_fruit_icon);
                mGameBgLayout.setBackgroundResource(R.drawable.bg_lucky_fruit_home);

                rlLiveStateLayout.setVisibility(GONE);
                rlGameNameLayout.setVisibility(VISIBLE);
            } else {
                mTxtLiveCurrentSate.setText("直播中");
                rlLiveStateLayout.setVisibility(VISIBLE);
                rlGameNameLayout.setVisibility(GONE);
            }

            // An empty game name falls back to a fixed label; the viewer count is the raw number
            // followed by a fixed suffix, e.g. 12 becomes "12人在看".
            String gameName = realmFeed.getGameName();
            if (!TextUtils.isEmpty(gameName)) {
                tvLiveCurrentGameName.setText(gameName);
            } else {
                tvLiveCurrentGameName.setText("正在游戏");
            }
            liveCurrentUserCount.setText(realmFeed.getCurrentUserCount() + "人在看");
        } else if (isNoneman == 2) {
            liveState = LiveState.GAME_PLAYING;
            ivLiveState.setVisibility(View.GONE);
            ivLiveState.setImageResource(R.drawable.live_hot_gameing_ink);
            // Unlike the owner-live branch, the game-name block is shown for every gameId here.
            rlLiveStateLayout.setVisibility(GONE);
            rlGameNameLayout.setVisibility(VISIBLE);
            int gameId = realmFeed.getGameId();
            // Only the two known game ids set the icon and background; any other id leaves
            // ivGameTypeIcon and mGameBgLayout as the previous bind left them.
            if (gameId == GameType.HUNDRED_BULL.getCode()) {
                ivGameTypeIcon.setImageResource(R.drawable.live_hot_hundred_bull_icon);
                mGameBgLayout.setBackgroundResource(R.drawable.bg_home_item_game);
            } else if (gameId == GameType.LUCK_FRUIT.getCode()) {
                ivGameTypeIcon.setImageResource(R.drawable.live_hot_luck_fruit_icon);
                mGameBgLayout.setBackgroundResource(R.drawable.bg_lucky_fruit_home);
            }
            String gameName = realmFeed.getGameName();
            if (!TextUtils.isEmpty(gameName)) {
                tvLiveCurrentGameName.setText(gameName);
            } else {
                tvLiveCurrentGameName.setText("正在游戏");
            }
            liveCurrentUserCount.setText(realmFeed.getCurrentUserCount() + "人在看");
        } else {
            liveState = null;
            ivLiveState.setVisibility(View.GONE);
            rlGameNameLayout.setVisibility(View.GONE);
            rlLiveStateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reflects only the most recent setRealmFeed call; callers must handle null.
     */
    public LiveState getLiveState() {
        return liveState;
    }

    /**
     * A new listener is built for each cover request. On failure it runs the base handling and
     * then shows the loading placeholder drawable, while a successful final image needs no extra
     * work.
     */
    private ControllerListener createControllerListener(){
        return new BaseControllerListener<ImageInfo>(){
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                imageviewAvatar.setImageResource(R.drawable.img_loading_placeholder_1);
            }
        };
    }
}
