/*
 * Fills the three @BindView fields of ScanPhotoItemView by id when constructed, using
 * ButterKnife's findRequiredView lookups, which fail with the given field description when a view
 * is absent. unbind sets those fields back to null.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class ScanPhotoItemView_ViewBinding<T extends ScanPhotoItemView> implements Unbinder {
  protected T target;

  public ScanPhotoItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.scanPhotoItem = finder.findRequiredView(source, R.id.scan_photo_item, "field 'scanPhotoItem'");
    target.scanPhoto = finder.findRequiredViewAsType(source, R.id.scan_photo, "field 'scanPhoto'", SimpleDraweeView.class);
    target.selectView = finder.findRequiredView(source, R.id.select_view, "field 'selectView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind on the same binding throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scanPhotoItem = null;
    target.scanPhoto = null;
    target.selectView = null;

    this.target = null;
  }
}
