/*
 * Binds the views of a SexEditFragment's layout to that fragment's fields, and later clears them.
 * The constructor looks up each view by id in the given source and stores it in the matching field
 * of the target. unbind sets those same fields to null and drops the target, so it can succeed
 * only once per binding.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class SexEditFragment_ViewBinding<T extends SexEditFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and typed, so a missing id or a view of another class fails here; the
   * quoted field name goes into that error message.
   */
  public SexEditFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.selectMaleButton = finder.findRequiredViewAsType(source, R.id.select_male_button, "field 'selectMaleButton'", ImageView.class);
    target.selectFemaleButton = finder.findRequiredViewAsType(source, R.id.select_female_button, "field 'selectFemaleButton'", ImageView.class);
    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.headerBarSaveTitle = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarSaveTitle'", NormalTypeFaceTextView.class);
    target.maleView = finder.findRequiredViewAsType(source, R.id.male_view, "field 'maleView'", RelativeLayout.class);
    target.femaleView = finder.findRequiredViewAsType(source, R.id.female_view, "field 'femaleView'", RelativeLayout.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy is used because this.target is set to null at the end, which makes any second
    // call fail the check below.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectMaleButton = null;
    target.selectFemaleButton = null;
    target.headerBarTitle = null;
    target.headerBarSaveTitle = null;
    target.maleView = null;
    target.femaleView = null;
    target.backIcon = null;

    this.target = null;
  }
}
