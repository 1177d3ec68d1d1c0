/*
 * Connects SettingFragment's four view fields to the views in an inflated layout. The constructor
 * looks up each view by id in source and assigns it to the target fragment. unbind sets those
 * fields and the stored target to null, so the binding can be used only once, and a second unbind
 * throws IllegalStateException.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  public SettingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups: a missing id or a view of another class makes construction fail,
    // and the quoted field description names the field in the error.
    target.settingRecyclerview = finder.findRequiredViewAsType(source,
        R.id.setting_recyclerview, "field 'settingRecyclerview'", RecyclerView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text,
        "field 'headerBarTitleText'", TextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon,
        "field 'backIcon'", ImageView.class);
    target.copyIdSucess = finder.findRequiredViewAsType(source, R.id.copy_id_sucess,
        "field 'copyIdSucess'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingRecyclerview = null;
    target.headerBarTitleText = null;
    target.backIcon = null;
    target.copyIdSucess = null;

    // Clearing the target marks the binding as used, and the null check above depends on this.
    this.target = null;
  }
}
