/*
 * Creates the binding object that fills the paste dialog's view fields from a source object.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SharePrivateLiveCaptionDialog_ViewBinder implements ViewBinder<SharePrivateLiveCaptionDialog> {
  @Override
  public Unbinder bind(Finder finder, SharePrivateLiveCaptionDialog target, Object source) {
    return new SharePrivateLiveCaptionDialog_ViewBinding<>(target, finder, source);
  }
}
