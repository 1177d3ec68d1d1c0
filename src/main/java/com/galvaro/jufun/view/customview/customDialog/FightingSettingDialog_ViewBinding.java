/*
 * Assigns a FightingSettingDialog's view fields from its layout and later clears them. The
 * constructor looks up each view by resource id in the given source and writes it straight into
 * the dialog, so binding finishes at construction. unbind sets the same fields back to null and
 * drops the dialog reference, so it can run only once per binding.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

/**
 * The type parameter accepts the dialog or a subclass while writing to the fields declared on
 * FightingSettingDialog.
 */
public class FightingSettingDialog_ViewBinding<T extends FightingSettingDialog> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as meaning the bindings are
   * already cleared.
   */
  protected T target;

  public FightingSettingDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes Butter Knife throw,
    // naming the quoted field. A failure part-way leaves the earlier fields already assigned.
    target.prenticeContentLayout = finder.findRequiredViewAsType(source, R.id.prentice_content, "field 'prenticeContentLayout'", LinearLayout.class);
    target.identitySettingLayout = finder.findRequiredViewAsType(source, R.id.identity_setting, "field 'identitySettingLayout'", LinearLayout.class);
    target.invitationSettingLayout = finder.findRequiredViewAsType(source, R.id.invitation_setting, "field 'invitationSettingLayout'", LinearLayout.class);
    target.fightSettingBottomBtnLayout = finder.findRequiredViewAsType(source, R.id.fight_setting_btn_layout, "field 'fightSettingBottomBtnLayout'", LinearLayout.class);
    target.tvMakeSureInvite = finder.findRequiredViewAsType(source, R.id.tv_make_sure_invite, "field 'tvMakeSureInvite'", TextView.class);
    target.tvGiveUpStart = finder.findRequiredViewAsType(source, R.id.tv_give_up_start, "field 'tvGiveUpStart'", TextView.class);
    target.tvMakeSureStart = finder.findRequiredViewAsType(source, R.id.tv_make_sure_start, "field 'tvMakeSureStart'", TextView.class);
    target.ivDialogClose = finder.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'ivDialogClose'", ImageView.class);
    target.tvSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.editSearchContent = finder.findRequiredViewAsType(source, R.id.edit_search_content, "field 'editSearchContent'", EditText.class);
    target.searchRecycler = finder.findRequiredViewAsType(source, R.id.search_recycler, "field 'searchRecycler'", RecyclerView.class);
    // The layout must declare the tutor and student choices as RelativeLayouts, with their icons
    // as separate ImageViews.
    target.tutorSelectLayout = finder.findRequiredViewAsType(source, R.id.tutor_select, "field 'tutorSelectLayout'", RelativeLayout.class);
    target.tutorSelectIcon = finder.findRequiredViewAsType(source, R.id.tutor_select_icon, "field 'tutorSelectIcon'", ImageView.class);
    target.studentSelectLayout = finder.findRequiredViewAsType(source, R.id.student_select, "field 'studentSelectLayout'", RelativeLayout.class);
    target.studentSelectIcon = finder.findRequiredViewAsType(source, R.id.student_select_icon, "field 'studentSelectIcon'", ImageView.class);
    target.editTuition = finder.findRequiredViewAsType(source, R.id.edit_tuition, "field 'editTuition'", EditText.class);
    target.fightDialogTopIcon = finder.findRequiredViewAsType(source, R.id.fight_dialog_top_icon, "field 'fightDialogTopIcon'", ImageView.class);
    target.gameDesc = finder.findRequiredViewAsType(source, R.id.fight_game_desc, "field 'gameDesc'", TextView.class);
    target.gameAccount = finder.findRequiredViewAsType(source, R.id.fight_game_account, "field 'gameAccount'", TextView.class);
    target.gameRole = finder.findRequiredViewAsType(source, R.id.fight_game_role, "field 'gameRole'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the check and the clearing below act on one value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the dialog holds no view references, and its code sees null in these fields.
    target.prenticeContentLayout = null;
    target.identitySettingLayout = null;
    target.invitationSettingLayout = null;
    target.fightSettingBottomBtnLayout = null;
    target.tvMakeSureInvite = null;
    target.tvGiveUpStart = null;
    target.tvMakeSureStart = null;
    target.ivDialogClose = null;
    target.tvSearch = null;
    target.editSearchContent = null;
    target.searchRecycler = null;
    target.tutorSelectLayout = null;
    target.tutorSelectIcon = null;
    target.studentSelectLayout = null;
    target.studentSelectIcon = null;
    target.editTuition = null;
    target.fightDialogTopIcon = null;
    target.gameDesc = null;
    target.gameAccount = null;
    target.gameRole = null;

    // Cleared last, so a second call fails the check above and throws.
    this.target = null;
  }
}
