/*
 * Fills the three view fields of a BlackJackPointNumView by looking up their ids in the source,
 * and sets them back to null on unbind.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class BlackJackPointNumView_ViewBinding<T extends BlackJackPointNumView> implements Unbinder {
  protected T target;

  public BlackJackPointNumView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.or = finder.findRequiredViewAsType(source, R.id.or, "field 'or'", ImageView.class);
    target.secondNum = finder.findRequiredViewAsType(source, R.id.second_num, "field 'secondNum'", NormalTypeFaceTextView.class);
    target.firstNum = finder.findRequiredViewAsType(source, R.id.first_num, "field 'firstNum'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once, because the target is nulled below and a second unbind
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.or = null;
    target.secondNum = null;
    target.firstNum = null;

    this.target = null;
  }
}
