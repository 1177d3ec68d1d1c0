/*
 * Looks up fourteen views of a ChatUserSetFragment's layout by resource id when constructed,
 * stores them in the fragment's fields, and clears those fields again on unbind. The target
 * reference lives only between these two calls: construction sets it and unbind nulls it, so a
 * second unbind throws. Each lookup is required, so a missing id or a view of another class makes
 * construction fail.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.ToggleButton;

public class ChatUserSetFragment_ViewBinding<T extends ChatUserSetFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  protected T target;

  public ChatUserSetFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the view is missing or has
    // another type.
    target.backButton = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backButton'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.headerBarMoreOperationButton = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperationButton'", NormalTypeFaceTextView.class);
    target.addMemberItem = finder.findRequiredViewAsType(source, R.id.add_member, "field 'addMemberItem'", RelativeLayout.class);
    target.userInfoItem = finder.findRequiredViewAsType(source, R.id.user_info, "field 'userInfoItem'", RelativeLayout.class);
    target.userInfoAvatar = finder.findRequiredViewAsType(source, R.id.user_info_avatar, "field 'userInfoAvatar'", SimpleDraweeView.class);
    target.userInfoName = finder.findRequiredViewAsType(source, R.id.user_info_name, "field 'userInfoName'", NormalTypeFaceTextView.class);
    target.dndToggleButton = finder.findRequiredViewAsType(source, R.id.dnd_toggle_button, "field 'dndToggleButton'", ToggleButton.class);
    target.setFocusToggleButton = finder.findRequiredViewAsType(source, R.id.set_focus_toggle_button, "field 'setFocusToggleButton'", ToggleButton.class);
    target.meiboId = finder.findRequiredViewAsType(source, R.id.meibo_id, "field 'meiboId'", NormalTypeFaceTextView.class);
    target.copyButton = finder.findRequiredViewAsType(source, R.id.copy_button, "field 'copyButton'", NormalTypeFaceTextView.class);
    target.addIntoBlacklistToggleButton = finder.findRequiredViewAsType(source, R.id.add_into_blacklist_toggle_button, "field 'addIntoBlacklistToggleButton'", ToggleButton.class);
    target.reportUserItem = finder.findRequiredViewAsType(source, R.id.report_user, "field 'reportUserItem'", RelativeLayout.class);
    target.copyIdSucess = finder.findRequiredViewAsType(source, R.id.copy_id_sucess, "field 'copyIdSucess'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading the field once into a local makes the check and every clear below use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these writes the fragment no longer holds its views, and any later use of these fields
    // meets null.
    target.backButton = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperationButton = null;
    target.addMemberItem = null;
    target.userInfoItem = null;
    target.userInfoAvatar = null;
    target.userInfoName = null;
    target.dndToggleButton = null;
    target.setFocusToggleButton = null;
    target.meiboId = null;
    target.copyButton = null;
    target.addIntoBlacklistToggleButton = null;
    target.reportUserItem = null;
    target.copyIdSucess = null;

    // Cleared last, so a repeated unbind reaches the exception above.
    this.target = null;
  }
}
