/*
 * Finds the views of the live-end screen inside a source hierarchy, stores each in a field of a
 * LiveEndFragment, and later clears those fields. The constructor does every lookup at once
 * through the ButterKnife Finder, matching a resource id to an expected view class. unbind then
 * nulls the same fields and drops the stored target. The target reference is the only state shared
 * by the two methods, and its being null marks the binding as already cleared.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

/**
 * The type parameter lets this binding fill the same fields on LiveEndFragment or any subclass of
 * it.
 */
public class LiveEndFragment_ViewBinding<T extends LiveEndFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; unbind sets it to null, and that null is
   * what blocks a second unbind.
   */
  protected T target;

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws, and the message
   * includes the quoted field description. The constructor then fails partway, leaving the fields
   * already set in place.
   */
  public LiveEndFragment_ViewBinding(T target, Finder finder, Object source) {
    // The target is stored before any lookup, so the unbind guard depends only on whether
    // construction finished.
    this.target = target;

    target.liveEndBg = finder.findRequiredViewAsType(source, R.id.live_end_bg, "field 'liveEndBg'", SimpleDraweeView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.backLayout = finder.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", RelativeLayout.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", NormalTypeFaceTextView.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.allLiveUsersNum = finder.findRequiredViewAsType(source, R.id.all_live_users_num, "field 'allLiveUsersNum'", NormalTypeFaceTextView.class);
    target.allLiveUsersNumLayout = finder.findRequiredViewAsType(source, R.id.all_live_users_num_layout, "field 'allLiveUsersNumLayout'", LinearLayout.class);
    target.ownerFansCountTextView = finder.findRequiredViewAsType(source, R.id.owner_fans_count_text_view, "field 'ownerFansCountTextView'", NormalTypeFaceTextView.class);
    target.endLiveRandom = finder.findRequiredViewAsType(source, R.id.end_live_random, "field 'endLiveRandom'", NormalTypeFaceTextView.class);
    // The field name and the id name differ here, so renaming either the layout id or the field
    // must keep this pairing in step.
    target.fansCountLayout = finder.findRequiredViewAsType(source, R.id.all_live_fans_count_layout, "field 'fansCountLayout'", LinearLayout.class);
    target.allLiveLikeNum = finder.findRequiredViewAsType(source, R.id.all_live_like_num, "field 'allLiveLikeNum'", NormalTypeFaceTextView.class);
    target.allLiveLikeNumLayout = finder.findRequiredViewAsType(source, R.id.all_live_like_num_layout, "field 'allLiveLikeNumLayout'", LinearLayout.class);
    target.allLiveTimeNum = finder.findRequiredViewAsType(source, R.id.all_live_time_num, "field 'allLiveTimeNum'", NormalTypeFaceTextView.class);
    target.allLiveTimeNumLayout = finder.findRequiredViewAsType(source, R.id.all_live_time_num_layout, "field 'allLiveTimeNumLayout'", LinearLayout.class);
    target.numLayout = finder.findRequiredViewAsType(source, R.id.num_layout, "field 'numLayout'", RelativeLayout.class);
    target.ownerAvatarView = finder.findRequiredViewAsType(source, R.id.owner_avatar_view, "field 'ownerAvatarView'", SimpleDraweeView.class);
    target.ownerDataLayout = finder.findRequiredViewAsType(source, R.id.owner_data_layout, "field 'ownerDataLayout'", RelativeLayout.class);
    target.coinProfit = finder.findRequiredViewAsType(source, R.id.coin_profit, "field 'coinProfit'", NormalTypeFaceTextView.class);
    target.allCoinNum = finder.findRequiredViewAsType(source, R.id.all_coin_num, "field 'allCoinNum'", NormalTypeFaceTextView.class);
    target.mineAvatarView = finder.findRequiredViewAsType(source, R.id.mine_avatar_view, "field 'mineAvatarView'", SimpleDraweeView.class);
    target.viewerDataLayout = finder.findRequiredViewAsType(source, R.id.viewer_data_layout, "field 'viewerDataLayout'", RelativeLayout.class);
    target.randomJoinLiveButton = finder.findRequiredViewAsType(source, R.id.random_join_live_button, "field 'randomJoinLiveButton'", LinearLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.ownerDataDes = finder.findRequiredViewAsType(source, R.id.owner_data_des, "field 'ownerDataDes'", NormalTypeFaceTextView.class);
    target.mineDataDes = finder.findRequiredViewAsType(source, R.id.mine_data_des, "field 'mineDataDes'", NormalTypeFaceTextView.class);
    target.endDes = finder.findRequiredViewAsType(source, R.id.end_des, "field 'endDes'", NormalTypeFaceTextView.class);
    // Only this view is fetched without a class check, so the field receives whatever View sits at
    // this id.
    target.bottomView = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.liveOtherData = finder.findRequiredViewAsType(source, R.id.live_other_data, "field 'liveOtherData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: once target has been cleared below, a repeat call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the fragment outlive its view hierarchy without holding on to
    // it; each field set in the constructor must also be cleared here.
    target.liveEndBg = null;
    target.backIcon = null;
    target.backLayout = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperation = null;
    target.titleBar = null;
    target.allLiveUsersNum = null;
    target.allLiveUsersNumLayout = null;
    target.ownerFansCountTextView = null;
    target.endLiveRandom = null;
    target.fansCountLayout = null;
    target.allLiveLikeNum = null;
    target.allLiveLikeNumLayout = null;
    target.allLiveTimeNum = null;
    target.allLiveTimeNumLayout = null;
    target.numLayout = null;
    target.ownerAvatarView = null;
    target.ownerDataLayout = null;
    target.coinProfit = null;
    target.allCoinNum = null;
    target.mineAvatarView = null;
    target.viewerDataLayout = null;
    target.randomJoinLiveButton = null;
    target.contentLayout = null;
    target.ownerDataDes = null;
    target.mineDataDes = null;
    target.endDes = null;
    target.bottomView = null;
    target.liveOtherData = null;

    // Clearing the reference last arms the guard above and releases this binding's hold on the
    // fragment.
    this.target = null;
  }
}
