/*
 * Hands Butter Knife a LiveStatisticsFragment_ViewBinding for the target; its constructor performs
 * every lookup, and the returned Unbinder releases them.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveStatisticsFragment_ViewBinder implements ViewBinder<LiveStatisticsFragment> {
    @Override
    public Unbinder bind(Finder finder, LiveStatisticsFragment target, Object source) {
        return new LiveStatisticsFragment_ViewBinding<>(target, finder, source);
    }
}
