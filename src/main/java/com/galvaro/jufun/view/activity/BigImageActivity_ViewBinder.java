/*
 * Gives ButterKnife a binder for BigImageActivity; each bind call returns a new
 * BigImageActivity_ViewBinding that fills the target's view fields.
 */
package com.galvaro.jufun.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BigImageActivity_ViewBinder implements ViewBinder<BigImageActivity> {
  @Override
  public Unbinder bind(Finder finder, BigImageActivity target, Object source) {
    return new BigImageActivity_ViewBinding<>(target, finder, source);
  }
}
