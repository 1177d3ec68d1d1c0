/*
 * Gives ButterKnife a binder for SearchMusclemenFragment, whose bind builds a ViewBinding that
 * fills the view fields immediately.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchMusclemenFragment_ViewBinder implements ViewBinder<SearchMusclemenFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchMusclemenFragment target, Object source) {
    return new SearchMusclemenFragment_ViewBinding<>(target, finder, source);
  }
}
