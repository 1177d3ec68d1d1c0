/*
 * Looks up each view the profile fragment needs inside a source view and assigns it to the
 * matching fragment field, then sets those same fields back to null on unbind. The constructor is
 * the only place the fields are filled and unbind the only place they are emptied, and every field
 * set in one is nulled in the other, so the two lists must change together. A second unbind is
 * rejected because target is set to null at the end of the first.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.LevelIcon;
import com.galvaro.jufun.view.customview.ScrollMiddleLayout;
import com.galvaro.jufun.view.customview.UnderlinePageIndicator;

/**
 * Generic in T so one binding serves the fragment class and any subclass of it, which inherits the
 * same fields.
 */
public class OtherUserProfileFragment_ViewBinding<T extends OtherUserProfileFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until the first unbind; a null value here means the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * Each lookup gives the finder the source, a resource id, a label naming the field for the error
   * text, and the expected class; findRequiredViewAsType throws instead of assigning null when the
   * id is missing or the view has another type, so the layout in source must contain every id
   * below.
   */
  public OtherUserProfileFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.avatarImage = finder.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", SimpleDraweeView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'title'", TextView.class);
    // Bound as a ViewStub, as viewConstellation is further down, so these fields hold the stub
    // itself rather than any layout it is later inflated into.
    target.liveBlance = finder.findRequiredViewAsType(source, R.id.live_blance, "field 'liveBlance'", ViewStub.class);
    target.myLiveListNum = finder.findRequiredViewAsType(source, R.id.my_live_list_num, "field 'myLiveListNum'", TextView.class);
    target.myFollowListNum = finder.findRequiredViewAsType(source, R.id.my_follows_text_num, "field 'myFollowListNum'", TextView.class);
    target.myFansListNum = finder.findRequiredViewAsType(source, R.id.my_fans_text_num, "field 'myFansListNum'", TextView.class);
    target.textInfoContent = finder.findRequiredViewAsType(source, R.id.text_info_content, "field 'textInfoContent'", LinearLayout.class);
    target.moreButton = finder.findRequiredViewAsType(source, R.id.more_button, "field 'moreButton'", ImageView.class);
    target.smallAvatarLayout = finder.findRequiredViewAsType(source, R.id.small_avatar_layout, "field 'smallAvatarLayout'", LinearLayout.class);
    target.profileImage = finder.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", SimpleDraweeView.class);
    target.myLiveList = finder.findRequiredViewAsType(source, R.id.my_live_list, "field 'myLiveList'", LinearLayout.class);
    target.myFollowList = finder.findRequiredViewAsType(source, R.id.my_follow_list, "field 'myFollowList'", LinearLayout.class);
    target.myFansList = finder.findRequiredViewAsType(source, R.id.my_fans_list, "field 'myFansList'", LinearLayout.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", UnderlinePageIndicator.class);
    target.userInfoViewpager = finder.findRequiredViewAsType(source, R.id.user_info_viewpager, "field 'userInfoViewpager'", ViewPager.class);
    target.feedsScrollMiddle = finder.findRequiredViewAsType(source, R.id.feeds_scroll_middle, "field 'feedsScrollMiddle'", ScrollMiddleLayout.class);
    target.nickName = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.cbFollow = finder.findRequiredViewAsType(source, R.id.cb_follow, "field 'cbFollow'", CheckBox.class);
    target.followHe = finder.findRequiredViewAsType(source, R.id.follow_he, "field 'followHe'", LinearLayout.class);
    target.message = finder.findRequiredViewAsType(source, R.id.message, "field 'message'", LinearLayout.class);
    target.jubao = finder.findRequiredViewAsType(source, R.id.jubao, "field 'jubao'", LinearLayout.class);
    target.followText = finder.findRequiredViewAsType(source, R.id.follow_text, "field 'followText'", TextView.class);
    target.rlProfile = finder.findRequiredViewAsType(source, R.id.rl_profile, "field 'rlProfile'", RelativeLayout.class);
    target.userLevel = finder.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", LevelIcon.class);
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
    target.userTop = finder.findRequiredViewAsType(source, R.id.user_top, "field 'userTop'", LevelIcon.class);
    target.viewConstellation = finder.findRequiredViewAsType(source, R.id.view_constellation, "field 'viewConstellation'", ViewStub.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ViewGroup.class);
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    // The only lookup with no type check: findRequiredView returns a plain View, so any view class
    // under this id is accepted.
    target.statusBarView = finder.findRequiredView(source, R.id.view_status_bar, "field 'statusBarView'");
  }

  /**
   * Meant to run once per binding; afterwards every view field listed above is null, so fragment
   * code that runs later must check for null before using them.
   */
  @Override public void unbind() {
    T target = this.target;
    // A repeated call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarImage = null;
    target.title = null;
    target.liveBlance = null;
    target.myLiveListNum = null;
    target.myFollowListNum = null;
    target.myFansListNum = null;
    target.textInfoContent = null;
    target.moreButton = null;
    target.smallAvatarLayout = null;
    target.profileImage = null;
    target.myLiveList = null;
    target.myFollowList = null;
    target.myFansList = null;
    target.indicator = null;
    target.userInfoViewpager = null;
    target.feedsScrollMiddle = null;
    target.nickName = null;
    target.description = null;
    target.city = null;
    target.backIcon = null;
    target.cbFollow = null;
    target.followHe = null;
    target.message = null;
    target.jubao = null;
    target.followText = null;
    target.rlProfile = null;
    target.userLevel = null;
    target.userVip = null;
    target.userTop = null;
    target.viewConstellation = null;
    target.toolbar = null;
    target.layoutContent = null;
    target.statusBarView = null;

    // Releasing the fragment last both drops the reference and arms the guard above for any later
    // call.
    this.target = null;
  }
}
