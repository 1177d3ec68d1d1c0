/*
 * Factory that creates a LivePluginsDialog_ViewBinding, which binds the dialog's view fields from
 * the given source.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LivePluginsDialog_ViewBinder implements ViewBinder<LivePluginsDialog> {
  @Override public Unbinder bind(Finder finder, LivePluginsDialog target, Object source) {
    return new LivePluginsDialog_ViewBinding<>(target, finder, source);
  }
}
