/*
 * Butter Knife binder for the settings dialog: bind returns a new LiveSettingDialog_ViewBinding,
 * the Unbinder that fills the dialog's @BindView fields.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveSettingDialog_ViewBinder implements ViewBinder<LiveSettingDialog> {
    @Override
    public Unbinder bind(Finder finder, LiveSettingDialog target, Object source) {
      return new LiveSettingDialog_ViewBinding<LiveSettingDialog>(target, finder, source);
    }
}
