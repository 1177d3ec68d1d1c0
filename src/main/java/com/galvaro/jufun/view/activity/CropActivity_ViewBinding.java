/*
 * Looks up the crop view and the cancel and crop buttons of a CropActivity by id, checking each
 * view's class, and assigns them. unbind nulls the three fields and forgets the target.
 */
package com.galvaro.jufun.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.edmodo.cropper.CropImageView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalBoldTypeFaceTextView;

public class CropActivity_ViewBinding<T extends CropActivity> implements Unbinder {
  protected T target;

  public CropActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.cropImageView = finder.findRequiredViewAsType(source, R.id.crop_image_view, "field 'cropImageView'", CropImageView.class);
    target.cancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", NormalBoldTypeFaceTextView.class);
    target.crop = finder.findRequiredViewAsType(source, R.id.crop, "field 'crop'", NormalBoldTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cropImageView = null;
    target.cancel = null;
    target.crop = null;

    this.target = null;
  }
}
