/*
 * Entry point ButterKnife uses for HistoryFollowItemView: it builds the binding that fills the
 * target's view fields from source and returns it for unbinding.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistoryFollowItemView_ViewBinder
        implements ViewBinder<HistoryFollowItemView> {
    @Override public Unbinder bind(final Finder finder, final HistoryFollowItemView target, Object source) {
        return new HistoryFollowItemView_ViewBinding<>(target, finder, source);
    }
}
