/*
 * Returns a new binding that fills a TaskCenterItemView's annotated fields from the given source,
 * serving as its Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskCenterItemView_ViewBinder implements ViewBinder<TaskCenterItemView> {
  @Override
  public Unbinder bind(Finder finder, TaskCenterItemView target, Object source) {
    return new TaskCenterItemView_ViewBinding<>(target, finder, source);
  }
}
