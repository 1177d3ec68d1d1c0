/*
 * Looks up three required ImageViews and one TextView by id in the source and stores them in a
 * HundredBullHistoryItemView's fields; unbind later nulls those fields and drops the target. A
 * view that is missing or of the wrong type makes the lookup fail during construction.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class HundredBullHistoryItemView_ViewBinding<T extends HundredBullHistoryItemView> implements Unbinder {
  protected T target;

  public HundredBullHistoryItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivBetTian = finder.findRequiredViewAsType(source, R.id.iv_bet_tian, "field 'ivBetTian'", ImageView.class);
    target.ivBetDi = finder.findRequiredViewAsType(source, R.id.iv_bet_di, "field 'ivBetDi'", ImageView.class);
    target.ivBetRen = finder.findRequiredViewAsType(source, R.id.iv_bet_ren, "field 'ivBetRen'", ImageView.class);
    target.tvLastRecord = finder.findRequiredViewAsType(source, R.id.tv_is_last_record, "field 'tvLastRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once cleared, target is null, so each binding can be unbound only once; a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBetTian = null;
    target.ivBetDi = null;
    target.ivBetRen = null;
    target.tvLastRecord = null;

    this.target = null;
  }
}
