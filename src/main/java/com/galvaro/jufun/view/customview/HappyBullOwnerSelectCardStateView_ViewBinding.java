package com.galvaro.jufun.view.customview;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

/**
 * Fills and clears the button fields of the custom view by looking each one up by id.
 */
public class HappyBullOwnerSelectCardStateView_ViewBinding<T extends HappyBullOwnerSelectCardStateView> implements Unbinder {
  protected T target;

  public HappyBullOwnerSelectCardStateView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails when the id is missing or has a different type, and the quoted field name
    // goes into that error message.
    target.tenCard = finder.findRequiredViewAsType(source, R.id.ten_card, "field 'tenCard'", TextView.class);
    target.oneCard = finder.findRequiredViewAsType(source, R.id.one_card, "field 'oneCard'", TextView.class);
    target.fiveCard = finder.findRequiredViewAsType(source, R.id.five_card, "field 'fiveCard'", TextView.class);
    target.twentyFive = finder.findRequiredViewAsType(source, R.id.twenty_five, "field 'twentyFive'", TextView.class);
    target.buttonLayout = finder.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the view references so the custom view stops pointing at its inflated children.
    target.tenCard = null;
    target.oneCard = null;
    target.fiveCard = null;
    target.twentyFive = null;
    target.buttonLayout = null;

    this.target = null;
  }
}
