/*
 * ButterKnife hook for RankRiseTopView: bind hands the work to RankRiseTopView_ViewBinding and
 * returns it as the Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RankRiseTopView_ViewBinder implements ViewBinder<RankRiseTopView> {
  @Override public Unbinder bind(Finder finder, RankRiseTopView target, Object source) {
    return new RankRiseTopView_ViewBinding<>(target, finder, source);
  }
}
