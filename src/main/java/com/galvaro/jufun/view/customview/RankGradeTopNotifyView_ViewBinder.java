/*
 * Called by ButterKnife to bind a RankGradeTopNotifyView; it hands the target and source to a new
 * RankGradeTopNotifyView_ViewBinding.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RankGradeTopNotifyView_ViewBinder implements ViewBinder<RankGradeTopNotifyView> {
  @Override public Unbinder bind(Finder finder, RankGradeTopNotifyView target, Object source) {
    return new RankGradeTopNotifyView_ViewBinding<>(target, finder, source);
  }
}
