/*
 * Fills a HundredBullBankerItemView's three text fields by looking up required TextViews by id in
 * the source, then lets unbind clear them. The constructor does all lookups at once, so a missing
 * or wrongly typed view fails binding right away.
 */
package com.galvaro.jufun.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class HundredBullBankerItemView_ViewBinding<T extends HundredBullBankerItemView> implements Unbinder {
  protected T target;

  public HundredBullBankerItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvBankerSequence = finder.findRequiredViewAsType(source, R.id.tv_banker_sequence, "field 'tvBankerSequence'", TextView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserBalance = finder.findRequiredViewAsType(source, R.id.tv_user_balance, "field 'tvUserBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBankerSequence = null;
    target.tvUserName = null;
    target.tvUserBalance = null;

    this.target = null;
  }
}
