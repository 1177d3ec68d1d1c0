/*
 * Finds the fragment's five views in the source by id, casts each one to its field type and writes
 * it into the fragment's package-visible field. unbind() sets the same fields back to null.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.KratosEditText;

public class SettingEditFragment_ViewBinding<T extends SettingEditFragment> implements Unbinder {
  protected T target;

  public SettingEditFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when an id is missing or its view has
    // another type.
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.edit = finder.findRequiredViewAsType(source, R.id.edit, "field 'edit'", KratosEditText.class);
    target.editSingleLayout = finder.findRequiredViewAsType(source, R.id.edit_single_layout, "field 'editSingleLayout'", LinearLayout.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarSaveText = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarSaveText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target on the first call makes a second unbind() throw instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBarTitleText = null;
    target.edit = null;
    target.editSingleLayout = null;
    target.backIcon = null;
    target.headerBarSaveText = null;

    this.target = null;
  }
}
