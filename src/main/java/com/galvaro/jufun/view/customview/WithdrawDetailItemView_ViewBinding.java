/*
 * Fills the four view fields of a WithdrawDetailItemView by id from source, and clears them on
 * unbind. spitLine uses the untyped lookup because its field is a plain View, while the others
 * must be NormalTypeFaceTextView. Each lookup fails if the view is absent, and unbind throws if
 * called again after the target was dropped.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class WithdrawDetailItemView_ViewBinding<T extends WithdrawDetailItemView> implements Unbinder {
  protected T target;

  public WithdrawDetailItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.spitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'spitLine'");
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.withdraw_item_money, "field 'tvMoney'", NormalTypeFaceTextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.withdraw_item_time, "field 'tvTime'", NormalTypeFaceTextView.class);
    target.tvBlueDiamond = finder.findRequiredViewAsType(source, R.id.withdraw_item_blueDiamond, "field 'tvBlueDiamond'", NormalTypeFaceTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spitLine = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvBlueDiamond = null;

    this.target = null;
  }
}
