/*
 * Sets the tag view's flashIcon from the flash_icon view in source, failing if it is absent or not
 * a SimpleDraweeView. unbind clears it and throws if run twice.
 */
package com.galvaro.jufun.view.customview.repeatProgress;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class GiftRepeatProgressTagView_ViewBinding<T extends GiftRepeatProgressTagView> implements Unbinder {
  protected T target;

  public GiftRepeatProgressTagView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.flashIcon = finder.findRequiredViewAsType(source, R.id.flash_icon, "field 'flashIcon'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flashIcon = null;

    this.target = null;
  }
}
