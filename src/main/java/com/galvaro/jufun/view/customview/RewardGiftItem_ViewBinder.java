/*
 * ButterKnife hook for RewardGiftItem: bind delegates to RewardGiftItem_ViewBinding and returns it
 * as the Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RewardGiftItem_ViewBinder implements ViewBinder<RewardGiftItem> {
  @Override public Unbinder bind(Finder finder, RewardGiftItem target, Object source) {
    return new RewardGiftItem_ViewBinding<>(target, finder, source);
  }
}
