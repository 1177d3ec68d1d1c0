/*
 * Performs the view lookups for MyChannelItemView. The constructor finds each child by id in
 * source and writes it into the target's package-visible fields. unbind sets those fields to null
 * so the views are no longer referenced through the target.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class MyChannelItemView_ViewBinding<T extends MyChannelItemView> implements Unbinder {
  protected T target;

  public MyChannelItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails at bind time when the id is absent or the view has another type,
    // rather than leaving the field null.
    target.textviewNearby = finder.findRequiredViewAsType(source, R.id.textview_nearby, "field 'textviewNearby'", NormalTypeFaceTextView.class);
    target.textviewNearbyHint = finder.findRequiredViewAsType(source, R.id.textview_nearby_hint, "field 'textviewNearbyHint'", NormalTypeFaceTextView.class);
    target.nameView = finder.findRequiredViewAsType(source, R.id.name, "field 'nameView'", NormalTypeFaceTextView.class);
    target.arrowIcon = finder.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
    target.spitLine = finder.findRequiredView(source, R.id.spit_line, "field 'spitLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textviewNearby = null;
    target.textviewNearbyHint = null;
    target.nameView = null;
    target.arrowIcon = null;
    target.spitLine = null;

    this.target = null;
  }
}
