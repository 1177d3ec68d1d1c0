/*
 * Binds the cover image and selection overlay of a LiveSelectCoverItemView to its fields when
 * constructed, and clears them in unbind. Each lookup goes through the Finder, which fails with
 * the quoted field description if a view is missing or has the wrong type.
 */
package com.galvaro.jufun.view.customview;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class LiveSelectCoverItemView_ViewBinding<T extends LiveSelectCoverItemView> implements Unbinder {
  protected T target;

  public LiveSelectCoverItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.liveCover = finder.findRequiredViewAsType(source, R.id.live_cover, "field 'liveCover'", SimpleDraweeView.class);
    target.selectView = finder.findRequiredViewAsType(source, R.id.select_view, "field 'selectView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.liveCover = null;
    target.selectView = null;

    this.target = null;
  }
}
