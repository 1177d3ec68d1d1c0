package com.galvaro.jufun.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

/**
 * Butter Knife binding that looks up the tv_name and tv_amount TextViews in the source and stores
 * them in the target's fields; findRequiredViewAsType throws if either view is missing or of
 * another type. unbind nulls both fields and the target, so a second call throws
 * IllegalStateException.
 */
public class HundredBullTopWinnerItemView_ViewBinding<T extends HundredBullTopWinnerItemView> implements Unbinder {
  protected T target;

  public HundredBullTopWinnerItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAmount = finder.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvAmount = null;

    this.target = null;
  }
}
