/*
 * ButterKnife's entry point for SearchMusclemenItemView: bind builds a
 * SearchMusclemenItemView_ViewBinding for the target and returns it as its Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchMusclemenItemView_ViewBinder implements ViewBinder<SearchMusclemenItemView> {
  @Override
  public Unbinder bind(Finder finder, SearchMusclemenItemView target, Object source) {
    return new SearchMusclemenItemView_ViewBinding<>(target, finder, source);
  }
}
