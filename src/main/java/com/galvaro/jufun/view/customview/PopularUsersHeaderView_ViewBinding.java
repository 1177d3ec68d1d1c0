/*
 * Assigns PopularUsersHeaderView's coverImg from the id cover_img and clears it again on unbind.
 * findRequiredViewAsType fails if that id is missing from source or is not a SimpleDraweeView.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class PopularUsersHeaderView_ViewBinding<T extends PopularUsersHeaderView> implements Unbinder {
  protected T target;

  public PopularUsersHeaderView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.coverImg = finder.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", SimpleDraweeView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.coverImg = null;

    this.target = null;
  }
}
