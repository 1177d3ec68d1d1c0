/*
 * Looks up outView and contentView by id as StrokedTextView and throws if either is missing. On
 * unbind it nulls both fields; a second unbind throws.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class DoubleStrokedTextView_ViewBinding<T extends DoubleStrokedTextView> implements Unbinder {
  protected T target;

  public DoubleStrokedTextView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.outView = finder.findRequiredViewAsType(source, R.id.out_view, "field 'outView'", StrokedTextView.class);
    target.contentView = finder.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", StrokedTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.outView = null;
    target.contentView = null;

    this.target = null;
  }
}
