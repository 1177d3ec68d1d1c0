/*
 * Binds the picker image, the draggable bar and the preview oval of a ColorPicker from the source
 * by id, failing if any is missing or of another type. unbind nulls them and the target reference
 * and throws on a second call.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class ColorPicker_ViewBinding<T extends ColorPicker> implements Unbinder {
  protected T target;

  public ColorPicker_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These fields must be set before ColorPicker reads the picker image's drawable, because that
    // read follows the bind call.
    target.pickerView = finder.findRequiredViewAsType(source, R.id.picker_view, "field 'pickerView'", ImageView.class);
    target.selectBar = finder.findRequiredViewAsType(source, R.id.select_bar, "field 'selectBar'", RelativeLayout.class);
    target.previewColorOval = finder.findRequiredViewAsType(source, R.id.preview_color_oval, "field 'previewColorOval'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pickerView = null;
    target.selectBar = null;
    target.previewColorOval = null;

    this.target = null;
  }
}
