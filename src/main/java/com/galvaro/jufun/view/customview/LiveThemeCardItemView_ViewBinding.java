/*
 * Fills the four view fields of a LiveThemeCardItemView from its inflated layout, and clears them
 * again on unbind. It keeps the target so that unbind can null the same fields.
 */
package com.galvaro.jufun.view.customview;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class LiveThemeCardItemView_ViewBinding<T extends LiveThemeCardItemView> implements Unbinder {
  protected T target;

  public LiveThemeCardItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each id is looked up as a required view of the given type, so a missing id or a wrong type
    // fails during binding.
    target.liveCover = finder.findRequiredViewAsType(source, R.id.live_cover, "field 'liveCover'", SimpleDraweeView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", NormalTypeFaceTextView.class);
    target.button = finder.findRequiredViewAsType(source, R.id.button, "field 'button'", NormalTypeFaceTextView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.liveCover = null;
    target.name = null;
    target.button = null;
    target.contentLayout = null;

    this.target = null;
  }
}
