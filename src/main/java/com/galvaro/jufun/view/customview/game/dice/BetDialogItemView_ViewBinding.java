/*
 * Fills BetDialogItemView's five annotated fields from the inflated layout by id and clears them
 * again on unbind. Every field assigned in the constructor is nulled in unbind.
 */
package com.galvaro.jufun.view.customview.game.dice;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class BetDialogItemView_ViewBinding<T extends BetDialogItemView> implements Unbinder {
  protected T target;

  public BetDialogItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing from the source. The AsType
    // variant also checks the view against the given class, and the quoted text names the field in
    // that error.
    target.num = finder.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.multiple = finder.findRequiredViewAsType(source, R.id.multiple, "field 'multiple'", TextView.class);
    target.selectCount = finder.findRequiredViewAsType(source, R.id.select_count, "field 'selectCount'", TextView.class);
    target.sum = finder.findRequiredViewAsType(source, R.id.sum, "field 'sum'", LinearLayout.class);
    // bg is only used for its background, so it is fetched as a plain View with no type check.
    target.bg = finder.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.num = null;
    target.multiple = null;
    target.selectCount = null;
    target.sum = null;
    target.bg = null;

    // Dropping the reference releases the view, and it also marks the binding as spent for the
    // check above.
    this.target = null;
  }
}
