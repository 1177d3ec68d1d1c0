/*
 * Lets Butter Knife bind the detail list fragment. bind creates a
 * LiveDetailListFragment_ViewBinding, which looks up the views at once, and returns it as the
 * Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveDetailListFragment_ViewBinder implements ViewBinder<LiveDetailListFragment> {
    @Override
    public Unbinder bind(Finder finder, LiveDetailListFragment target, Object source) {
        return new LiveDetailListFragment_ViewBinding<>(target, finder, source);
    }
}
