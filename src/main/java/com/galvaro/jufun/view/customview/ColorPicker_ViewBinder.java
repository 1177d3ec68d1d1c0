/*
 * Gives ButterKnife a binder for ColorPicker, whose bind returns a new ColorPicker_ViewBinding
 * that fills and later clears its three view fields.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ColorPicker_ViewBinder implements ViewBinder<ColorPicker> {
  @Override public Unbinder bind(Finder finder, ColorPicker target, Object source) {
    return new ColorPicker_ViewBinding<>(target, finder, source);
  }
}
