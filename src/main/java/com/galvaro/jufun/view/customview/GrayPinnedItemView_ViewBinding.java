/*
 * Binds the single name label by id lookup and nulls it on unbind. A second unbind throws because
 * the target is already cleared.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class GrayPinnedItemView_ViewBinding<T extends GrayPinnedItemView> implements Unbinder {
  protected T target;

  public GrayPinnedItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.nameView = finder.findRequiredViewAsType(source, R.id.name, "field 'nameView'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameView = null;

    this.target = null;
  }
}
