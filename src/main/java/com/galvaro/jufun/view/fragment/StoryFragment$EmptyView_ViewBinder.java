/*
 * Tells ButterKnife how to bind a StoryFragment.EmptyView by returning a new binding object that
 * looks up that holder's views in the given source.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoryFragment$EmptyView_ViewBinder
        implements ViewBinder<StoryFragment.EmptyView> {
    @Override
    public Unbinder bind(Finder finder, StoryFragment.EmptyView target, Object source) {
        return new StoryFragment$EmptyView_ViewBinding<>(target, finder, source);
    }
}
