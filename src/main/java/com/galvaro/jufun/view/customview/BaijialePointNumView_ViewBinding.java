/*
 * Looks up the or image and the two number views by id in source, assigns them to a
 * BaijialePointNumView, and clears them on unbind. Each lookup is required, so a layout lacking
 * one of these ids fails at bind time. A second unbind throws because target is already null.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class BaijialePointNumView_ViewBinding<T extends BaijialePointNumView> implements Unbinder {
  protected T target;

  public BaijialePointNumView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.or = finder.findRequiredViewAsType(source, R.id.or, "field 'or'", ImageView.class);
    target.secondNum = finder.findRequiredViewAsType(source, R.id.second_num, "field 'secondNum'", NormalTypeFaceTextView.class);
    target.firstNum = finder.findRequiredViewAsType(source, R.id.first_num, "field 'firstNum'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.or = null;
    target.secondNum = null;
    target.firstNum = null;

    this.target = null;
  }
}
