/*
 * Assigns every view field of a HistoryFollowItemView from its inflated children and clears them
 * again on unbind. The constructor looks up each field by id with a required type and keeps the
 * target, so unbind can null the same fields later. unbind can run only once, after which the
 * binding holds no target.
 */
package com.galvaro.jufun.view.customview;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class HistoryFollowItemView_ViewBinding<T extends HistoryFollowItemView>
        implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    protected T target;

    public HistoryFollowItemView_ViewBinding(final T target, Finder finder,
                                             Object source) {
        this.target = target;
        // Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is
        // missing from source or the view has another type, and the quoted field name appears in
        // that error. The target's fields are package-private, so this class must stay in the same
        // package.
        target.playerUserAvatarView = finder.findRequiredViewAsType(source, R.id.player_user_avatar_view,
                "field 'playerUserAvatarView'", SimpleDraweeView.class);
        target.imgCover= finder.findRequiredViewAsType(source, R.id.live_cover,
                "field 'imgCover'", SimpleDraweeView.class);
        target.tvNickName = finder.findRequiredViewAsType(source, R.id.nick_name,
                "field 'tvNickName'", TextView.class);
        // The ids and types here match the @BindView annotations on the same fields of
        // HistoryFollowItemView, such as NumBoldTextView for liveCurrentUserCount.
        target.liveBackPlayIcon = finder.findRequiredViewAsType(source, R.id.live_follow_back_play_icon, "field 'liveBackPlayIcon'", ImageView.class);
        target.liveStateIcon = finder.findRequiredViewAsType(source, R.id.live_state_icon, "field 'liveStateIcon'", ImageView.class);
        target.mTvLocation = finder.findRequiredViewAsType(source, R.id.location, "field 'mTvLocation'", TextView.class);
        target.ivGameTypeIcon = finder.findRequiredViewAsType(source, R.id.iv_game_type_icon, "field 'ivGameTypeIcon'", ImageView.class);
        target.rlGameNameLayout = finder.findRequiredViewAsType(source, R.id.rl_game_name_layout, "field 'rlGameNameLayout'", RelativeLayout.class);
        target.rlLiveStateLayout = finder.findRequiredViewAsType(source, R.id.live_state_layout, "field 'rlLiveStateLayout'", RelativeLayout.class);
        target.mTxtLiveCurrentSate = finder.findRequiredViewAsType(source, R.id.tv_liveing_current_state, "field 'mTxtLiveCurrentSate'", TextView.class);
        target.llDistanceLayout = finder.findRequiredViewAsType(source, R.id.ll_distance_layout, "field 'llDistanceLayout'", LinearLayout.class);
        target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvLiveCurrentGameName = finder.findRequiredViewAsType(source, R.id.tv_live_current_game_name, "field 'tvLiveCurrentGameName'", TextView.class);
        target.liveCurrentUserCount = finder.findRequiredViewAsType(source, R.id.live_current_user_count, "field 'liveCurrentUserCount'", NumBoldTextView.class);
        target.llRoomDesLayout = finder.findRequiredViewAsType(source, R.id.ll_room_des_layout, "field 'llRoomDesLayout'", LinearLayout.class);
        target.stvRoomDescription = finder.findRequiredViewAsType(source, R.id.stv_room_description, "field 'stvRoomDescription'", TextView.class);
        target.mLiveBgLayout = finder.findRequiredViewAsType(source, R.id.live_bg_layout, "field 'mLiveBgLayout'", FrameLayout.class);
        target.mGameBgLayout = finder.findRequiredViewAsType(source, R.id.bg_game_layout, "field 'mGameBgLayout'", FrameLayout.class);
    }

    /**
     * Clears every bound field so the target no longer references its child views, then drops the
     * target. Calling it again throws the IllegalStateException below.
     */
    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.playerUserAvatarView = null;
        target.imgCover = null;
        target.tvNickName = null;

        target.liveBackPlayIcon = null;
        target.liveStateIcon = null;
        target.mTvLocation = null;
        target.ivGameTypeIcon = null;
        target.rlGameNameLayout = null;
        target.rlLiveStateLayout = null;
        target.mTxtLiveCurrentSate = null;
        target.llDistanceLayout = null;
        target.tvDistance = null;
        target.tvLiveCurrentGameName = null;
        target.liveCurrentUserCount = null;
        target.llRoomDesLayout = null;
        target.stvRoomDescription = null;
        target.mLiveBgLayout = null;
        target.mGameBgLayout = null;

        // Clearing the target last is what makes any later unbind hit the check above.
        this.target = null;
    }
}
