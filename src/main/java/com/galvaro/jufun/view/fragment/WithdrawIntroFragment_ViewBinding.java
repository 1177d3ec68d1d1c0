/*
 * Fills the back, headerTitle and tvIntro fields of a WithdrawIntroFragment from its layout, and
 * nulls all three on unbind.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class WithdrawIntroFragment_ViewBinding<T extends WithdrawIntroFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws, naming the field, if its id is absent or the view is not the expected
   * type.
   */
  public WithdrawIntroFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.back = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'back'", ImageView.class);
    target.headerTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerTitle'", TextView.class);
    target.tvIntro = finder.findRequiredViewAsType(source, R.id.withdraw_intro_content, "field 'tvIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind per binding is allowed; the second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.headerTitle = null;
    target.tvIntro = null;

    this.target = null;
  }
}
