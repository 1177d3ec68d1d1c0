/*
 * Gives ButterKnife a factory for LiveTaskCenterItemView: binding a target just creates the
 * matching ViewBinding, which does the lookups.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveTaskCenterItemView_ViewBinder implements ViewBinder<LiveTaskCenterItemView> {
  @Override public Unbinder bind(Finder finder, LiveTaskCenterItemView target, Object source) {
    return new LiveTaskCenterItemView_ViewBinding<>(target, finder, source);
  }
}
