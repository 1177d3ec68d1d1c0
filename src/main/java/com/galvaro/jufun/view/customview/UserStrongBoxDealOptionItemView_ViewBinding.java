/*
 * Assigns rootView and optionNum of a UserStrongBoxDealOptionItemView by looking up their ids in
 * source, and fails if either is missing or of the wrong type. unbind nulls both fields and the
 * target, and a second unbind throws.
 */
package com.galvaro.jufun.view.customview;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class UserStrongBoxDealOptionItemView_ViewBinding<T extends UserStrongBoxDealOptionItemView> implements Unbinder {
  protected T target;

  public UserStrongBoxDealOptionItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rootView = finder.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.optionNum = finder.findRequiredViewAsType(source, R.id.option_num, "field 'optionNum'", StrokeTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.optionNum = null;

    this.target = null;
  }
}
