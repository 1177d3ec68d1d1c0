/*
 * Fills the bound fields of SearchFriendNearbyItemView. The constructor looks up fifteen ids in
 * the source and stores each view, checked against its expected class, in the matching field.
 * unbind sets those same fields back to null and drops the target. The card's initViewData relies
 * on these fields being set before it resizes the counter layouts and before setNearbyData writes
 * text into them.
 */
package com.galvaro.jufun.view.customview;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class SearchFriendNearbyItemView_ViewBinding<T extends SearchFriendNearbyItemView> implements Unbinder {
  protected T target;

  /**
   * Runs when the card binds itself right after inflating. Every id must be present in the
   * inflated layout, or binding fails.
   */
  public SearchFriendNearbyItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.coverImageView = finder.findRequiredViewAsType(source, R.id.cover_image_view, "field 'coverImageView'", SimpleDraweeView.class);
    target.liveStateIcon = finder.findRequiredViewAsType(source, R.id.live_state_icon, "field 'liveStateIcon'", TextView.class);
    target.userLevelText = finder.findRequiredViewAsType(source, R.id.user_level_text, "field 'userLevelText'", TextView.class);
    target.coverLayout = finder.findRequiredViewAsType(source, R.id.cover_layout, "field 'coverLayout'", RelativeLayout.class);
    target.userNameView = finder.findRequiredViewAsType(source, R.id.user_name_view, "field 'userNameView'", TextView.class);
    target.userDesView = finder.findRequiredViewAsType(source, R.id.user_des_view, "field 'userDesView'", TextView.class);
    target.meiboMoneyNumView = finder.findRequiredViewAsType(source, R.id.meibo_money_num_view, "field 'meiboMoneyNumView'", TextView.class);
    target.meiboMoneyNumViewDes = finder.findRequiredViewAsType(source, R.id.meibo_money_num_view_des, "field 'meiboMoneyNumViewDes'", TextView.class);
    // This layout and fansLayout are later resized through LinearLayout.LayoutParams, so their
    // parent in the layout must be a LinearLayout.
    target.meiboMoneyLayout = finder.findRequiredViewAsType(source, R.id.meibo_money_layout, "field 'meiboMoneyLayout'", LinearLayout.class);
    target.fansNumView = finder.findRequiredViewAsType(source, R.id.fans_num_view, "field 'fansNumView'", TextView.class);
    target.fansNumViewDes = finder.findRequiredViewAsType(source, R.id.fans_num_view_des, "field 'fansNumViewDes'", TextView.class);
    target.fansLayout = finder.findRequiredViewAsType(source, R.id.fans_layout, "field 'fansLayout'", LinearLayout.class);
    target.userNumLayout = finder.findRequiredViewAsType(source, R.id.user_num_layout, "field 'userNumLayout'", LinearLayout.class);
    target.distanceView = finder.findRequiredViewAsType(source, R.id.distance_view, "field 'distanceView'", TextView.class);
    // The content id is also used by SearchFriendItemView's binding. Each lookup is scoped to its
    // own source, so the two do not clash.
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears the target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.coverImageView = null;
    target.liveStateIcon = null;
    target.userLevelText = null;
    target.coverLayout = null;
    target.userNameView = null;
    target.userDesView = null;
    target.meiboMoneyNumView = null;
    target.meiboMoneyNumViewDes = null;
    target.meiboMoneyLayout = null;
    target.fansNumView = null;
    target.fansNumViewDes = null;
    target.fansLayout = null;
    target.userNumLayout = null;
    target.distanceView = null;
    target.content = null;

    // After this the card's bound fields are null, so setNearbyData would fail until the view is
    // bound again.
    this.target = null;
  }
}
