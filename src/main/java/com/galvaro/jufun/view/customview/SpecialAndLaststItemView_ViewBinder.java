/*
 * Creates the SpecialAndLaststItemView_ViewBinding that fills a SpecialAndLaststItemView's bound
 * fields from the given source; the returned Unbinder clears them again.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialAndLaststItemView_ViewBinder implements ViewBinder<SpecialAndLaststItemView> {
  @Override
  public Unbinder bind(Finder finder, SpecialAndLaststItemView target, Object source) {
    return new SpecialAndLaststItemView_ViewBinding<>(target, finder, source);
  }
}
