/*
 * Creates the ShowRecGiftsItemView_ViewBinding that fills a ShowRecGiftsItemView's annotated
 * fields from the given source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowRecGiftsItemView_ViewBinder implements ViewBinder<ShowRecGiftsItemView> {
  @Override
  public Unbinder bind(final Finder finder, final ShowRecGiftsItemView target, Object source) {
    return new ShowRecGiftsItemView_ViewBinding<>(target, finder, source);
  }
}
