/*
 * Finds the select-state icon as a plain View and the image as a SimpleDraweeView in source, and
 * stores both in the target. unbind clears them and drops the target, throwing if it was already
 * cleared.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class ChatSelectPhotoItemView_ViewBinding<T extends ChatSelectPhotoItemView> implements Unbinder {
  protected T target;

  public ChatSelectPhotoItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.selectStateIcon = finder.findRequiredView(source, R.id.select_state_icon, "field 'selectStateIcon'");
    // findRequiredViewAsType throws when the view under image_view is not a SimpleDraweeView.
    target.imageView = finder.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectStateIcon = null;
    target.imageView = null;

    this.target = null;
  }
}
