/*
 * Hands ButterKnife the binding for this dialog: bind creates a
 * DrawGuessSelectSubjectDialog_ViewBinding that fills the dialog's view fields from source.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrawGuessSelectSubjectDialog_ViewBinder implements ViewBinder<DrawGuessSelectSubjectDialog> {
  @Override
  public Unbinder bind(Finder finder, DrawGuessSelectSubjectDialog target, Object source) {
    return new DrawGuessSelectSubjectDialog_ViewBinding<>(target, finder, source);
  }
}
