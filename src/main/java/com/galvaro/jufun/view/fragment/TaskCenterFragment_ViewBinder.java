/*
 * ButterKnife's entry point for TaskCenterFragment: bind returns a new
 * TaskCenterFragment_ViewBinding, which does the view lookups and serves as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskCenterFragment_ViewBinder implements ViewBinder<TaskCenterFragment> {
    @Override
    public Unbinder bind(Finder finder, TaskCenterFragment target, Object source) {
        return new TaskCenterFragment_ViewBinding<>(target, finder, source);
    }
}
