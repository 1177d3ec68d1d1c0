/*
 * Finds a CityEditFragment's header title, save button, city text and back icon by id when
 * constructed, stores them in the fragment's fields, and nulls them on unbind. Each lookup is
 * required, so a missing view fails construction.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class CityEditFragment_ViewBinding<T extends CityEditFragment> implements Unbinder {
  protected T target;

  public CityEditFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.headerBarSaveTitle = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarSaveTitle'", NormalTypeFaceTextView.class);
    target.cityEdit = finder.findRequiredViewAsType(source, R.id.edit, "field 'cityEdit'", TextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are nulled, fragment callbacks must check the views, as CityEditFragment does
    // with cityEdit.
    target.headerBarTitle = null;
    target.headerBarSaveTitle = null;
    target.cityEdit = null;
    target.backIcon = null;

    this.target = null;
  }
}
