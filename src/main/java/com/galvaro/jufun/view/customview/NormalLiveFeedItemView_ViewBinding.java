/*
 * Fills each @BindView field of NormalLiveFeedItemView by looking the id up in source and checking
 * the view's type, and unbind later sets every one of those fields back to null. The binding holds
 * its target from construction until unbind, and a second unbind call throws.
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

public class NormalLiveFeedItemView_ViewBinding<T extends NormalLiveFeedItemView> implements Unbinder {
  protected T target;

  /**
   * Lookups run in field order, and findRequiredViewAsType throws when an id is missing or the
   * view has another type, naming the quoted field in the message. A failure stops binding
   * partway, so fields after the failing one stay unset.
   */
  public NormalLiveFeedItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivLiveState = finder.findRequiredViewAsType(source, R.id.live_state_icon, "field 'ivLiveState'", ImageView.class);
    target.tvLiveCurrentGameName = finder.findRequiredViewAsType(source, R.id.tv_live_current_game_name, "field 'tvLiveCurrentGameName'", TextView.class);
    target.liveCurrentUserCount = finder.findRequiredViewAsType(source, R.id.live_current_user_count, "field 'liveCurrentUserCount'", TextView.class);
    target.rlGameNameLayout = finder.findRequiredViewAsType(source, R.id.rl_game_name_layout, "field 'rlGameNameLayout'", RelativeLayout.class);
    target.rlLiveStateLayout = finder.findRequiredViewAsType(source, R.id.live_state_layout, "field 'rlLiveStateLayout'", RelativeLayout.class);
    target.mTxtLiveCurrentSate = finder.findRequiredViewAsType(source, R.id.tv_liveing_current_state, "field 'mTxtLiveCurrentSate'", TextView.class);
    target.imageviewAvatar = finder.findRequiredViewAsType(source, R.id.imageview_avatar, "field 'imageviewAvatar'", SimpleDraweeView.class);
    target.playerUserAvatarView = finder.findRequiredViewAsType(source, R.id.player_user_avatar_view, "field 'playerUserAvatarView'", SimpleDraweeView.class);
    target.tvNickName = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'tvNickName'", TextView.class);
    target.mTvLocation = finder.findRequiredViewAsType(source, R.id.location, "field 'mTvLocation'", TextView.class);
    target.llRoomDesLayout = finder.findRequiredViewAsType(source, R.id.ll_room_des_layout, "field 'llRoomDesLayout'", LinearLayout.class);
    target.stvRoomDescription = finder.findRequiredViewAsType(source, R.id.stv_room_description, "field 'stvRoomDescription'", TextView.class);
    target.ivGameTypeIcon = finder.findRequiredViewAsType(source, R.id.iv_game_type_icon, "field 'ivGameTypeIcon'", ImageView.class);
    target.mLiveBgLayout = finder.findRequiredViewAsType(source, R.id.live_bg_layout, "field 'mLiveBgLayout'", FrameLayout.class);
    target.mGameBgLayout = finder.findRequiredViewAsType(source, R.id.bg_game_layout, "field 'mGameBgLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and the clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLiveState = null;
    target.tvLiveCurrentGameName = null;
    target.liveCurrentUserCount = null;
    target.rlGameNameLayout = null;
    target.rlLiveStateLayout = null;
    target.mTxtLiveCurrentSate = null;
    target.imageviewAvatar = null;
    target.playerUserAvatarView = null;
    target.tvNickName = null;
    target.mTvLocation = null;
    target.llRoomDesLayout = null;
    target.stvRoomDescription = null;
    target.ivGameTypeIcon = null;
    target.mLiveBgLayout = null;
    target.mGameBgLayout = null;

    // Dropping the target releases the view and makes any later unbind hit the exception above.
    this.target = null;
  }
}
