/*
 * Implements ButterKnife's ViewBinder for the dialog by returning a new
 * FightInvitedHandlerDialog_ViewBinding, whose constructor does all the view lookups.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FightInvitedHandlerDialog_ViewBinder implements ViewBinder<FightInvitedHandlerDialog> {
  @Override
  public Unbinder bind(Finder finder, final FightInvitedHandlerDialog target, Object source) {
    return new FightInvitedHandlerDialog_ViewBinding<>(target, finder, source);
  }
}
