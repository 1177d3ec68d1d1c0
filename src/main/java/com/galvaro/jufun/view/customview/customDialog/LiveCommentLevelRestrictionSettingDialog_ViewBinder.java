/*
 * Links the dialog to its binding class. bind creates a
 * LiveCommentLevelRestrictionSettingDialog_ViewBinding, which fills the dialog's view fields from
 * source and is returned as the Unbinder that clears them.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveCommentLevelRestrictionSettingDialog_ViewBinder implements ViewBinder<LiveCommentLevelRestrictionSettingDialog> {
  @Override public Unbinder bind(Finder finder, LiveCommentLevelRestrictionSettingDialog target,
      Object source) {
    return new LiveCommentLevelRestrictionSettingDialog_ViewBinding<>(target, finder, source);
  }
}
