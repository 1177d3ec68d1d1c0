/*
 * Fills the dialog's six annotated view fields from the source by id and type, and clears them
 * again in unbind(). After the first unbind, the binding holds no target and cannot be unbound
 * again.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.LevelIcon;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class FightInvitedHandlerDialog_ViewBinding<T extends FightInvitedHandlerDialog> implements Unbinder {
  protected T target;

  public FightInvitedHandlerDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws, with the quoted field name in the message, when the id is
    // absent or the view has a different type.
    target.fightInvitedAvatars = finder.findRequiredViewAsType(source, R.id.fight_invited_avatars, "field 'fightInvitedAvatars'", SimpleDraweeView.class);
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
    target.userLevel = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'userLevel'", LevelIcon.class);
    target.alertTitleTv = finder.findRequiredViewAsType(source, R.id.alert_title_tv, "field 'alertTitleTv'", NormalTypeFaceTextView.class);
    target.alertCancelBtn = finder.findRequiredViewAsType(source, R.id.alert_cancel_btn, "field 'alertCancelBtn'", NormalTypeFaceTextView.class);
    target.alertSureBtn = finder.findRequiredViewAsType(source, R.id.alert_sure_btn, "field 'alertSureBtn'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fightInvitedAvatars = null;
    target.userVip = null;
    target.userLevel = null;
    target.alertTitleTv = null;
    target.alertCancelBtn = null;
    target.alertSureBtn = null;

    // Dropping the target is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
