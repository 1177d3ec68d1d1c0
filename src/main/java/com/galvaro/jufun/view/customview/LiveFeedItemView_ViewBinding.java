/*
 * Holds a LiveFeedItemView target, fills each of its view fields by id lookup in the constructor
 * and clears them again in unbind. Lookups are required and typed, so a missing id or a view of
 * another class stops construction, and the quoted field name appears in the error. unbind may be
 * called once: it nulls every field and the stored target.
 */
package com.galvaro.jufun.view.customview;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class LiveFeedItemView_ViewBinding<T extends LiveFeedItemView> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind also uses it as its already-cleared check.
   */
  protected T target;

  /**
   * Assigns the target's fields directly, which works because they are non-private and this class
   * is in the same package.
   */
  public LiveFeedItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivLiveState = finder.findRequiredViewAsType(source, R.id.live_state_icon, "field 'ivLiveState'", ImageView.class);
    target.tvNickName = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'tvNickName'", TextView.class);
    target.imgCover = finder.findRequiredViewAsType(source, R.id.live_cover, "field 'imgCover'", SimpleDraweeView.class);
    target.tvLiveCurrentGameName = finder.findRequiredViewAsType(source, R.id.tv_live_current_game_name, "field 'tvLiveCurrentGameName'", TextView.class);
    target.mTvLocation = finder.findRequiredViewAsType(source, R.id.location, "field 'mTvLocation'", TextView.class);
    target.liveCurrentUserCount = finder.findRequiredViewAsType(source, R.id.live_current_user_count, "field 'liveCurrentUserCount'", NumBoldTextView.class);
    target.rlGameNameLayout = finder.findRequiredViewAsType(source, R.id.rl_game_name_layout, "field 'rlGameNameLayout'", RelativeLayout.class);
    target.rlLiveStateLayout = finder.findRequiredViewAsType(source, R.id.live_state_layout, "field 'rlLiveStateLayout'", RelativeLayout.class);
    target.mTxtLiveCurrentSate = finder.findRequiredViewAsType(source, R.id.tv_liveing_current_state, "field 'mTxtLiveCurrentSate'", TextView.class);
    target.imageviewAvatar = finder.findRequiredViewAsType(source, R.id.imageview_avatar, "field 'imageviewAvatar'", SimpleDraweeView.class);
    target.stvRoomDescription = finder.findRequiredViewAsType(source, R.id.stv_room_description, "field 'stvRoomDescription'", TextView.class);
    target.ivGameTypeIcon = finder.findRequiredViewAsType(source, R.id.iv_game_type_icon, "field 'ivGameTypeIcon'", ImageView.class);
    target.mLiveBgLayout = finder.findRequiredViewAsType(source, R.id.live_bg_layout, "field 'mLiveBgLayout'", FrameLayout.class);
    target.mGameBgLayout = finder.findRequiredViewAsType(source, R.id.bg_game_layout, "field 'mGameBgLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLiveState = null;
    target.tvNickName = null;
    target.imgCover = null;
    target.tvLiveCurrentGameName = null;
    target.mTvLocation = null;
    target.liveCurrentUserCount = null;
    target.rlGameNameLayout = null;
    target.rlLiveStateLayout = null;
    target.mTxtLiveCurrentSate = null;
    target.imageviewAvatar = null;
    target.stvRoomDescription = null;
    target.ivGameTypeIcon = null;
    target.mLiveBgLayout = null;
    target.mGameBgLayout = null;

    // Dropping the reference means this binding no longer keeps the view reachable.
    this.target = null;
  }
}
