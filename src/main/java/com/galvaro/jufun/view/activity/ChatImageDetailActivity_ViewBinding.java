/*
 * Wires the six view fields of a ChatImageDetailActivity to views found in a source by resource
 * id, and clears them again. The constructor does all lookups at once and keeps the target, and
 * unbind nulls the same fields and drops the target, so it can run only once per binding.
 */
package com.galvaro.jufun.view.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.photoview.KratosPhotoView;

public class ChatImageDetailActivity_ViewBinding<T extends ChatImageDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each required lookup fails if the id is missing or, for typed lookups, if the view is of
   * another class, and the quoted field name goes into that error.
   */
  public ChatImageDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.photoView = finder.findRequiredViewAsType(source, R.id.detail_photo_view, "field 'photoView'", KratosPhotoView.class);
    target.saveLayout = finder.findRequiredViewAsType(source, R.id.save_layout, "field 'saveLayout'", LinearLayout.class);
    target.savePhotoView = finder.findRequiredView(source, R.id.save_photo_view, "field 'savePhotoView'");
    target.cancelSaveView = finder.findRequiredView(source, R.id.cancel_save_view, "field 'cancelSaveView'");
    target.imageDetailLayout = finder.findRequiredViewAsType(source, R.id.image_detail_layout, "field 'imageDetailLayout'", RelativeLayout.class);
    target.bigImageBackground = finder.findRequiredView(source, R.id.big_image_background, "field 'bigImageBackground'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoView = null;
    target.saveLayout = null;
    target.savePhotoView = null;
    target.cancelSaveView = null;
    target.imageDetailLayout = null;
    target.bigImageBackground = null;

    this.target = null;
  }
}
