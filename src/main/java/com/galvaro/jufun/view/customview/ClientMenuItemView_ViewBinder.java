/*
 * Hands ButterKnife a binder for ClientMenuItemView whose bind call returns a new
 * ClientMenuItemView_ViewBinding that fills and later clears the three annotated fields.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClientMenuItemView_ViewBinder implements ViewBinder<ClientMenuItemView> {
  @Override public Unbinder bind(Finder finder, ClientMenuItemView target, Object source) {
    return new ClientMenuItemView_ViewBinding<>(target, finder, source);
  }
}
