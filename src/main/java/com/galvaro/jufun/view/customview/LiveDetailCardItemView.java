/*
 * Shows one card in a two-column grid of live rooms: a cover image, a nickname, a description and
 * state tags, plus an optional delete-selection overlay. The constructors inflate the layout, bind
 * its views and size the cover from the screen width. The caller must call setUser before
 * setRealmFeed, because setRealmFeed reads the user's nickname, description and address.
 * setRealmFeed then fills the card, works out a LiveState that getLiveState returns, and sets
 * spacing based on the grid position. In manager mode, taps flip a local selection flag and report
 * it to the listener.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.LiveState;
import com.galvaro.jufun.data.api.response.LiveDetail;
import com.galvaro.jufun.data.api.response.LiveRoomType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.util.FontsUtils;
import com.galvaro.jufun.util.SystemUtils;

public class LiveDetailCardItemView extends RelativeLayout {
    private boolean isCurrentUser;
    private boolean isSelectedPreDelete;
    private int cardWidth;
    private LiveState liveState;
    private User user;
    private String nickName;

    public void setIsCurrentUser(boolean isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
    }

    /**
     * Receives each selection toggle made in manager mode; it may be null, in which case toggles
     * only change the icon.
     */
    private LiveDetailCardItemView.OnLiveDetailCardSelectStateChangeListener onLiveDetailCardSelectStateChangeListener;
    /**
     * Field initializers run after the RelativeLayout constructor and before initViewData, so
     * getResources() is usable here and both values are ready when the cover is sized.
     */
    private final int margin = this.getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);
    /**
     * Square cover side for two columns with three margins across the screen, for example (1080 -
     * 3 * 10) / 2 = 525 px.
     */
    private final int coverSize = (SystemUtils.getScreenWidthPx() - margin * 3) / 2;
    @BindView(R.id.content)
    ViewGroup content;
    @BindView(R.id.cover_layout)
    FrameLayout coverLayout;
    @BindView(R.id.live_cover)
    SimpleDraweeView imgCover;
    @BindView(R.id.nick_name)
    NormalTypeFaceTextView tvNickName;
    @BindView(R.id.live_des)
    NormalTypeFaceTextView tvDes;
    @BindView(R.id.live_state_icon)
    TextView tvLiveState;
    @BindView(R.id.live_info_view)
    ViewGroup liveInfoContent;
    @BindView(R.id.delete_select_icon)
    ImageView deleteSelectIcon;
    @BindView(R.id.delete_layout)
    RelativeLayout deleteLayout;
    @BindView(R.id.private_live_cover_tag)
    KratosTextView privateLiveCoverTag;

    public LiveDetailCardItemView(Context context) {
        super(context);
        initViewData();
    }

    public LiveDetailCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public LiveDetailCardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_detail_card_item, this, true);
        ButterKnife.bind(this);
        // The cover's parent is a FrameLayout, so its params are FrameLayout.LayoutParams; only
        // the height is forced, making the cover square when the layout gives it the column width.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imgCover.getLayoutParams();
        layoutParams.height = coverSize;
        imgCover.setLayoutParams(layoutParams);
        cardWidth = SystemUtils.getScreenWidthPx() / 2;
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(getResources());
        // Replaces the default drawee hierarchy so a CustomProgressBar is drawn while the cover
        // loads.
        GenericDraweeHierarchy hierarchy = builder
                .setProgressBarImage(new CustomProgressBar())
                .build();
        imgCover.setHierarchy(hierarchy);
        tvLiveState.setTypeface(FontsUtils.getYuanTiTypeface());
        privateLiveCoverTag.setTypeface(FontsUtils.getYuanTiTypeface());
    }

    public void setRealmFeed(final LiveDetail realmFeed, boolean isFirstCount, int position, boolean isManagerState, boolean isSelectedPreDelete) {
        // Requests the image at half the displayed side, for example 262 px for a 525 px cover.
        imgCover.setImageURI(DataClient.getNetImageUri(realmFeed.getRoomCoverUrl(), coverSize / 2, coverSize / 2, -1));
        tvNickName.setText(user.getNickName());
        String des = realmFeed.getRoomDescription();
        // Description fallback: room description, then the user's description, then the user's
        // address when that description is empty or equals the app's no-description text.
        if (TextUtils.isEmpty(des)) {
            des = user.getDescription();
            if (TextUtils.isEmpty(des) || getResources().getString(R.string.no_description_message).equals(des)) {
                des = user.getAddress();
            }
        }
        tvDes.setText(des);
        // -1 and 1 both map to OWNER_LIVING, 2 maps to GAME_PLAYING, and any other value clears
        // liveState to null.
        int isNoneman = realmFeed.getIsNoneman();
        if (isNoneman == -1 || isNoneman == 1) {
            liveState = LiveState.OWNER_LIVING;
        } else if (isNoneman == 2) {
            liveState = LiveState.GAME_PLAYING;
        } else {
            liveState = null;
        }
        // The listeners are set again on each bind so a toggle always reports the current feed;
        // the passed-in selection replaces any earlier local toggle.
        if (isManagerState) {
            deleteLayout.setVisibility(VISIBLE);
            this.isSelectedPreDelete = isSelectedPreDelete;
            setSelectIconState(isSelectedPreDelete);
            deleteSelectIcon.setOnClickListener(v -> selectDeleteContent(realmFeed));
            deleteLayout.setOnClickListener(v -> selectDeleteContent(realmFeed));
        } else {
            deleteLayout.setVisibility(GONE);
        }
        //是直播，并且是专属直播
        if (realmFeed.getLiveStatus() == DataClient.LiveStatus.LIVE.code && (isNoneman == -1 || isNoneman == 1)) {
            if (realmFeed.getRoomType() == LiveRoomType.NORMAL) {
                privateLiveCoverTag.setVisibility(GONE);
                tvLiveState.setVisibility(VISIBLE);
            } else {
                privateLiveCoverTag.setVisibility(VISIBLE);
                tvLiveState.setVisibility(GONE);
            }
        } else {
            privateLiveCoverTag.setVisibility(GONE);
            tvLiveState.setVisibility(GONE);
        }
        RelativeLayout.LayoutParams cardLayoutParams = (RelativeLayout.LayoutParams) content.getLayoutParams();
        // Only a card flagged as the first in its group gets a top margin on its outer content.
        if (isFirstCount) {
            cardLayoutParams.topMargin = margin;
        } else {
            cardLayoutParams.topMargin = 0;
        }
        // Padding for the two columns: 0 and 1 form the first row with top padding; later even
        // positions are left-column cards with left padding, and odd ones are right-column cards
        // with only right and bottom padding. For example, position 4 gets (margin, 0, margin,
        // margin).
        if (position == 0) {
            content.setPadding(margin, margin, margin, margin);
        } else if (position == 1) {
            content.setPadding(0, margin, margin, margin);
        } else if (position % 2 == 0) {
            content.setPadding(margin, 0, margin, margin);
        } else {
            content.setPadding(0, 0, margin, margin);
        }
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnLiveDetailCardSelectStateChangeListener(OnLiveDetailCardSelectStateChangeListener onLiveDetailCardSelectStateChangeListener) {
        this.onLiveDetailCardSelectStateChangeListener = onLiveDetailCardSelectStateChangeListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    private void setSelectIconState(boolean isSelectedPreDelete) {
        if (isSelectedPreDelete) {
            deleteSelectIcon.setBackgroundResource(R.drawable.btn_selected_w);
        } else {
            deleteSelectIcon.setBackgroundResource(R.drawable.btn_selected_pre_w);
        }
    }

    /**
     * Both the icon and the whole delete layout call this, so a tap on either flips the flag once,
     * updates the icon and reports the new state with the feed.
     */
    private void selectDeleteContent(LiveDetail realmLiveDetail) {
        isSelectedPreDelete = !isSelectedPreDelete;
        setSelectIconState(isSelectedPreDelete);
        if (onLiveDetailCardSelectStateChangeListener != null) {
            onLiveDetailCardSelectStateChangeListener.OnLiveDetailCardSelectStateChange(isSelectedPreDelete, realmLiveDetail);
        }
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Receives the new selection state after each toggle, together with the feed it belongs to.
     */
    public interface OnLiveDetailCardSelectStateChangeListener {
        void OnLiveDetailCardSelectStateChange(boolean state, LiveDetail realmLiveDetail);
    }

    public LiveState getLiveState() {
        return liveState;
    }
}
