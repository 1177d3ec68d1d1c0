/*
 * ButterKnife calls bind here to create a ViewerShowDrawGuessImagePopup_ViewBinding, and that
 * binding's constructor does all of the view lookups.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ViewerShowDrawGuessImagePopup_ViewBinder implements ViewBinder<ViewerShowDrawGuessImagePopup> {
  @Override
  public Unbinder bind(Finder finder, ViewerShowDrawGuessImagePopup target, Object source) {
    return new ViewerShowDrawGuessImagePopup_ViewBinding<>(target, finder, source);
  }
}
