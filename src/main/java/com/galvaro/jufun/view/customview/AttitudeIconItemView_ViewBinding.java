/*
 * Assigns simpleDraweeView from the source when constructed and clears it on unbind.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class AttitudeIconItemView_ViewBinding<T extends AttitudeIconItemView> implements Unbinder {
  protected T target;

  public AttitudeIconItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup: a missing view fails, and the string names the field in that error.
    target.simpleDraweeView = finder.findRequiredViewAsType(source, R.id.icon_view, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;

    this.target = null;
  }
}
