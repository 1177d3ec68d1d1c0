/*
 * Binds the views of the private live setting layout into PrivateLiveSettingDialog's fields and
 * releases them again. The constructor resolves each resource id against source through the Finder
 * and assigns the result to the target's field of the same name, checking the class where one is
 * given. unbind nulls the identical set of fields and then drops the target. Construction and
 * unbind pair up one to one: binding fails at the first missing or mistyped view, and a second
 * unbind throws because target is already null.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceEditText;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.NumTextView;
import com.galvaro.jufun.view.customview.SideBar;

/**
 * Typed on subclasses of PrivateLiveSettingDialog, so the lookups can also fill fields that a
 * subtype inherits.
 */
public class PrivateLiveSettingDialog_ViewBinding<T extends PrivateLiveSettingDialog> implements Unbinder {
  /**
   * Set for the lifetime of the bindings; null means unbind has already run.
   */
  protected T target;

  /**
   * Lookups run in source order and construction stops at the first failure, so target can be left
   * with earlier fields filled and later ones still unset.
   */
  public PrivateLiveSettingDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.invitePersonNum = finder.findRequiredViewAsType(source, R.id.invite_person_num, "field 'invitePersonNum'", NumTextView.class);
    target.invitePersonSu = finder.findRequiredViewAsType(source, R.id.invite_person_su, "field 'invitePersonSu'", NormalTypeFaceTextView.class);
    target.inviteGroupNum = finder.findRequiredViewAsType(source, R.id.invite_group_num, "field 'inviteGroupNum'", NumTextView.class);
    target.inviteGroupSu = finder.findRequiredViewAsType(source, R.id.invite_group_su, "field 'inviteGroupSu'", NormalTypeFaceTextView.class);
    target.inviteNumLayout = finder.findRequiredViewAsType(source, R.id.invite_num_layout, "field 'inviteNumLayout'", LinearLayout.class);
    // mask, headerBackgroundView and helpButton are bound as plain View objects with no class
    // check, unlike the typed lookups around them.
    target.mask = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    target.headerBackgroundView = finder.findRequiredView(source, R.id.header_background_view, "field 'headerBackgroundView'");
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", NormalTypeFaceTextView.class);
    // The password field and the friend search field use two different edit text classes, so each
    // lookup checks against its own class.
    target.pwSettingEdit = finder.findRequiredViewAsType(source, R.id.pw_setting_edit, "field 'pwSettingEdit'", NormalTypeFaceEditText.class);
    target.pwSettingLayout = finder.findRequiredViewAsType(source, R.id.pw_setting_layout, "field 'pwSettingLayout'", LinearLayout.class);
    target.searchFriendInputEd = finder.findRequiredViewAsType(source, R.id.search_friend_input_ed, "field 'searchFriendInputEd'", KratosEditText.class);
    target.searchFriendCancel = finder.findRequiredViewAsType(source, R.id.search_friend_cancel, "field 'searchFriendCancel'", KratosTextView.class);
    target.searchLayout = finder.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.searchIv = finder.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.searchTextview = finder.findRequiredViewAsType(source, R.id.search_textview, "field 'searchTextview'", TextView.class);
    target.toSearchLayout = finder.findRequiredViewAsType(source, R.id.to_search_layout, "field 'toSearchLayout'", RelativeLayout.class);
    target.searchParentLayout = finder.findRequiredViewAsType(source, R.id.search_parent_layout, "field 'searchParentLayout'", RelativeLayout.class);
    target.addFriendLayout = finder.findRequiredViewAsType(source, R.id.add_friend_layout, "field 'addFriendLayout'", LinearLayout.class);
    target.privateLiveSettingRecyclerView = finder.findRequiredViewAsType(source, R.id.private_live_setting_recycler_view, "field 'privateLiveSettingRecyclerView'", RecyclerView.class);
    target.sideBar = finder.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    target.helpButton = finder.findRequiredView(source, R.id.help_button, "field 'helpButton'");
    target.privateLiveSettingPwDes = finder.findRequiredViewAsType(source, R.id.private_live_setting_pw_des, "field 'privateLiveSettingPwDes'", NormalTypeFaceTextView.class);
    target.privateLiveSettingInviteDes = finder.findRequiredViewAsType(source, R.id.private_live_setting_invite_des, "field 'privateLiveSettingInviteDes'", NormalTypeFaceTextView.class);
    target.privateLiveSettingPwTitle = finder.findRequiredViewAsType(source, R.id.private_live_setting_pw_title, "field 'privateLiveSettingPwTitle'", NormalTypeFaceTextView.class);
    target.listLayout = finder.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is cleared here, so a field added to one list must
    // also be added to the other, or the dialog keeps a stale view.
    target.contentLayout = null;
    target.invitePersonNum = null;
    target.invitePersonSu = null;
    target.inviteGroupNum = null;
    target.inviteGroupSu = null;
    target.inviteNumLayout = null;
    target.mask = null;
    target.headerBackgroundView = null;
    target.backIcon = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperation = null;
    target.pwSettingEdit = null;
    target.pwSettingLayout = null;
    target.searchFriendInputEd = null;
    target.searchFriendCancel = null;
    target.searchLayout = null;
    target.searchIv = null;
    target.searchTextview = null;
    target.toSearchLayout = null;
    target.searchParentLayout = null;
    target.addFriendLayout = null;
    target.privateLiveSettingRecyclerView = null;
    target.sideBar = null;
    target.helpButton = null;
    target.privateLiveSettingPwDes = null;
    target.privateLiveSettingInviteDes = null;
    target.privateLiveSettingPwTitle = null;
    target.listLayout = null;

    // Releasing the target last lets the dialog be collected apart from this object and makes the
    // check above fire on any later call.
    this.target = null;
  }
}
