/*
 * ButterKnife calls this entry point to bind the fragment; it returns a
 * LiveStatisticsListFragment_ViewBinding that has already looked up the views in source.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveStatisticsListFragment_ViewBinder implements ViewBinder<LiveStatisticsListFragment> {
    @Override public Unbinder bind(Finder finder, LiveStatisticsListFragment target, Object source) {
        return new LiveStatisticsListFragment_ViewBinding<>(target, finder, source);
    }
}
